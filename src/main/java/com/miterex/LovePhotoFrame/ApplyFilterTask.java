package com.miterex.LovePhotoFrame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.miterex.LovePhotoFrame.Shape.lib.filters.FilterBuffer;

/**
 * Renders the original photo through the shape screen's selectedFilter in the background and shows
 * the result in imgMask. androapp_Second_Activity.mainBitmap itself is left unchanged.
 */
public class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {
    private final androapp_ShapeActivity activity;

    public ApplyFilterTask(androapp_ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        FilterBuffer buffer = activity.filterBufferMain;
        buffer.setBitmap(androapp_Second_Activity.mainBitmap);
        buffer.setFilter(activity.selectedFilter);
        return buffer.process();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        activity.imgMask.setImageBitmap(result);
    }
}
