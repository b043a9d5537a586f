/*
 * Click listener bound to the second activity whose onClick is empty, so a tap on its view changes
 * nothing.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.androapp_Second_Activity;

class SecondNoopClickListenerFour implements View.OnClickListener {
    final androapp_Second_Activity activity;

    SecondNoopClickListenerFour(androapp_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
