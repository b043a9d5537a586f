/*
 * Drives MultiTouchListener through the shape screen's imgMask with hand-built one- and two-finger
 * events and checks the translation, scale and rotation that result.
 */
package com.miterex.LovePhotoFrame;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {
    /** Sends an event with one or two fingers at the given local coordinates to the view. */
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Meta and button state 0, precision 1 on both axes, and device id, edge flags, source and
        // flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * ACTION_POINTER_DOWN and ACTION_POINTER_UP with pointer index 1 packed into the action, as a
     * second finger landing or lifting.
     */
    static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void dragMovesThePhotoAndSpreadScalesIt() {
        View photo = ShapeScreenTest.openShapeScreen().findViewById(R.id.imgMask);
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 40, 30);
        touch(photo, MotionEvent.ACTION_UP, 40, 30);
        // Dragging from (10, 10) to (40, 30) moves the view by 30 and 20.
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);

        // The view is now translated by (30, 20), so these local points map to (130, 120) and
        // (140, 120); the move takes their span from 10 to 20, a scale of 2.
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, SECOND_DOWN, 100, 100, 110, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 100, 100, 120, 100);
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
    }

    @Test
    public void liftingAFingerLeavesNoJumpAndTurningRotates() {
        View photo = ShapeScreenTest.openShapeScreen().findViewById(R.id.imgMask);
        touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        touch(photo, SECOND_DOWN, 50, 50, 80, 50);
        // Lifting the second finger leaves only (50, 50) as reference, so the next one-finger move
        // adds just 5 with no jump towards the lifted finger.
        touch(photo, SECOND_UP, 50, 50, 80, 50);
        touch(photo, MotionEvent.ACTION_MOVE, 55, 50);
        assertEquals(5f, photo.getTranslationX(), 0.01f);
        assertEquals(1f, photo.getScaleX(), 0.01f);

        touch(photo, MotionEvent.ACTION_DOWN, 0, 0);
        touch(photo, SECOND_DOWN, 0, 0, 10, 0);
        // With translation (5, 0) the fingers go from (5, 0), (15, 0) to (5, 0), (5, 10); the line
        // between them turns from 0 to 90 degrees while the span stays 10.
        touch(photo, MotionEvent.ACTION_MOVE, 0, 0, 0, 10);
        assertEquals(90f, photo.getRotation(), 0.01f);
    }
}
