/*
 * Holds a tab's horizontal placement as a left edge and a width, with the right edge derived from
 * their sum.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
class IdsTabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
    /**
     * Equality and hashing use only left and width, because right follows from them. For example,
     * left 16.dp and width 80.dp give right 96.dp.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdsTabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    /**
     * Prints under the name TabPosition and includes the derived right edge.
     */
    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
