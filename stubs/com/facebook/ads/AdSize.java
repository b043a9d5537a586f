// Stand-in for the ad network's AdSize: ad services are not rebuilt here.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}
