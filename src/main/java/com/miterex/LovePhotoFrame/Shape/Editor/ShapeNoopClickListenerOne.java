/*
 * Click listener holding the shape activity; its onClick is empty, so clicks on its view have no
 * effect.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.androapp_ShapeActivity;

class ShapeNoopClickListenerOne implements View.OnClickListener {
    final androapp_ShapeActivity activity;

    ShapeNoopClickListenerOne(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
