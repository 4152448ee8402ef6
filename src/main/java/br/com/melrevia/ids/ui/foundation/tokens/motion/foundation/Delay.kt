/*
 * Holds a single DelayGlobalIdl of sixteen delay tokens, read as Delay.globalIdl and built once
 * when the Delay object is first accessed.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

@Suppress("PrivateExtensionCouldBeConvertedIntoMemberFunction", "PropertyName")
object Delay {

    /**
     * Each number matches its field name, so delay165ms holds 165 and delay1s holds 1000.
     */
    val globalIdl = DelayGlobalIdl(
        delay30ms = 30,
        delay50ms = 50,
        delay70ms = 70,
        delay100ms = 100,
        delay130ms = 130,
        delay150ms = 150,
        delay165ms = 165,
        delay200ms = 200,
        delay230ms = 230,
        delay300ms = 300,
        delay500ms = 500,
        delay1s = 1000,
        delay2s = 2000,
        delay3s = 3000,
        delay4s = 4000,
        delay5s = 5000,
    )
}
