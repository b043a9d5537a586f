package com.miterex.LovePhotoFrame.Shape.Editor;

/**
 * The filters offered on the shape screen, in strip order. filterItems holds the label of the
 * entry at the same index; the first entry leaves the photo as it is.
 */
public class FilterTable {
    public static final String[] filterItems = {"Original", "Grayscale", "Sepia", "Invert"};

    public static final FilterEntry[] filterEntries = {
            new FilterEntry(new float[]{
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0}),
            new FilterEntry(new float[]{
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0,
                    0, 0, 0, 1, 0}),
            new FilterEntry(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0}),
            new FilterEntry(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0}),
    };
}
