/*
 * Stand-in for com.soundcloud.android.crop.CropImageActivity (jdamcd/android-crop), which is
 * replaced here as a whole; see Crop. Unlike the library's activity this one has no crop frame to
 * drag: it crops the centre of the picture to the requested aspect.
 * Manifest: <activity android:name="com.soundcloud.android.crop.CropImageActivity"
 * android:exported="false" android:theme="@android:style/Theme.Translucent.NoTitleBar" />
 */
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picture given as the intent data: turns it upright by its EXIF orientation, takes the
 * largest centred region of the requested aspect (the whole picture when no aspect is given),
 * scales it down to the maximum size and writes it to the output Uri (PNG when the output path
 * ends in .png, JPEG otherwise). Finishes with RESULT_OK and the output Uri, or with
 * {@link #RESULT_ERROR} and the exception under "error".
 */
public class CropImageActivity extends Activity {
    private static final String TAG = "CropImageActivity";

    public static final int RESULT_ERROR = 404;

    /** Largest side decoded before cropping when no maximum size is given. */
    private static final int DEFAULT_MAX_DECODE_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri source = intent.getData();
        final Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (source == null || output == null) {
            finishWithError(new IllegalArgumentException("Crop needs a source and an output Uri"));
            return;
        }
        final int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        final int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        final int maxX = intent.getIntExtra(Crop.EXTRA_MAX_X, 0);
        final int maxY = intent.getIntExtra(Crop.EXTRA_MAX_Y, 0);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    crop(source, output, aspectX, aspectY, maxX, maxY);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
                            finish();
                        }
                    });
                } catch (final Exception | OutOfMemoryError e) {
                    Log.e(TAG, "crop failed", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishWithError(e);
                        }
                    });
                }
            }
        }, "crop-image").start();
    }

    private void finishWithError(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, error));
        finish();
    }

    private void crop(Uri source, Uri output, int aspectX, int aspectY, int maxX, int maxY)
            throws IOException {
        int rotation = CropUtil.getExifRotation(this, getContentResolver(), source);
        BitmapFactory.Options bounds = CropUtil.getPictureOptions(source, getContentResolver());
        if (bounds == null || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot read picture " + source);
        }

        // Decode at the smallest power-of-two reduction that still covers the wanted size.
        int wanted = Math.max(maxX, maxY) > 0 ? Math.max(maxX, maxY) : DEFAULT_MAX_DECODE_SIZE;
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (shortSide / (sampleSize * 2) >= wanted) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap picture;
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open picture " + source);
        }
        try {
            picture = BitmapFactory.decodeStream(in, null, decodeOptions);
        } finally {
            in.close();
        }
        if (picture == null) {
            throw new IOException("Cannot decode picture " + source);
        }

        if (rotation != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(rotation);
            Bitmap upright = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), rotate, true);
            if (upright != picture) {
                picture.recycle();
            }
            picture = upright;
        }

        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        float scale = 1f;
        if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
            scale = Math.min((float) maxX / cropWidth, (float) maxY / cropHeight);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap cropped = Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight, matrix, true);
        if (cropped != picture) {
            picture.recycle();
        }

        String path = output.getPath();
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new IOException("Cannot write " + output);
        }
        try {
            if (!cropped.compress(format, 90, out)) {
                throw new IOException("Cannot encode the crop to " + output);
            }
        } finally {
            out.close();
            cropped.recycle();
        }
    }
}
