/*
 * Switches the shape editor to style 8: relative2 gets shape_btn_8 as its background and maskView
 * is cleared and then given masking_shape_6.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.R;
import com.miterex.LovePhotoFrame.androapp_ShapeActivity;

class ShapeButton8ClickListener implements View.OnClickListener {
    androapp_ShapeActivity activity;

    ShapeButton8ClickListener(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maskView.setMask(null);
        activity.relative2.setBackgroundResource(R.drawable.shape_btn_8);
        // Shares masking_shape_6 with buttons 6, 7, 9 and 10.
        activity.maskView.setMask(R.drawable.masking_shape_6);
    }
}
