// Camera stand-in for Fotoapparat (not served): selectors by capability name.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Picks plain name strings; Fotoapparat's selectors pick FocusMode values.
 */
public final class FocusModeSelectorsKt {
    private FocusModeSelectorsKt() {
    }

    public static Function1<Iterable<? extends String>, String> continuousFocusPicture() {
        return SelectorsKt.named("continuous-picture");
    }

    public static Function1<Iterable<? extends String>, String> autoFocus() {
        return SelectorsKt.named("auto");
    }

    public static Function1<Iterable<? extends String>, String> fixed() {
        return SelectorsKt.named("fixed");
    }
}
