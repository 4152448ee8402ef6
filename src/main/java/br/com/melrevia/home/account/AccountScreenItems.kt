/*
 * Supplies three pieces of the account screen's header as composable lambdas with a LazyItemScope
 * receiver, so each can be handed directly to a lazy list as item content. Each lambda looks up
 * its drawable or string from this module's resources during composition, so the text follows the
 * current locale and configuration. The icon item has no padding of its own. The two text items
 * add 24dp and 12dp of top padding, which sets their gap from whatever item sits above them.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandSquare
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandSquareSize

/**
 * A huge brand square showing the account icon, with no modifier, so any spacing around it must
 * come from the enclosing list.
 */
internal val accountIconItem: @Composable LazyItemScope.() -> Unit = {
    IdsBrandSquare(
        size = IdsBrandSquareSize.HUGE,
        image = painterResource(R.drawable.ic_account),
    )
}

internal val accountTitleItem: @Composable LazyItemScope.() -> Unit = {
    IdsTextTitle(
        text = stringResource(R.string.account_screen_title),
        style = IdsTextTitleStyle.Default,
        stateType = IdsTextTitleStateType.BASE,
        modifier = Modifier.padding(top = 24.dp),
    )
}

/**
 * Uses the variant body type at regular weight, which sets the subtitle apart from the title
 * styling above.
 */
internal val accountSubtitleItem: @Composable LazyItemScope.() -> Unit = {
    IdsTextBody(
        text = stringResource(R.string.account_screen_subtitle),
        style = IdsTextBodyStyle.Body1Default,
        type = IdsTextBodyType.VARIANT,
        font = IdsTextBodyFont.REGULAR,
        modifier = Modifier.padding(top = 12.dp),
    )
}
