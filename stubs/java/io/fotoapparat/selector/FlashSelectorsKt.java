// Camera stand-in for Fotoapparat (not served): selectors by capability name.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Picks plain name strings; Fotoapparat's flash selectors pick Flash values instead.
 */
public final class FlashSelectorsKt {
    private FlashSelectorsKt() {
    }

    public static Function1<Iterable<? extends String>, String> off() {
        return SelectorsKt.named("off");
    }

    public static Function1<Iterable<? extends String>, String> autoRedEye() {
        return SelectorsKt.named("red-eye");
    }

    public static Function1<Iterable<? extends String>, String> autoFlash() {
        return SelectorsKt.named("auto");
    }

    public static Function1<Iterable<? extends String>, String> torch() {
        return SelectorsKt.named("torch");
    }
}
