// Camera stand-in for Fotoapparat (not served): selector that takes the first capability one of the given selectors accepts.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class SelectorsKt {
    private SelectorsKt() {
    }

    @SafeVarargs
    public static <T> Function1<Iterable<? extends T>, T> firstAvailable(final Function1<Iterable<? extends T>, T>... selectors) {
        return available -> {
            for (Function1<Iterable<? extends T>, T> selector : selectors) {
                T value = selector.invoke(available);
                if (value != null) {
                    return value;
                }
            }
            return null;
        };
    }

    /** Picks the named capability when the device offers it. */
    static Function1<Iterable<? extends String>, String> named(final String name) {
        return available -> {
            for (String value : available) {
                if (value.equals(name)) {
                    return value;
                }
            }
            return null;
        };
    }
}
