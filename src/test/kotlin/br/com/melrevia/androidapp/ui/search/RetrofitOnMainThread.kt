package br.com.melrevia.androidapp.ui.search

/**
 * Retrofit picks its Android platform (callbacks on the main looper, as on a device) only on a
 * Dalvik VM; under Robolectric it would call back on OkHttp's threads. Retrofit reads the VM name
 * once, when its Platform class loads: this loads it as on a device and restores the name.
 */
object RetrofitOnMainThread {
    fun install() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
