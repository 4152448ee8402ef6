/*
 * Holds two composable sample lambdas: one draws a medium, neutral, default-type number badge
 * showing zero, and the other draws that same badge inside a Material Surface.
 */
package br.com.melrevia.ids.ui.component.atoms.tag

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType

@Suppress("ClassName")
internal object IdsNumberBadgeSamples {
  internal val badgeSample: @Composable () -> Unit = {
    IdsNumberBadge(
      value = 0,
      size = IdsNumberBadgeSizeType.Medium,
      type = IdsNumberBadgeType.Default,
      style = IdsNumberBadgeStyleType.Neutral,
    )
  }

  /**
   * Passing badgeSample itself as the content means any change to it also shows up here.
   */
  internal val badgeSampleOnSurface: @Composable () -> Unit = {
    Surface(content = badgeSample)
  }
}
