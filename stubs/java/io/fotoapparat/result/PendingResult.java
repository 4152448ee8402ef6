// Camera stand-in for Fotoapparat (not served): a result handed to the caller once available.
package io.fotoapparat.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PendingResult<T> {
    private final T value;

    PendingResult(T value) {
        this.value = value;
    }

    public void whenAvailable(Function1<? super T, Unit> callback) {
        callback.invoke(value);
    }
}
