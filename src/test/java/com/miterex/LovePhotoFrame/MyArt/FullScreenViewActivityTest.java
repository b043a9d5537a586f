/*
 * Exercises androapp_FullScreenViewActivity with two real PNG files in a temporary folder, opened
 * at position 1 through the "filepath" and "position" extras. The tests check which picture is
 * shown, the share chooser, the home intent and the two-tap, confirm-before-delete flow, including
 * that a refused delete keeps the file.
 */
package com.miterex.LovePhotoFrame.MyArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.miterex.LovePhotoFrame.R;
import com.miterex.LovePhotoFrame.ShapeScreenTest;
import com.miterex.LovePhotoFrame.androapp_MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenViewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The file shown at position 1; whether it still exists shows whether delete ran.
     */
    File second;
    androapp_FullScreenViewActivity viewer;

    @Before
    public void openSecondPicture() throws Exception {
        // Red and green pictures make it visible which path was shown; position 1 must pick the
        // green one.
        File first = ShapeScreenTest.pngFile(folder.getRoot(), ShapeScreenTest.photo(Color.RED));
        second = ShapeScreenTest.pngFile(folder.getRoot(), ShapeScreenTest.photo(Color.GREEN));
        Intent intent = new Intent()
                .putExtra("filepath", new String[]{first.getPath(), second.getPath()})
                .putExtra("position", 1);
        viewer = Robolectric.buildActivity(androapp_FullScreenViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAtPositionAndBackCloses() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
        // Green, not red, shows that position indexes the filepath array.
        assertEquals(Color.GREEN, shown.getPixel(5, 5));
        viewer.findViewById(R.id.ivBack).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareOffersTheFileAsImage() {
        viewer.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(second), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeOpensLauncherInAFreshTask() {
        viewer.findViewById(R.id.home).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(androapp_MainActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags, so the launcher starts a fresh task with the earlier screens
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(home.getBooleanExtra("ToHome", false));
        assertTrue(viewer.isFinishing());
    }

    /**
     * Taps delete and expects the confirmation, which only appears once an earlier tap has armed
     * deletion.
     */
    AlertDialog askToDelete() {
        viewer.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this Photo?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void deleteIsArmedByFirstTapAndAsksBeforeDeleting() {
        viewer.findViewById(R.id.btnDelete).performClick();
        // The first tap only arms deletion; no dialog yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Refusing keeps the file and the viewer; the next tap goes straight to the dialog again
        // without a second arming.
        askToDelete().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dialog's posted work before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.exists());
        assertFalse(viewer.isFinishing());

        askToDelete().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming deletes the second file and closes the viewer.
        assertFalse(second.exists());
        assertTrue(viewer.isFinishing());
    }
}
