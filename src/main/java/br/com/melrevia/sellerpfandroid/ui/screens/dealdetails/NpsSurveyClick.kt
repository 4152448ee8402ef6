/*
 * Button click handler that runs its steps in order inside one launched coroutine: it calls
 * updateNpsPopUpControl with the current pop-up control id and true, builds a survey URL that
 * carries the deal's user site id, opens that URL through the activity result launcher when some
 * app can handle it, and finally hides the bottom sheet.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class NpsSurveyClick(
    private val coroutineScope: CoroutineScope,
    private val viewModel: DealDetailsViewModel,
    private val deal: Deal,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val sheetState: ModalBottomSheetState
) : (IdsMainButtonStateType) -> Unit {

    override fun invoke(state: IdsMainButtonStateType) {
        coroutineScope.launch {
            // Requires popUpControl to hold a value whose id is non-null, otherwise the
            // double-bang throws NullPointerException inside the coroutine.
            viewModel.updateNpsPopUpControl(deal, viewModel.popUpControl.value!!.id!!, true)
            // If journey or userSiteId is null, the placeholder is replaced with the text null.
            val value = "https://my.inovyosurvey.com/s3/f15f95c3391f?id={userSiteId}"
                .replace("{userSiteId}", deal.journey?.userSiteId.toString())
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(value)
            )
            // The launch happens only when an activity can resolve the intent, which avoids
            // ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) {
                launcher.launch(intent)
            }
            // The sheet is hidden whether or not the intent was launched.
            sheetState.hide()
        }
    }
}
