/*
 * Shows a full-width tappable row with an info icon followed by bold blue text, and a preview that
 * renders it with sample text and a click that does nothing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.BlueAlert

@Preview(showBackground = true)
@Composable
fun PreviewInformativeButtonComponent() {
    // The empty lambda makes taps in the preview do nothing.
    InformativeButtonComponent("teste", {})
}

@Composable
fun InformativeButtonComponent(
    text: String,
    onClick: () -> Unit
) {
    // Because clickable comes after padding, only the area inside the padding responds to taps.
    // Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 34.dp, top = 20.dp, bottom = 20.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null content description makes screen readers skip the icon and rely on the text.
        // Crop fills the 24 by 24 box and trims the image if its aspect ratio differs.
        Image(painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.width(24.dp).height(24.dp),
            contentScale = ContentScale.Crop,
        )
        // The 8dp start padding keeps the text apart from the icon.
        Text(text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = BlueAlert,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
