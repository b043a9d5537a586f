/*
 * Replaces the activity's two filter buffers on each click: a main buffer sized to screenSize and
 * a 100 by 100 thumbnail buffer.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;
import android.widget.Toast;

import com.miterex.LovePhotoFrame.Shape.lib.filters.FilterBuffer;
import com.miterex.LovePhotoFrame.androapp_ShapeActivity;

class ShapeFilterClickListener implements View.OnClickListener {
    androapp_ShapeActivity activity;

    ShapeFilterClickListener(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Constructors run in order, so if the thumbnail buffer throws, the new main buffer is
        // already assigned; the exception message then appears in a short toast.
        try {
            activity.filterBufferMain = new FilterBuffer(activity.getApplicationContext(), 0, activity.screenSize.x, activity.screenSize.y);
            activity.filterBufferThumb = new FilterBuffer(activity.getApplicationContext(), 0, 100, 100);
        } catch (Exception e) {
            Toast.makeText(activity, "error is " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
