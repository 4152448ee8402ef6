/*
 * Hosts a fragment inside Compose. The AndroidView factory creates a FragmentContainerView, gives
 * it a saved view id, and at once commits a transaction that the caller fills through the commit
 * lambda using that id. When the composable leaves composition, the disposal effect finds whatever
 * fragment sits in that container and removes it, unless the fragment manager has already saved
 * its state. A header bar with back and contact actions can optionally wrap the container.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.content.Context
import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import br.com.melrevia.androidapp.util.RemoteConfigUtil
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    commit: FragmentTransaction.(containerId: Int) -> Unit,
    navController: NavController,
    isHeaderVisible: Boolean
) {
    val localView = LocalView.current
    // The hosting fragment, or null when the view is not inside a fragment
    val parentFragment = remember(localView) {
        // findFragment throws IllegalStateException when no fragment owns the view, so the catch
        // turns that case into null and the activity's manager is used instead.
        try {
            localView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }

    // rememberSaveable keeps the same id across recreation, so a restoring fragment manager can
    // attach its fragments to the new container view.
    val containerId = rememberSaveable { mutableStateOf(View.generateViewId()) }
    // Holds the created view so onDispose can read its id; it stays null until the factory has
    // run.
    val container = remember { mutableStateOf<FragmentContainerView?>(null) }

    val viewBlock: (Context) -> View = remember(localView) {
        { context: Context ->
            FragmentContainerView(context)
                .apply { id = containerId.value }
                .also { view ->
                    // Prefer the parent fragment's child manager, fall back to the activity's
                    val fragmentManager = parentFragment?.childFragmentManager
                        ?: (context as? FragmentActivity)?.supportFragmentManager
                    // With neither a parent fragment nor a FragmentActivity context, no
                    // transaction runs and the container stays empty.
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction()
                            .also { tx -> tx.commit(view.id) }
                            .commit()
                    }
                }
                .also { container.value = it }
        }
    }

    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    val style = IdsHeaderNavigationBarStyleType.Default

    Surface {
        if (isHeaderVisible) {
            IdsHeaderNavigationBar(
                backgroundColor,
                style,
                IdsHeaderNavigationBarType.NoTitle,
                CreateIdsIconBack(
                    IdsIconButtonStateType.ENABLED,
                ) {
                    // Back pops the navigation stack, not a fragment back stack.
                    navController.popBackStack()
                },
                CreateIdsIcon(
                    "\uE908",
                    IdsIconButtonStateType.ENABLED,
                ) {
                    // The URL is stored in the current entry's savedStateHandle under "url" before
                    // the WebView route is pushed.
                    val url: String = RemoteConfigUtil.getConfiguration().contactUsUrl
                    navController.currentBackStackEntry?.savedStateHandle
                        ?.set("url", url)
                    navController.navigate(LeafScreen.WebView.route)
                },
                nonListContent = {
                    AndroidView(factory = viewBlock, modifier = modifier, update = {})
                },
            ) {}
        } else {
            AndroidView(factory = viewBlock, modifier = modifier, update = {})
        }
    }
    val context = LocalContext.current
    DisposableEffect(localView, context, container) {
        onDispose {
            val fragmentManager = parentFragment?.childFragmentManager
                ?: (context as? FragmentActivity)?.supportFragmentManager
            // A null container falls back to id 0, which View.generateViewId never returns, so no
            // fragment is found and nothing is removed.
            val fragment = fragmentManager?.findFragmentById(container.value?.id ?: 0)
            // Committing after the state is saved throws IllegalStateException, so the removal is
            // skipped in that case.
            if (fragment != null && fragmentManager.isStateSaved.not()) {
                fragmentManager.beginTransaction()
                    .also { tx -> tx.remove(fragment) }
                    .commit()
            }
        }
    }
}
