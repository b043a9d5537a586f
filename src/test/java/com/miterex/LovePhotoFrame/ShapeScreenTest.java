/*
 * Robolectric tests of the path from picking a photo to the finished picture: the picker screen
 * filling mainBitmap, the shape screen's frames, mask, banner and background dialog, Done's
 * capture and the screen that shows it. Shared helpers build one-colour photos and PNG files, open
 * the shape screen with a known mainBitmap and compare views with decoded drawable resources;
 * FilterTest, MultiTouchListenerTest and FullScreenViewActivityTest reuse them. Native graphics
 * mode lets the tests read real pixels from captures.
 */
package com.miterex.LovePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeScreenTest {
    /**
     * Every pixel of the test photo has this colour, so any pixel of it, after any resampling,
     * still equals PHOTO.
     */
    static final int PHOTO = Color.rgb(200, 40, 40);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static Bitmap photo(int color) {
        // 120 x 80, so the photo isn't square.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static File pngFile(File dir, Bitmap bitmap) throws Exception {
        // nanoTime in the name keeps files made in one test apart, e.g. the two in
        // FullScreenViewActivityTest.
        File file = new File(dir, "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument and is lossless, so decoding gives back the exact
            // colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static androapp_ShapeActivity openShapeScreen() {
        // Set before the activity is built, because the shape screen reads the static photo as it
        // is created.
        androapp_Second_Activity.mainBitmap = photo(PHOTO);
        androapp_ShapeActivity activity = Robolectric.buildActivity(androapp_ShapeActivity.class).setup().get();
        // Runs work posted during setup, such as layout, before tests look at sizes and positions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Bitmap drawable(Activity activity, int id) {
        // Decodes the resource afresh, so comparisons use sameAs on pixels rather than object
        // identity.
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    static Bitmap background(android.view.View view) {
        return ((BitmapDrawable) view.getBackground()).getBitmap();
    }

    /** Taps Done and returns what it captured. */
    static Bitmap done(androapp_ShapeActivity activity) {
        activity.findViewById(R.id.imgDone).performClick();
        // The capture is handed over through the static finalBitmap, the same field
        // androapp_Third_Activity reads.
        return androapp_ShapeActivity.finalBitmap;
    }

    /** Asserts that the view lies whole inside the window's content view. */
    static void assertInsideContent(Activity activity, android.view.View view) {
        android.view.View content = activity.findViewById(android.R.id.content);
        int[] outer = new int[2];
        int[] inner = new int[2];
        // Only the vertical extent is compared: the view must have a height and lie between the
        // content view's top and bottom edges.
        content.getLocationInWindow(outer);
        view.getLocationInWindow(inner);
        assertTrue(view.getHeight() > 0);
        assertTrue(inner[1] >= outer[1]);
        assertTrue(inner[1] + view.getHeight() <= outer[1] + content.getHeight());
    }

    static void assertPhotoInsideFrameOutside(Bitmap captured, int frame) {
        // The centre shows the photo through the mask, and the near-corner pixel must equal the
        // frame picture's own top-left pixel, so the frame is drawn around it.
        assertEquals(PHOTO, captured.getPixel(captured.getWidth() / 2, captured.getHeight() / 2));
        assertEquals(frame, captured.getPixel(1, 1));
    }

    @Test
    public void pickedPhotoFillsMainBitmapAndNextOpensShapeScreen() throws Exception {
        // Cleared so a photo left by an earlier test can't pass the check.
        androapp_Second_Activity.mainBitmap = null;
        androapp_Second_Activity second = Robolectric.buildActivity(androapp_Second_Activity.class).setup().get();
        second.findViewById(R.id.btnGallery).performClick();
        Intent request = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        Uri picked = Uri.fromFile(pngFile(folder.getRoot(), photo(Color.BLUE)));
        // Delivers the picker's answer as if the user had picked the blue file.
        shadowOf(second).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Color.BLUE, androapp_Second_Activity.mainBitmap.getPixel(5, 5));
        ImageView shown = second.findViewById(R.id.imgPhoto);
        assertEquals(androapp_Second_Activity.mainBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        second.findViewById(R.id.btnNext).performClick();
        assertEquals(androapp_ShapeActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shapeScreenOpensWithPhotoInCircleFrameAndBanner() {
        androapp_ShapeActivity activity = openShapeScreen();
        assertEquals(androapp_Second_Activity.mainBitmap,
                ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgMask)).getDrawable()).getBitmap());
        // The circle frame is the one the screen starts with.
        assertTrue(background(activity.relative2).sameAs(drawable(activity, R.drawable.a_masking_circle1)));
        RelativeLayout ads = activity.findViewById(R.id.adViewContainer);
        // The banner ad view must be the first child of its container.
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertInsideContent(activity, activity.hscShape);
        assertPhotoInsideFrameOutside(done(activity), drawable(activity, R.drawable.a_masking_circle1).getPixel(0, 0));
    }

    @Test
    public void shapeButtonsSetTheirFrameAndMask() {
        androapp_ShapeActivity activity = openShapeScreen();
        int[][] buttonFrame = {
                {R.id.imgShapeStar, R.drawable.a_masking_star2},
                {R.id.imgShapeRect9, R.drawable.a_masking_square3},
                {R.id.imgShapeRect12, R.drawable.shape_btn_8},
                {R.id.imgShapeRect40, R.drawable.shape_btn_39},
                {R.id.imgShapeCirlce, R.drawable.a_masking_circle1},
        };
        // Circle comes last, so switching back to the starting frame is covered too.
        for (int[] pair : buttonFrame) {
            activity.findViewById(pair[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap frame = drawable(activity, pair[1]);
            assertTrue(background(activity.relative2).sameAs(frame));
            assertPhotoInsideFrameOutside(done(activity), frame.getPixel(0, 0));
        }
    }

    @Test
    public void doneCapturesTheSquareAndThirdScreenShowsItWhileCloseGoesBack() {
        androapp_ShapeActivity activity = openShapeScreen();
        Bitmap captured = done(activity);
        // The capture has exactly the size of rel_mainnew.
        assertEquals(activity.rel_mainnew.getWidth(), captured.getWidth());
        assertEquals(activity.rel_mainnew.getHeight(), captured.getHeight());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(androapp_Third_Activity.class.getName(), next.getComponent().getClassName());
        androapp_Third_Activity third = Robolectric.buildActivity(androapp_Third_Activity.class, next).setup().get();
        ImageView shown = third.findViewById(R.id.imgFinal);
        // The third screen shows the same bitmap object, not a copy.
        assertEquals(captured, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        activity.findViewById(R.id.imgClose).performClick();
        assertEquals(androapp_Second_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenBackgroundResourceFillsTheScreenLayout() {
        androapp_ShapeActivity activity = openShapeScreen();
        // Shown first so the check below sees the choice closing it.
        activity.dialog.show();
        activity.onShapeResourceChosen(R.drawable.shape_btn_20);
        assertTrue(background(activity.shapeDialogLayout).sameAs(drawable(activity, R.drawable.shape_btn_20)));
        // isFirstLoad must be Boolean.FALSE exactly; assertEquals compares the boxed value.
        assertEquals(Boolean.FALSE, activity.isFirstLoad);
        assertTrue(!activity.dialog.isShowing());
    }
}
