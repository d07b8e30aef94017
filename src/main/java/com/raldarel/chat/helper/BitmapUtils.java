/*
 * Turns images referenced by content URIs into size-limited JPEG files and saves bitmaps to the
 * device gallery. compressFile and getImageThumbnail both go through compressImageBySize to get a
 * downsampled Bitmap, encode it as JPEG into a ByteArrayOutputStream, then hand bitmap and bytes
 * to bitmap2File. bitmap2File writes to the path supplied by the chat manager's file transfer and
 * recycles the bitmap, so callers must not reuse it. saveBitmap2file picks a MediaStore-only path
 * on API levels above P and a direct-file-plus-scan path on older ones.
 */
package com.raldarel.chat.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;
import com.soundcloud.android.crop.CropUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Resolved once when the class loads and used only by the pre-Q gallery save path.
     */
    private static final String SD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    /**
     * 压缩图片(大小和质量都在限制范围内)
     *
     * @param context 上下文
     * @param uri     原图片uri
     * @param maxKb   最大的大小(kb)
     * @return 返回非"null"app可用的路径
     */
    public static String compressFile(final Context context, final Uri uri, final int maxKb) {
        String path = null;
        // A non-positive size limit is rejected up front, so the quality loop below always has a
        // positive target.
        if (uri == null || context == null || maxKb <= 0) {
            return null;
        }
        // The resolved file is used only as an existence check; decoding below still reads through
        // the URI.
        File realFile = CropUtil.getFromMediaUri(context, context.getContentResolver(), uri);
        if (realFile == null || !realFile.exists()) {
            return null;
        }

        // Fixed 720x1280 bounds cap the pixel count before quality is lowered, so the loop mostly
        // has to trim encoding size rather than resolution.
        Bitmap bitmap = compressImageBySize(uri, context.getContentResolver(), 720, 1280);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality starts at 80 and drops by 10 per pass, so at most eight re-encodes follow (70
        // down to 0).
        int quality = 80;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Integer division by 1024 means a 200.9 KB result counts as 200 KB. Example: maxKb 200
        // and 350 KB at quality 80 retries at 70, then 60, until it fits. At quality 0 the loop
        // stops even if the data is still too large, and that last encoding is saved.
        while (baos.toByteArray().length / 1024 > maxKb && quality > 0) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // bitmap2File recycles the bitmap and closes baos, so neither is touched after this call.
        File file = bitmap2File(bitmap, baos);
        if (file != null) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * 根据宽和高产生缩略图
     *
     * @param uri       图片uri
     * @param maxWidth  宽
     * @param maxHeight 高
     * @return 返回非"null"app可用的路径
     */
    public static String getImageThumbnail(final Uri uri, final ContentResolver resolver, final int maxWidth, final int maxHeight) {
        String path = null;
        // Any null input or non-positive bound returns null instead of a path.
        if (uri == null || resolver == null || maxWidth <= 0 || maxHeight <= 0) {
            return null;
        }
        Bitmap bitmap = compressImageBySize(uri, resolver, maxWidth, maxHeight);
        File file = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A single pass at quality 80, with no size cap, unlike compressFile.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            file = bitmap2File(bitmap, baos);
        }
        if (file != null) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * 根据图片具体的宽高进行缩放（保持比例进行对应的压缩），
     * 先读取图片边界，计算好比例之后再去 decodeFileDescriptor 生成Bitmap
     *
     * @param uri       图片uri
     * @param maxWidth  宽
     * @param maxHeight 高
     * @return 返回一个缩减后的Bitmap
     */
    private static Bitmap compressImageBySize(final Uri uri, final ContentResolver resolver, final int maxWidth, final int maxHeight) {
        // Returns a Bitmap downsampled by an integer factor so that neither side is far above the
        // requested bounds, or null if the URI can't be opened or decoded.
        if (uri == null || resolver == null) {
            return null;
        }
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileDescriptor fileDescriptor = null;
        try {
            // Opening failures are logged and leave fileDescriptor null, which ends the method
            // with null below.
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            }
        } catch (FileNotFoundException e) {
            SDKLog.e(TAG, "compressImageBySize err:", e);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "compressImageBySize  e:" + e);
            }
        }
        if (fileDescriptor == null) {
            if (fileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image dimensions into options, without allocating pixel
            // memory.
            options.inJustDecodeBounds = true;
            Bitmap b = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            int h = options.outHeight;
            int w = options.outWidth;
            // Integer ratios round down. Example: 3000x4000 against 720x1280 gives 4 and 3, so the
            // larger, 4, is used. An image smaller than the bounds gives 0, which is then clamped
            // to 1.
            int beWidth = w / maxWidth;//宽缩放的比例
            int beHeight = h / maxHeight;//高缩放的比例
            int beTotal = Math.max(beWidth,beHeight);
            // inSampleSize below 1 is not a valid reduction, so 1 keeps the full size.
            options.inSampleSize = beTotal > 0 ? beTotal : 1;
            options.inJustDecodeBounds = false;
            // 释放的时候做空检测
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }

            // Second pass decodes real pixels at the chosen sample size, from the same descriptor.
            return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "compressImageBySize  e:" + e);
            }
            return null;
        } finally {
            // The descriptor is closed on both the success and the exception path, after the
            // decode has consumed it.
            if (fileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * 保存bitmap 文件
     *
     * @param bmp bitmap
     * @param baos 压缩后的图片数据
     * @return 保存的文件
     */
    public static File bitmap2File(Bitmap bmp, ByteArrayOutputStream baos) {
        if (bmp == null || baos == null) {
            return null;
        }
        FileOutputStream outStream = null;
        File file = null;
        try {
            // The output path comes from the chat manager's file transfer, so where the file lands
            // is decided there, not here.
            file = new File(ChatManager.getInstance().getFileTransfer().getImageOutPath());
            outStream = new FileOutputStream(file);
            outStream.write(baos.toByteArray());
            outStream.close();
            baos.close();
        } catch (Exception e) {
            SDKLog.e(TAG, e.getMessage());
            // On any write failure the partial file is removed and null is returned, so callers
            // see either a complete file or nothing.
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
                // The bitmap is recycled on every path, including failure, which is why callers
                // pass bitmaps they own and no longer need.
                if (bmp != null && (!bmp.isRecycled())) {
                    bmp.recycle();
                }
            } catch (IOException e) {
                SDKLog.e(TAG, e.getMessage());
            }
        }
        return file;
    }

    /**
     * A random UUID gives each saved gallery image its own name, so repeated saves don't overwrite
     * each other.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    public static boolean saveBitmap2file(Bitmap bmp, Context context) {
        // Above P (API 29 and later) the MediaStore path is used, and no direct file path is
        // needed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return saveBitmap2fileNew(bmp, context);
        }
        return saveBitmap2fileOld(bmp, context);
    }

    private static boolean saveBitmap2fileOld(Bitmap bmp, Context context) {
        String filename = generateFileName() + ".JPEG";
        // Returns false only when external storage isn't mounted; later write and insert errors
        // are logged and the method still returns true.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File file = new File(SD_PATH, filename);
        FileOutputStream out = null;
        try {
            // Creates the Pictures directory if it's missing before opening the stream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "saveBitmap2file  e:" + e);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.e(TAG, "saveBitmap2file  e:" + e);
                    }
                }
            }
        }
        try {
            // Registers the written file by its absolute path (the DATA column) so it appears in
            // the media database.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            //通知媒体库更新文件夹
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "saveBitmap2file  e:" + e);
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + SD_PATH + "/" + filename)));
        // The media-scanner broadcast for the new file has been sent just above, after the
        // MediaStore insert.
        return true;
    }

    private static boolean saveBitmap2fileNew(Bitmap bitmap, Context context) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        ContentValues values = new ContentValues();

        String filename = generateFileName() + ".JPEG";

        // Only a display name and MIME type are given; MediaStore chooses the storage location.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // A null row URI means MediaStore refused the insert, and nothing has been written.
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (insert == null) {
            return false;
        }
        OutputStream os = null;
        try {
            // Opening the row's stream can fail with FileNotFoundException, which returns false;
            // the stream is closed in finally either way.
            os = resolver.openOutputStream(insert);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (FileNotFoundException e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "saveBitmap2fileNew  e:" + e);
            }
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.e(TAG, "saveBitmap2fileNew  e:" + e);
                }
            }
        }
        return true;
    }
}
