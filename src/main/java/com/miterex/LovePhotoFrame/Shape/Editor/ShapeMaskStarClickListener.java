/*
 * Applies the star mask: relative2 takes a_masking_star2 as its background, and maskView is
 * cleared and then given a_masking_star.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.R;
import com.miterex.LovePhotoFrame.androapp_ShapeActivity;

class ShapeMaskStarClickListener implements View.OnClickListener {
    final androapp_ShapeActivity activity;

    ShapeMaskStarClickListener(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maskView.setMask(null);
        activity.relative2.setBackgroundResource(R.drawable.a_masking_star2);
        // Background and mask are separate drawables, star2 and star.
        activity.maskView.setMask(R.drawable.a_masking_star);
    }
}
