package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.theme.Theme

// Section header items used by the filters list.
internal object ComposableSingletonsListFiltersScreen {
    /**
     * Header shown above the "ofertas" section; it can only be invoked as lazy list item content.
     * Being a var, reassigning it changes every list that reads it.
     */
    internal var offersHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "ofertas",
            modifier = Modifier.padding(24.dp),
            style = Theme.design.textStyle.head.idsTextStyleSection02,
        )
    }

    /**
     * Keeps the same padding and style as offersHeader so both headers match; change them together.
     */
    internal var filtersHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "filtros",
            modifier = Modifier.padding(24.dp),
            style = Theme.design.textStyle.head.idsTextStyleSection02,
        )
    }
}
