package com.miterex.LovePhotoFrame.Shape.lib.filters;

/**
 * Told the index of the filter that the user tapped in a FilterView16.
 */
public interface FilterLockListener {
    void onFilterSelected(int position);
}
