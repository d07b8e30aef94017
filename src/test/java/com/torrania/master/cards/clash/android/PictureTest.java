/*
 * Checks the camera and photo-album routes of AndroidManager. Each route starts an activity for
 * result, and the test plays the result back through ShadowActivity. The picture then reaches the
 * engine as a BroadcastLuaMessage whose pars is a file path. The camera test registers a camera
 * activity so the capture intent resolves and writes a real JPEG where the FileProvider output URI
 * points. It then expects a compressed copy to exist and the original to be gone. The album test
 * installs Gallery as the provider behind the returned content URI.
 */
package com.torrania.master.cards.clash.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        EngineMessages.capture();
        activity = AppStart.launch(null).get();
    }

    /** A gallery's pictures, for the tests only: each row gives its file path. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {"/storage/pictures/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes play no part in these tests: insert returns no URI, and delete and update
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private String picture(String event) throws Exception {
        // Waits at most 100 rounds of 20 ms, draining the main looper each round, for a
        // BroadcastLuaMessage, in case it arrives only after other threads and posted tasks run.
        // After that wait it checks the event name and returns pars, which holds the picture path.
        for (int i = 0; i < 100 && EngineMessages.last("BroadcastLuaMessage") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject message = new JSONObject(EngineMessages.last("BroadcastLuaMessage"));
        assertEquals(event, message.getString("event"));
        return message.getString("pars");
    }

    @Test
    public void aCameraPictureComesBackCompressed() throws Exception {
        // Registers a camera activity with the package manager so an ACTION_IMAGE_CAPTURE intent
        // resolves and the capture can be started.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        AndroidManager.OpenCamaraTakePicture();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1551, capture.requestCode);
        // The output URI is issued by the app's FileProvider; its last segment is the file name
        // inside the external Pictures directory, which is where the test writes the shot.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.torrania.master.cards.clash.android.fileprovider", output.getAuthority());
        File taken = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(taken)) {
            // A 1600x1200 JPEG at quality 90 gives the code a real, decodable image to work on.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // Delivering RESULT_OK starts the handling; the path that comes back names the compressed
        // file, and the original taken file is expected to be deleted.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        File compressed = new File(picture("Camara_Picture"));
        assertTrue(compressed.exists());
        assertFalse(taken.exists());
    }

    @Test
    public void anAlbumPictureComesBackAsItsPath() throws Exception {
        // Registers Gallery under the authority gallery, which matches the URI returned as the
        // pick result below.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        AndroidManager.OpenPhotoAlbumSelectSinglePicture();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1552, pick.requestCode);
        // The album is opened with ACTION_PICK_IMAGES, the system photo picker action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/42")));
        assertEquals("/storage/pictures/42.jpg", picture("PhotoAlbum_Picture"));
    }
}
