/*
 * Holds shared string constants: an app store listing address built from the package name, an
 * intent extra key, and a share message ending with that address. APP_URL reads the package name
 * from the main activity's static context when this class first loads, so that context must
 * already be set before any field here is used.
 */
package com.miterex.LovePhotoFrame.MyArt;

import com.miterex.LovePhotoFrame.androapp_MainActivity;

public class LibConst {

    public static String APP_URL = "https://play.google.com/store/apps/details?id=" + androapp_MainActivity.context.getPackageName();
    public static String INT_STOREPATH = "storePath";
    public static String SHARE_APP = "Hey Friends see this amazing app for photo editing mazic. Download this amazing app and have fun with your pic : \n\n" + APP_URL;
}
