/*
 * Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (chrisbanes/PhotoView), which no
 * registry serves.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Called for a single tap on the shown picture.
 */
public interface OnPhotoTapListener {
    /**
     * @param view the tapped view
     * @param x    where the tap fell, as a fraction (0..1) of the picture's width
     * @param y    where the tap fell, as a fraction (0..1) of the picture's height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
