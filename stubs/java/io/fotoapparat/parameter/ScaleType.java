// Camera stand-in for Fotoapparat (not served): preview scale types.
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop,
    CenterInside
}
