/*
 * Lists the themes that the token builders switch on; MELREVIA is the only one.
 */
package br.com.melrevia.ids.ui.theme

enum class MainTheme {
    MELREVIA,
}
