package com.miterex.LovePhotoFrame.Shape.Editor;

/**
 * One colour filter: the 4 x 5 android.graphics.ColorMatrix values it applies to each pixel.
 */
public class FilterEntry {
    public final float[] colorMatrix;

    public FilterEntry(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }
}
