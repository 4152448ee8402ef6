/*
 * Draws a white top bar with a back arrow and title on the left and an optional action icon on the
 * right. Each tap first logs a "navigation_click" analytics event through EventUtils, using a
 * MyDealsEventsBundle built from a label, and then acts. The arrow goes back through the host's
 * back dispatcher, and the icon starts another activity by intent action. The context and the
 * dispatcher come from composition locals and are shared by both click handlers.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.components

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.EventUtils
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle

@Composable
fun DefaultNavigationComponent(title: String, icon: Int?) {

    val context = LocalContext.current
    // The !! throws when no back-dispatcher owner is provided in the composition, so this
    // component must be hosted where one exists.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher

    Surface(color = Color.White) {
        // SpaceBetween pushes the title row to the start and the icon to the end; with no icon the
        // title row simply stays at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val leftIcon = painterResource(id = R.drawable.ic_arrow_left)

                // The clickable comes before padding and width, so the tap area is the 26dp icon
                // plus the 20dp end gap, 46dp wide.
                Image(
                    leftIcon,
                    null,
                    modifier = Modifier.clickable(
                        onClick = {

                            EventUtils.sendEvent(
                                context,
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("voltar para a home")
                            )
                            backDispatcher.onBackPressed()
                        }
                    ).padding(end = 20.dp).width(26.dp).height(26.dp),
                    contentScale = ContentScale.Crop
                )

                Text(text = title,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start)
            }

            // icon is a drawable resource id; when it is null, no right-hand action is drawn or
            // clickable.
            icon?.let {
                val iconImage = painterResource(it)

                Image(
                    iconImage,
                    null,
                    modifier = Modifier.clickable ( onClick = {
                        EventUtils.sendEvent(
                            context,
                            "navigation_click",
                            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("criar anúncio")
                        )
                        val intent = Intent().apply {
                            // The target is found by this action string alone, so an activity must
                            // declare a matching intent filter or the start call fails.
                            action = "SellerControllerActivity"
                            // The new-task flag lets the start succeed when the context is not an
                            // Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("redirect_to_home_sale", true)
                        }
                        ContextCompat.startActivity(context, intent, null)
                    }).width(46.dp).height(46.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
