/*
 * Named Compose colour constants, each built from a packed ARGB hex literal. The Purple and Teal
 * values are the ones Theme.kt feeds into its Material palettes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryOrange = Color(0xFFDD6100)
val SoftBorder = Color(0xFFD6D0CC)
val ValidGreen = Color(0xFF097A47)
val NeutralBlack = Color(0xFF56504E)
val Sand70 = Color(0xFF706A66)
val Grey = Color(0xFF827D75)
val MidBlack = Color(0xFF3D3A34)
val RedAlert = Color(0xFFB51C1C)
val BlueAlert = Color(0xFF5731FF)
val VeryBlack = Color(0xFF231D19)

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
