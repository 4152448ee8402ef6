// Camera stand-in for Fotoapparat (not served): no camera device runs here; a capture saves a plain grey JPEG.
package io.fotoapparat;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;

public class Fotoapparat {

    /** Capabilities the stand-in device offers to the selectors. */
    static final List<String> FLASH_MODES = Arrays.asList("off", "torch");
    static final List<String> FOCUS_MODES = Arrays.asList("fixed");
    static final List<String> LENS_POSITIONS = Arrays.asList("back");
    static final List<String> RESOLUTIONS = Arrays.asList("640x480");

    private final CameraView view;
    private String flash;
    private boolean started;

    private Fotoapparat(Builder builder) {
        this.view = builder.view;
        this.flash = builder.flash == null ? "off" : builder.flash.invoke(FLASH_MODES);
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void start() {
        // Only a flag flips, whereas the library opens the camera and starts the preview.
        started = true;
    }

    public void stop() {
        started = false;
    }

    public PhotoResult takePicture() {
        // Gives a fixed 640x480 frame with no device behind it, while the library captures from
        // the started camera.
        return new PhotoResult(640, 480);
    }

    public void updateConfiguration(UpdateConfiguration configuration) {
        if (configuration.getFlash() != null) {
            flash = configuration.getFlash().invoke(FLASH_MODES);
        }
    }

    public static class Builder {
        private CameraView view;
        private Function1<Iterable<? extends String>, String> flash;

        public Builder into(CameraView view) {
            this.view = view;
            return this;
        }

        public Builder previewScaleType(ScaleType scaleType) {
            return this;
        }

        public Builder photoResolution(Function1<Iterable<? extends String>, String> selector) {
            // The selector runs on a fixed list and its choice is dropped, whereas the library
            // applies it to the device's capabilities.
            selector.invoke(RESOLUTIONS);
            return this;
        }

        public Builder lensPosition(Function1<Iterable<? extends String>, String> selector) {
            selector.invoke(LENS_POSITIONS);
            return this;
        }

        public Builder focusMode(Function1<Iterable<? extends String>, String> selector) {
            selector.invoke(FOCUS_MODES);
            return this;
        }

        public Builder flash(Function1<Iterable<? extends String>, String> selector) {
            this.flash = selector;
            return this;
        }

        public Builder logger(Object logger) {
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat(this);
        }
    }
}
