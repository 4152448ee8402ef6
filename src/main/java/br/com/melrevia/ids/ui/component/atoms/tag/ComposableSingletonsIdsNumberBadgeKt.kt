package br.com.melrevia.ids.ui.component.atoms.tag

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType

@Suppress("ClassName")
internal object ComposableSingletonsIdsNumberBadgeKt {
  /**
   * Fixed sample badge: count zero, medium size, default type, neutral style.
   */
  internal val lambda_1: @Composable () -> Unit = {
    IdsNumberBadge(
      value = 0,
      size = IdsNumberBadgeSizeType.Medium,
      type = IdsNumberBadgeType.Default,
      style = IdsNumberBadgeStyleType.Neutral,
    )
  }

  /**
   * Wraps the sample in a Surface so it draws on the theme's surface background and content color.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Surface(content = lambda_1)
  }
}
