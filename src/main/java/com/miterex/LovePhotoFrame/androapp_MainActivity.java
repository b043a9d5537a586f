package com.miterex.LovePhotoFrame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen. Its button opens androapp_Second_Activity, where the photo is picked.
 */
public class androapp_MainActivity extends Activity {
    /** Set in onCreate; LibConst reads it when first loaded. */
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(androapp_MainActivity.this, androapp_Second_Activity.class));
            }
        });
    }
}
