package com.miterex.LovePhotoFrame.Shape.Editor;

/**
 * Told which drawable resource the user chose as the shape screen's background.
 */
public interface ItemSelectListener {
    void onShapeResourceChosen(int resourceId);
}
