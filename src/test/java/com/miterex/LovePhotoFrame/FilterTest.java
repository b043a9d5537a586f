/*
 * Robolectric tests of the filter strip and FilterBuffer, with native graphics so filtered pixels
 * can be read back. They open the shape screen with a one-colour photo, check the thumbnails and
 * labels the strip builds, check that picking an entry changes only the shown picture and not
 * mainBitmap, and trace FilterBuffer's fitting rules.
 */
package com.miterex.LovePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miterex.LovePhotoFrame.Shape.Editor.FilterTable;
import com.miterex.LovePhotoFrame.Shape.lib.filters.FilterBuffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {
    /**
     * Undoes any executor override, so a test that runs AsyncTasks in line doesn't change how the
     * next test runs them.
     */
    @After
    public void resetExecutor() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Tapping the filter button builds the strip; child 0 of the filter view is the row holding
     * one item per entry.
     */
    static ViewGroup openFilterStrip(androapp_ShapeActivity activity) {
        activity.findViewById(R.id.imgFilter).performClick();
        return (ViewGroup) activity.filterView.getChildAt(0);
    }

    static Bitmap thumbnailOf(View item) {
        ImageView image = (ImageView) ((ViewGroup) item).getChildAt(0);
        // Layer 0 of each item's LayerDrawable is the filtered thumbnail; layer 1 is the overlay.
        return ((BitmapDrawable) ((LayerDrawable) image.getDrawable()).getDrawable(0)).getBitmap();
    }

    static int shownPixel(androapp_ShapeActivity activity) {
        ImageView imgMask = activity.findViewById(R.id.imgMask);
        return ((BitmapDrawable) imgMask.getDrawable()).getBitmap().getPixel(3, 3);
    }

    @Test
    public void filterButtonShowsOneFilteredThumbnailPerEntry() {
        androapp_ShapeActivity activity = ShapeScreenTest.openShapeScreen();
        ViewGroup strip = openFilterStrip(activity);
        assertEquals(View.GONE, activity.hscShape.getVisibility());
        assertEquals(View.VISIBLE, activity.filterView.getVisibility());
        // Runs posted work so the strip is laid out before its position is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ShapeScreenTest.assertInsideContent(activity, activity.filterView);
        assertEquals(FilterTable.filterEntries.length, strip.getChildCount());
        // The photo is one colour, so resampling keeps the pixel and the identity entry must give
        // PHOTO exactly.
        assertEquals(ShapeScreenTest.PHOTO, thumbnailOf(strip.getChildAt(0)).getPixel(3, 3));
        int grey = thumbnailOf(strip.getChildAt(1)).getPixel(3, 3);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertEquals(FilterTable.filterItems[3], ((TextView) ((ViewGroup) strip.getChildAt(3)).getChildAt(1)).getText());

        // Opening the strip again must rebuild it rather than add a second set of items.
        assertEquals(FilterTable.filterEntries.length, openFilterStrip(activity).getChildCount());
    }

    @Test
    public void choosingFilterShowsFilteredPhotoAndFirstEntryRestoresIt() {
        // Runs ApplyFilterTask's background work on the calling thread, so idling the main looper
        // then delivers onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        androapp_ShapeActivity activity = ShapeScreenTest.openShapeScreen();
        ViewGroup strip = openFilterStrip(activity);

        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int grey = shownPixel(activity);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.red(grey), Color.blue(grey));
        // The filter is drawn into a new bitmap, so the picked photo keeps its colour.
        assertEquals(ShapeScreenTest.PHOTO, androapp_Second_Activity.mainBitmap.getPixel(3, 3));

        strip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShapeScreenTest.PHOTO, shownPixel(activity));
    }

    @Test
    public void bufferFitsThePictureInsideItsSizeAndWaitsForOne() {
        FilterBuffer buffer = new FilterBuffer(null, 0, 100, 100);
        assertNull(buffer.process());
        buffer.setBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        Bitmap out = buffer.process();
        // 400 x 200 into 100 x 100: scale is min(1, 0.25, 0.5) = 0.25, giving 100 x 50.
        assertEquals(100, out.getWidth());
        assertEquals(50, out.getHeight());
        buffer.setBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        // 30 x 20 already fits; the scale is capped at 1, so the picture is never enlarged.
        assertEquals(30, buffer.process().getWidth());
    }
}
