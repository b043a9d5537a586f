/*
 * Lets the user pick a photo through the system content picker, decodes it into the static
 * mainBitmap and shows it. onCreate wires the gallery and next buttons; the picker's answer comes
 * back in onActivityResult, matched by the PICK_IMAGE request code.
 */
package com.miterex.LovePhotoFrame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick a photo from the gallery into mainBitmap, shows it, and opens the shape
 * screen with it.
 */
public class androapp_Second_Activity extends Activity {
    /**
     * Request code sent with the picker intent and checked when its result returns.
     */
    static final int PICK_IMAGE = 1;
    /** Static, so the shape screen and its filters read the photo picked here. */
    public static Bitmap mainBitmap;
    public GestureDetector gestureDetector;
    ImageView imgPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        // Shows a photo picked on an earlier visit, because mainBitmap is static and outlives this
        // activity.
        imgPhoto.setImageBitmap(mainBitmap);
        findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Asks for any image MIME type.
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(androapp_Second_Activity.this, androapp_ShapeActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or an answer without a content Uri returns early and
        // keeps the previous mainBitmap.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the picker's stream after decoding, also when an IOException
        // is raised.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            mainBitmap = BitmapFactory.decodeStream(in);
            imgPhoto.setImageBitmap(mainBitmap);
        } catch (IOException e) {
            Toast.makeText(this, "error is " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
