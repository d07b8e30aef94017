/*
 * Small shared helpers: a camera-hardware check, a request signature made by MD5-hashing
 * concatenated strings, and bitmap rotation. Rotation hands off to bitmap2File, which JPEG-encodes
 * a bitmap and writes it under the app's files directory with a timestamp name.
 */
package com.raldarel.chatui.picture.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.gson.Gson;
import com.raldarel.chat.common.helper.EncryptHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    private static final String TAG = "Utils";

    private static Gson gson = new Gson();

    public static boolean checkCameraHardware(Activity activity) {
        // A null activity counts as having no camera rather than throwing.
        if (activity == null) return false;

        return activity.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static String sign(String content, String secret, String timestamp, String nonce) {

        // The concatenation order is part of the signature: content "a", secret "b", timestamp "1"
        // and nonce "2" hash the string "ab12", so any reordering changes the result.
        return EncryptHelper.getMD5Str(content + secret + timestamp + nonce);
    }

    public static File toturn(Context context, Bitmap bitmap, int angle){
        Matrix matrix = new Matrix();
        // The angle is in degrees; createBitmap with this matrix sizes the output to fit, so 90
        // turns a 100x50 bitmap into 50x100.
        matrix.postRotate(angle);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The rotated copy is what gets written, not the bitmap passed in.
        return bitmap2File(context,bitmap);
    }

    public static File bitmap2File(Context context, Bitmap bmp) {

        if (bmp == null || context == null) {
            return null;
        }
        File file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole JPEG is encoded in memory at quality 90 before the file is created.
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        FileOutputStream fos = null;
        // On a write error any partial file is deleted and null is returned.
        // Two calls in the same millisecond target the same file name.
        try {
            file = new File(context.getFilesDir(), System.currentTimeMillis() + ".jpg");
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.close();
            baos.close();
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            // Closing again here covers the case where the write threw before the close calls in
            // the try block ran.
            try {

                if (fos != null) {
                    fos.close();
                }

                baos.close();
            } catch (IOException e) {
                return file;
            }
        }

        return file;
    }

}
