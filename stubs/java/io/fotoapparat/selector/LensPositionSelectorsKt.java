// Camera stand-in for Fotoapparat (not served): selectors by capability name.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class LensPositionSelectorsKt {
    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<? extends String>, String> back() {
        return SelectorsKt.named("back");
    }
}
