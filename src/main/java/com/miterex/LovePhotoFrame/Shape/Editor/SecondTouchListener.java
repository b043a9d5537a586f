/*
 * Forwards each touch on its view to the activity's gestureDetector and returns that detector's
 * verdict as the consumed flag.
 */
package com.miterex.LovePhotoFrame.Shape.Editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.miterex.LovePhotoFrame.androapp_Second_Activity;

class SecondTouchListener implements View.OnTouchListener {
    final androapp_Second_Activity activity;

    SecondTouchListener(androapp_Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // A false result lets the view's own onTouchEvent handle the event.
        return activity.gestureDetector.onTouchEvent(event);
    }
}
