/*
 * Error screen texts with a reload action and a default button label.
 */
package br.com.melrevia.searchpfandroid.core.utils

class ErrorDefaultScreen(
    val title: String,
    val message: String,
    val status: Int?,
    onClickReload: () -> Unit,
    val titleSheet: String = "",
    val buttonText: String = "tentar novamente"
) {
    /**
     * A var, so the reload action can be replaced after construction.
     */
    var onClick: () -> Unit = onClickReload
}
