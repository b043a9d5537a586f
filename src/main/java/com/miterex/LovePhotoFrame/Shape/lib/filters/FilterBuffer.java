package com.miterex.LovePhotoFrame.Shape.lib.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import com.miterex.LovePhotoFrame.Shape.Editor.FilterEntry;
import com.miterex.LovePhotoFrame.Shape.Editor.FilterTable;

/**
 * Renders one picture through a colour filter into a new bitmap of at most width x height,
 * keeping its proportions. The picture given to setBitmap is never changed.
 */
public class FilterBuffer {
    private final int width;
    private final int height;
    private FilterEntry filter;
    private Bitmap source;

    /** filterIndex is the entry of FilterTable.filterEntries that the buffer starts with. */
    public FilterBuffer(Context context, int filterIndex, int width, int height) {
        this.filter = FilterTable.filterEntries[filterIndex];
        this.width = width;
        this.height = height;
    }

    public void setBitmap(Bitmap bitmap) {
        this.source = bitmap;
    }

    public void setFilter(FilterEntry filter) {
        this.filter = filter;
    }

    /** Returns the filtered picture, or null while no picture has been set. */
    public Bitmap process() {
        if (source == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) width / source.getWidth(), (float) height / source.getHeight()));
        int outWidth = Math.max(1, Math.round(source.getWidth() * scale));
        int outHeight = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(filter.colorMatrix));
        new Canvas(result).drawBitmap(source, null, new Rect(0, 0, outWidth, outHeight), paint);
        return result;
    }
}
