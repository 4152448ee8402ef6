/*
 * Builds a demo screen in which a button opens and closes a modal bottom sheet given to
 * IdsActionSheet. sampleScreen remembers a sheet state that starts hidden, plus a coroutine scope.
 * The button launches show or hide in that scope because both calls suspend. The sheet holds a
 * title, an icon that logs when clicked, a fixed pair of buttons with empty handlers, and
 * sampleRows, a lazy list of fifty rows.
 */
package br.com.melrevia.ids.ui.component.molecules.actionsheet

import android.util.Log
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIconActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import kotlinx.coroutines.launch

internal object IdsActionSheetSample {
  val showSheetButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Click to show bottom sheet")
  }

  /**
   * The Int index is ignored, so every row shows the same text.
   */
  val sampleRow: @Composable LazyItemScope.(Int) -> Unit = {
    Text("Click outside the bottom sheet to hide it")
  }

  val sampleRows: @Composable () -> Unit = {
    LazyColumn {
      // Calls sampleRow once for each index from 0 to 49.
      items(50, itemContent = sampleRow)
    }
  }

  val sampleScreen: @Composable () -> Unit = {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    Surface {
      Button(
        onClick = {
          coroutineScope.launch {
            // The isVisible check runs at click time, so the same button opens a hidden sheet and
            // hides an open one.
            if (sheetState.isVisible) sheetState.hide() else sheetState.show()
          }
        },
        content = IdsActionSheetSample.showSheetButtonLabel
      )
      // This is the same sheetState the button toggles, so the button and the sheet agree on
      // whether it is open.
      IdsActionSheet(
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
          title = "Test Title",
          content = IdsActionSheetSample.sampleRows,
          secondIcon = CreateIconActionSheet(
            icon = "\ue90a",
            onClick = { Log.d("Test", "Test") },
          ),
          fixedButton = CreateIdsFixedButton(
            type = IdsFixedButtonStyleType.DefaultSided(
              firstButton = CreateIdsButton(
                title = "limpar tudo",
                onClick = { },
              ),
              secondButton = CreateIdsButton(
                title = "filtrar",
                onClick = { },
              ),
            ),
            true,
          ),
        ),
      )
    }
  }
}
