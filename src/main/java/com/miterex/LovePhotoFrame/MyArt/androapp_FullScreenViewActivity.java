/*
 * Shows one saved image full screen and offers back, home, share and a two-step delete. The
 * launching intent supplies an array of file paths and an index into it; onCreate decodes that
 * file into the static bmp and wires the buttons. Home and share go through the activity's own
 * onClick, which builds a send intent for the same file. Delete swaps in a confirming listener on
 * the first tap; later taps open a Yes/No dialog whose Yes removes the file and closes the screen.
 */
package com.miterex.LovePhotoFrame.MyArt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.miterex.LovePhotoFrame.R;
import com.miterex.LovePhotoFrame.androapp_MainActivity;

import java.io.File;
import java.io.IOException;

public class androapp_FullScreenViewActivity extends Activity implements View.OnClickListener {

    private Context mContext;
    private ImageView img, home, btnDelete, share, btnSetWallpaper;
    /**
     * Public and static, so the last decoded image stays reachable through the class after this
     * screen closes; each onCreate overwrites it.
     */
    public static Bitmap bmp;
    /**
     * Paths received from the intent; position picks the one shown, shared, and deleted.
     */
    private String[] filepath;
    private int position;
    ImageView btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_full_screen_view);
        // Must run after setContentView, since findViewById finds nothing before the layout is
        // inflated.
        backButton();

        img = (ImageView) findViewById(R.id.iv_image);
        home = (ImageView) findViewById(R.id.home);
        home.setOnClickListener(this);

        btnDelete = (ImageView) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new DeleteClickListener());

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(this);

        Intent i = getIntent();
        // Bundle.getInt yields 0 when the key is absent, so a missing index shows the first path.
        position = i.getExtras().getInt("position");
        filepath = i.getStringArrayExtra("filepath");

        // With paths {a, b, c} and position 1, file b is decoded; decodeFile returns null for an
        // unreadable file, and the view then shows no image.
        bmp = BitmapFactory.decodeFile(filepath[position]);
        img.setImageBitmap(bmp);

        // the wallpaper button is never looked up in the layout
        if (btnSetWallpaper != null) {
            btnSetWallpaper.setOnClickListener(this);
        }
    }

    public void backButton() {
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());

    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    class DeleteClickListener implements View.OnClickListener {

        // the first click only arms the confirmation listener
        @Override
        public void onClick(View v) {
            btnDelete.setOnClickListener(new ConfirmDeleteClickListener());
        }

        /**
         * Works on the activity's current index, then removes the matching MediaStore row; the
         * toast is shown whether or not the file existed.
         */
        public synchronized void deleteTmpFile(int position) {
            File f = new File(filepath[androapp_FullScreenViewActivity.this.position]);

            if (f.exists()) {
                f.delete();
                deleteFileFromMediaStore(mContext.getContentResolver(),
                        f);
                // Allowed only because the method is synchronized, which holds this listener's
                // monitor; without it, notifyAll throws IllegalMonitorStateException.
                notifyAll();
            }
            Toast.makeText(mContext, "Delete Successfully..", Toast.LENGTH_SHORT).show();
        }

        /**
         * Tries the canonical path first and falls back to the absolute path only when no row was
         * deleted and the two paths differ, as happens when the path runs through a symbolic link.
         */
        public void deleteFileFromMediaStore(ContentResolver contentResolver,
                                             File file) {
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                // If the path cannot be resolved, the absolute path serves for the first attempt,
                // and the second attempt is then skipped because the two strings are equal.
                canonicalPath = file.getAbsolutePath();
            }
            // Targets the files table of the external volume, which covers images as well as other
            // media.
            final Uri uri = MediaStore.Files.getContentUri("external");
            final int result = contentResolver.delete(uri,
                    MediaStore.Files.FileColumns.DATA + "=?",
                    new String[]{canonicalPath});
            if (result == 0) {
                final String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    contentResolver.delete(uri,
                            MediaStore.Files.FileColumns.DATA + "=?",
                            new String[]{absolutePath});
                }
            }
        }

        /**
         * Stays attached to btnDelete once set, so every later tap opens a new dialog.
         */
        class ConfirmDeleteClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // One listener serves both buttons and tells them apart by the which argument.
                DialogInterface.OnClickListener dialogClickListener = new DeleteDialogClickListener();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        androapp_FullScreenViewActivity.this);
                builder.setMessage("Delete this Photo?")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }

            class DeleteDialogClickListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button acts; No just lets the dialog close.
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            File file = new File(filepath[androapp_FullScreenViewActivity.this.position]);
                            if (file.exists()) {
                                file.delete();
                            }
                            // The screen closes even when the file was already gone.
                            finish();
                            break;
                    }
                }
            }

        }

    }

    /**
     * Handles home and share; the share intent is built on every click, including home, from the
     * same file as the shown image.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                Uri.fromFile(new File(filepath[position])));
        switch (v.getId()) {
            case R.id.home:
                Intent intent = new Intent(this, androapp_MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so the main activity becomes its only
                // screen and back does not return here.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ToHome", true);
                startActivity(intent);
                finish();
                break;

            case R.id.share:
                startActivity(
                        Intent.createChooser(shareIntent, "Share Image using"));
                break;
        }
    }
}
