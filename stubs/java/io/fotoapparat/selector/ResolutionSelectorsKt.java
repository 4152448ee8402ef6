// Camera stand-in for Fotoapparat (not served): resolution selector over "WxH" capability names.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class ResolutionSelectorsKt {
    private ResolutionSelectorsKt() {
    }

    /**
     * Parses "WxH" name strings for area; Fotoapparat compares Resolution objects instead.
     */
    public static Function1<Iterable<? extends String>, String> highestResolution() {
        return available -> {
            String best = null;
            long bestArea = -1;
            for (String value : available) {
                String[] size = value.split("x");
                long area = Long.parseLong(size[0]) * Long.parseLong(size[1]);
                if (area > bestArea) {
                    bestArea = area;
                    best = value;
                }
            }
            return best;
        };
    }
}
