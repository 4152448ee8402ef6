package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import android.os.Bundle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

/**
 * Class responsible to handle a deal manufacture year onCancelButtonClicked from the screen ActionSheet
 *
 * @param sendFirebaseEvent A lambda function to be executed to send a firebase analytics event
 * @param eventScreenTitle The screen title to be send with the analytics data reported
 * @param onCancelActionSheetButtonClicked A lambda function to be executed when the ActionSheet cancel button is clicked
 */
internal class CancelActionSheetButtonClickHandler(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val eventScreenTitle: String,
    private val onCancelActionSheetButtonClicked: () -> Unit,
) : (IdsMainButtonStateType) -> Unit {
    /**
     * buttonState is not read. The analytics event is sent first, so it is reported before the
     * cancel callback runs.
     */
    override fun invoke(buttonState: IdsMainButtonStateType) {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createCancelChangesActionSheetFirebaseEventBundle(eventScreenTitle)
        )
        // Runs after the event is sent, whatever the callback then does to the screen.
        onCancelActionSheetButtonClicked.invoke()
    }
}
