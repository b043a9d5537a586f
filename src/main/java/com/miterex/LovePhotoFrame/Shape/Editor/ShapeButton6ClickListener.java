/*
 * Switches the shape editor to style 6: relative2 gets shape_btn_6 as its background and maskView
 * is cleared and then given masking_shape_6.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.R;
import com.miterex.LovePhotoFrame.androapp_ShapeActivity;

class ShapeButton6ClickListener implements View.OnClickListener {
    final androapp_ShapeActivity activity;

    ShapeButton6ClickListener(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maskView.setMask(null);
        activity.relative2.setBackgroundResource(R.drawable.shape_btn_6);
        // The same mask is shared by buttons 7, 8, 9 and 10.
        activity.maskView.setMask(R.drawable.masking_shape_6);
    }
}
