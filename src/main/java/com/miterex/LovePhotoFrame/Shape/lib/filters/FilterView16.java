/*
 * Builds a horizontally scrolling row of filter previews from one thumbnail and reports taps on
 * them. setupFilters runs the shared FilterBuffer once per entry, layers each result under the
 * overlay and pairs it with the label at the same index in items, so items needs at least as many
 * elements as entries. A tap is passed to the listener set by setOnItemLockedListener as the
 * tapped item's index.
 */
package com.miterex.LovePhotoFrame.Shape.lib.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterex.LovePhotoFrame.Shape.Editor.FilterEntry;

import java.util.ArrayList;

/**
 * A horizontal strip with one item per filter: the thumbnail through that filter under the
 * overlay, and the item's label. A tap on item i tells the listener onFilterSelected(i).
 */
public class FilterView16 extends HorizontalScrollView {
    /**
     * The scroll view's single child; every item goes into it, so clearing it clears the whole
     * row.
     */
    private final LinearLayout strip;
    private FilterLockListener listener;

    public FilterView16(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setOnItemLockedListener(FilterLockListener listener) {
        this.listener = listener;
    }

    public void setupFilters(Context context, FilterBuffer buffer, Bitmap thumbnail, Bitmap overlay, ArrayList items, Point screenSize, FilterEntry[] entries) {
        // Emptying the row first lets setupFilters run again without doubling the items.
        strip.removeAllViews();
        // Each thumbnail is a square a fifth of the shorter screen side, e.g. 1080 x 1920 gives
        // 216.
        int side = Math.min(screenSize.x, screenSize.y) / 5;
        // After the loop the buffer still holds this thumbnail and the last entry's filter.
        buffer.setBitmap(thumbnail);
        for (int i = 0; i < entries.length; i++) {
            buffer.setFilter(entries[i]);
            ImageView image = new ImageView(context);
            image.setImageDrawable(new LayerDrawable(new Drawable[]{
                    new BitmapDrawable(getResources(), buffer.process()),
                    new BitmapDrawable(getResources(), overlay)}));
            TextView label = new TextView(context);
            label.setText(items.get(i).toString());
            label.setGravity(Gravity.CENTER);

            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.addView(image, new LinearLayout.LayoutParams(side, side));
            item.addView(label);
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFilterSelected(position);
                }
            });
            strip.addView(item);
        }
    }
}
