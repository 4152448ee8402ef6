/*
 * Draws the inside of a reload button: a white 16sp label from R.string.reload at the start and a
 * 14dp right-arrow icon at the end, both centred vertically. The function is declared as a
 * RowScope extension, so it can only be called inside a Row, such as a button's content slot.
 * Inside that scope it lays out its own full-width Row.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.melrevia.sellerpfandroid.R

@Composable
fun RowScope.ReloadButtonContent() {
    Row(
        modifier = Modifier
            .padding(6.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(id = R.string.reload), color = Color.White, fontSize = 16.sp)
        Image(
            contentDescription = null,
            painter = painterResource(id = R.drawable.ic_arrow_right_white),
            modifier = Modifier
                .width(14.dp)
                .height(14.dp)
        )
    }
}
