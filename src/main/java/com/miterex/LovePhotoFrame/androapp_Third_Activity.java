/*
 * Shows the bitmap last captured by the shape screen's Done, read from the static
 * androapp_ShapeActivity.finalBitmap when this screen is created.
 */
package com.miterex.LovePhotoFrame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture that the shape screen's Done captured.
 */
public class androapp_Third_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        ((ImageView) findViewById(R.id.imgFinal)).setImageBitmap(androapp_ShapeActivity.finalBitmap);
    }
}
