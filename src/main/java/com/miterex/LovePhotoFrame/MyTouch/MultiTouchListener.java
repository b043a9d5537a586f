package com.miterex.LovePhotoFrame.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view: one finger drags it, two fingers pinch to scale it and turn to rotate it
 * about its centre while their midpoint drags it. Fingers are followed in the parent's
 * coordinates, so the view's own movement doesn't feed back into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /** Parent coordinates of the first two fingers at the previous event. */
    private final float[] last = new float[4];
    private int lastCount;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // When a finger lifts, the others become the reference, so the gesture goes on without a jump.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float[] now = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != skip) {
                now[2 * count] = event.getX(i);
                now[2 * count + 1] = event.getY(i);
                count++;
            }
        }
        view.getMatrix().mapPoints(now);
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            if (count == 1) {
                view.setTranslationX(view.getTranslationX() + now[0] - last[0]);
                view.setTranslationY(view.getTranslationY() + now[1] - last[1]);
            } else {
                float scale = span(now) / span(last);
                view.setScaleX(view.getScaleX() * scale);
                view.setScaleY(view.getScaleY() * scale);
                view.setRotation(view.getRotation() + angle(now) - angle(last));
                view.setTranslationX(view.getTranslationX() + (now[0] + now[2] - last[0] - last[2]) / 2);
                view.setTranslationY(view.getTranslationY() + (now[1] + now[3] - last[1] - last[3]) / 2);
            }
        }
        boolean ended = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        lastCount = ended ? 0 : count;
        System.arraycopy(now, 0, last, 0, 4);
        return true;
    }

    private static float span(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    private static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
