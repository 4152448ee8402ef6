// Camera stand-in for Fotoapparat (not served): loggers.
package io.fotoapparat.log;

public final class LoggersKt {
    private LoggersKt() {
    }

    public static Object logcat() {
        return "logcat";
    }
}
