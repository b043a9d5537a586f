/*
 * Starts the app the way the home screen does, through the launch intent the package manager gives
 * for this package, and checks that its start button leads to the photo picker.
 */
package com.miterex.LovePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miterex.LovePhotoFrame.MyArt.LibConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher activity, found by the package manager. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensAndLeadsToThePhotoPicker() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved from the manifest at run time, so the test follows
        // whichever activity is declared as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        // Read after setup(), so androapp_MainActivity.context, which LibConst reads when first
        // loaded, is already set.
        assertTrue(LibConst.APP_URL.endsWith("=com.miterex.LovePhotoFrame"));

        main.findViewById(R.id.btnStart).performClick();
        assertEquals(androapp_Second_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
