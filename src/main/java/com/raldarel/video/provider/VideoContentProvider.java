/*
 * Serves files to other components through openAssetFile; query, getType, insert, delete and
 * update return null or 0. The last URI path segment names the file. It is looked up first in the
 * APK's bundled assets and then, under an assets/ prefix, inside the app's expansion zip.
 * getAuthority builds the URI prefix that callers put in front of that name.
 */
package com.raldarel.video.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.video.comm.obb.APKExpansionSupport;
import com.raldarel.video.comm.obb.ZipResourceFile;

import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoContentProvider extends ContentProvider {
    private static final String TAG = "VideoContentProvider";
    /**
     * Convenience overload that uses the calling context's own package name.
     */
    public static String getAuthority(Context context) {
        return getAuthority(context.getPackageName());
    }

    public static String getAuthority(String packageName) {
        return "content://" + packageName + ".VideoContentProvider";
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        // ContentProvider's default for this overload calls the five-argument query above, so the
        // result is null.
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        SDKLog.d(TAG, "openAssetFile uri:" + uri.toString() + ", mode:" + mode);
        AssetManager assets = getContext().getAssets();
        String path = uri.getLastPathSegment();
        if (path == null) {
            throw new FileNotFoundException();
        }

        AssetFileDescriptor fd = null;
        try {
            fd = assets.openFd(path);
        } catch (FileNotFoundException fileNotFoundException) {
            fd = openAssetFileFromObb("assets/" + path);

        } catch (IOException e) {
            SDKLog.e(TAG, "openAssetFile err:", e);
        }
        return fd;
    }
    private AssetFileDescriptor openAssetFileFromObb(String fileName) {
        AssetFileDescriptor fd = null;

        try {
            SDKLog.d(TAG, "openAssetFileFromObb fileName:" + fileName);
            String packageName = getContext().getPackageName();
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(packageName, 0);
            // The expansion zip is located with the installed versionCode as the first version
            // number and 0 as the second. A missing zip, a missing entry or any exception yields
            // null.
            ZipResourceFile zipFile = APKExpansionSupport.getAPKExpansionZipFile(getContext(), packageInfo.versionCode, 0);
            if (zipFile != null) {
                fd = zipFile.getAssetFileDescriptor(fileName);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "openAssetFileFromObb err:", e);
        }
        return fd;
    }

}
