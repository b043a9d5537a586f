package com.miterex.LovePhotoFrame.Shape.lib.background;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Sets chosen pictures as the background of the one view it was made for.
 */
public class ShapeBackgroundHelper {
    private final View view;

    public ShapeBackgroundHelper(View view) {
        this.view = view;
    }

    public void applyBackground(Context context, BitmapDrawable drawable) {
        view.setBackground(drawable);
    }
}
