package br.com.melrevia.ids.ui.component.molecules.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.rating.style.IdsRatingStarsType

/**
 * A composable function for displaying and selecting the rating using stars.
 *
 * @param rating The current rating value.
 * @param onRatingChanged A lambda function to handle the changes in the rating.
 * @param type The type of stars displayed, defaulting to [IdsRatingStarsType.FIVE_STARS].
 * @param modifier The modifier for customizing the appearance of the component.
 */
@Composable
fun IdsRatingStars(
    rating: Int,
    onRatingChanged: (Int) -> Unit,
    type: IdsRatingStarsType = IdsRatingStarsType.FIVE_STARS,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(times = type.number) {
            // A star at zero-based index i is filled when i < rating. With rating 3 and five
            // stars, indices 0 to 2 are filled. A rating of 0 or less fills none, and one above
            // type.number fills all.
            val state = if (it <= rating - 1) IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
            else IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE

            // Clicking reports the one-based position, so the third star sends 3. The stars redraw
            // only when the caller passes that value back as rating.
            IdsIcon(
                iconCode = "\uea0b",
                state = state,
                size = IdsIconsSizeType.LARGE,
                modifier = Modifier
                    .testTag(tag = "TestRatingStar")
                    .clickable(onClick = {
                        onRatingChanged(it + 1)
                    })
            )
        }
    }
}
