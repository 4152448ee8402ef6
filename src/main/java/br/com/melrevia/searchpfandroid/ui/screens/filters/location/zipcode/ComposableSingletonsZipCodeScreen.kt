package br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle

/**
 * Singleton lambdas for [ZipCodeScreen].
 */
internal object ComposableSingletonsZipCodeScreen {
    /**
     * Loading spinner shown as a list item, filling half of the parent's height.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        IdsLoadingCircular(
            Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .fillParentMaxHeight(0.5f),
            IdsLoadingCircularStyle.Primary,
            IdsLoadingCircularSize.LARGE,
            "\uE9C1"
        )
    }
}
