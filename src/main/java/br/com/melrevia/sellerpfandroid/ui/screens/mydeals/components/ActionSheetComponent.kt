/*
 * Shows a dimmed full-screen backdrop and a sheet that slides up from below whenever displaySheet
 * is true. It passes the deal, the fromList flag, a MyDealsViewModel obtained from Koin, the
 * current Context and the NavController to ActionSheetContent. The two helpers put the selected
 * Deal into back stack saved state under "deal", and they must run before navigate, because the
 * entry that is current at that moment becomes the destination's previous entry.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.DealDetailsScreenStateParcelable
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun ActionSheetComponent(
    displaySheet: Boolean,
    fromList: Boolean,
    deal: MutableLiveData<Deal>?,
    navController: NavController
){
    val viewModel : MyDealsViewModel = getViewModel()
    val context = LocalContext.current
    // The backdrop sits outside AnimatedVisibility, so it appears and disappears at once while the
    // sheet is still sliding.
    if (displaySheet) {
        Box(
            Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                .fillMaxSize()
        )
    }
    // Both transitions use a fixed IntOffset(0, 1500) over 500 ms, not the size passed to the
    // lambda, so the sheet always travels 1500 px down from its resting place.
    AnimatedVisibility(
        visible = displaySheet,
        enter = slideIn(tween(durationMillis = 500, easing = LinearOutSlowInEasing)) { IntOffset(0, 1500) },
        exit = slideOut(tween(durationMillis = 500, easing = LinearOutSlowInEasing)) { IntOffset(0, 1500) }
    ) {
        // Alpha 0 keeps the Surface itself invisible, so the backdrop shows around the content.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Black.copy(alpha = 0f)
        ) {
            ActionSheetContent(
                deal,
                fromList,
                viewModel,
                context,
                navController
            )
        }
    }
}

// Moves the deal from the previous back stack entry to the current one.
internal fun setStateHandle(navController: NavController, deal: Deal) {
    navController.previousBackStackEntry?.savedStateHandle?.remove<Deal>("deal")
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}

// Stores the deal and its details state on the current back stack entry.
internal fun setStateHandleDeal(navController: NavController, deal: Deal) {
    navController.currentBackStackEntry
        ?.savedStateHandle
        ?.set(
            "deal_update_status",
            DealDetailsScreenStateParcelable(deal, false)
        )
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
