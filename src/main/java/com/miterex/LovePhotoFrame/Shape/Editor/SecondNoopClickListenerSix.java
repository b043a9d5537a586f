/*
 * Listener tied to the second activity with an empty onClick; attaching it leaves clicks on the
 * view with no effect.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.view.View;

import com.miterex.LovePhotoFrame.androapp_Second_Activity;

class SecondNoopClickListenerSix implements View.OnClickListener {
    final androapp_Second_Activity activity;

    SecondNoopClickListenerSix(androapp_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
