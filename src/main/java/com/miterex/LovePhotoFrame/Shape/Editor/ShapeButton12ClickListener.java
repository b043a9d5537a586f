/*
 * Switches the shape editor to style 12: relative2 gets shape_btn_12 as its background and
 * maskView is cleared and then given masking_shape_9.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.R;
import com.miterex.LovePhotoFrame.androapp_ShapeActivity;

class ShapeButton12ClickListener implements View.OnClickListener {
    final androapp_ShapeActivity activity;

    ShapeButton12ClickListener(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maskView.setMask(null);
        activity.relative2.setBackgroundResource(R.drawable.shape_btn_12);
        // Buttons 11 to 15 map to masks 8 to 12, one apart.
        activity.maskView.setMask(R.drawable.masking_shape_9);
    }
}
