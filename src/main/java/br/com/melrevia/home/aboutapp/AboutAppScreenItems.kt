/*
 * Builds two lazy-list item contents: the about-app drawable in a huge brand square, and the
 * localized about-app title in the default, base-state title style. Both read their resources
 * during composition.
 */
package br.com.melrevia.home.aboutapp

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandSquare
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandSquareSize

/**
 * Typed as a LazyItemScope extension, so it can be passed directly as item content.
 */
internal val aboutAppLogoItem: @Composable LazyItemScope.() -> Unit = { IdsBrandSquare(
            size = IdsBrandSquareSize.HUGE,
            image = painterResource(id = R.drawable.ic_about_app)
        )
    }

/**
 * Adds 24 dp of padding only above the title; the other sides get no padding.
 */
internal val aboutAppTitleItem: @Composable LazyItemScope.() -> Unit = { IdsTextTitle(
            text = stringResource(id = R.string.about_app_title),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier.padding(top = 24.dp)
        )
    }
