// Camera stand-in for Fotoapparat (not served): a change of the running camera's settings.
package io.fotoapparat.configuration;

import kotlin.jvm.functions.Function1;

public class UpdateConfiguration {
    /**
     * Only a flash selector is kept, while the library's configuration also carries focus,
     * resolution and other settings.
     */
    private final Function1<Iterable<? extends String>, String> flash;

    private UpdateConfiguration(Function1<Iterable<? extends String>, String> flash) {
        this.flash = flash;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Function1<Iterable<? extends String>, String> getFlash() {
        return flash;
    }

    public static class Builder {
        private Function1<Iterable<? extends String>, String> flash;

        public Builder flash(Function1<Iterable<? extends String>, String> selector) {
            this.flash = selector;
            return this;
        }

        public UpdateConfiguration build() {
            return new UpdateConfiguration(flash);
        }
    }
}
