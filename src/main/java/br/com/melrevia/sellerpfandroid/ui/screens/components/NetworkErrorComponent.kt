/*
 * Renders a full-height error screen with an illustration, a title, a description and a retry
 * button, stacked and centered on a white surface. The composable takes no parameters. It resolves
 * a MyDealsViewModel through Koin, and its only action is calling getDeals on that instance when
 * retry is tapped. All text comes from string resources, so the wording follows the device locale.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.NeutralBlack
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.PrimaryOrange
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.VeryBlack
import org.koin.androidx.compose.getViewModel

@Composable
fun NetworkErrorComponent() {
    // Koin's getViewModel looks the instance up from the current ViewModelStoreOwner, so retry
    // reaches the deals screen's view model only when both share that owner.
    val viewModel: MyDealsViewModel = getViewModel()

    // Padding sits between the two fill modifiers, so the 24 dp inset is taken from inside the
    // full-screen size rather than added around it.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .padding(24.dp)
            .fillMaxWidth(),
        color = Color.White
    ) {
        // Vertical centering keeps the whole block in the middle of the surface's full height
        // instead of at the top.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative for accessibility
            // services. ContentScale.Inside only shrinks the drawable to fit and never enlarges
            // it.
            Image(
                painter = painterResource(id = R.drawable.network_error),
                contentDescription = null,
                modifier = Modifier.padding(64.dp),
                contentScale = ContentScale.Inside
            )

            Text(
                text = stringResource(id = R.string.unexpected_error_title),
                modifier = Modifier.padding(top = 34.dp),
                color = VeryBlack,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text = stringResource(id = R.string.unexpected_error_description),
                modifier = Modifier.padding(top = 12.dp),
                color = NeutralBlack,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            // Retry reloads the deals list
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                shape = RoundedCornerShape(20),
                onClick = {
                    viewModel.getDeals()
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryOrange)
            ) {
                // This label comes from another package's R class, unlike the other strings here.
                Text(
                    text = stringResource(id = br.com.melrevia.androidapp.R.string.action_retry),
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        }
    }
}
