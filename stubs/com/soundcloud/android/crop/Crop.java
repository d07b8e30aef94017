/*
 * Stand-in for com.soundcloud.android.crop.Crop (jdamcd/android-crop): the served artifact's
 * overloads refer to android.support.v4.app.Fragment, which is not on this project's class path.
 */
package com.soundcloud.android.crop;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Builder for a crop request: the source picture, where the crop goes, the aspect and the largest
 * size. The crop runs in {@link CropImageActivity}, which returns to the fragment with
 * {@link #REQUEST_CROP}; {@link #getOutput(Intent)} reads the cropped picture's Uri from the result.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_PICK = 9162;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";
    static final String EXTRA_ERROR = "error";

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    /**
     * @param source      the picture to crop
     * @param destination where the cropped picture is written
     */
    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * Crops to a square.
     */
    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    /**
     * Scales the crop down, keeping its aspect, so that it fits in width x height pixels.
     */
    public Crop withMaxSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_X, width);
        cropIntent.putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    /**
     * Starts the crop; the result comes back to the fragment's onActivityResult with
     * {@link #REQUEST_CROP}.
     */
    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(cropIntent);
        intent.setClass(context, CropImageActivity.class);
        return intent;
    }

    /**
     * The Uri of the cropped picture in a crop result, or null.
     */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    /**
     * Opens the system picture picker; the result comes back with {@link #REQUEST_PICK}.
     */
    public static void pickImage(Context context, Fragment fragment) {
        pickImage(context, fragment, REQUEST_PICK);
    }

    /**
     * Opens the system picture picker; the result, whose data is the picked picture's Uri, comes
     * back with this request code.
     */
    public static void pickImage(Context context, Fragment fragment, int requestCode) {
        try {
            fragment.startActivityForResult(getImagePicker(), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No image source available", Toast.LENGTH_SHORT).show();
        }
    }

    private static Intent getImagePicker() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }
}
