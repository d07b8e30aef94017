package com.raldarel.chat.common.helper;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description：Small file and stream helpers
 */
public class IOUtils {
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * True when the path names an existing file or folder
     *
     * @param path
     * @return
     */
    public static boolean isFileExits(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return isFileExits(new File(path));
    }

    public static boolean isFileExits(File file) {
        return file != null && file.exists();
    }

    /**
     * Reads the stream to its end as text in the charset; the stream is not closed
     *
     * @param input
     * @param charset : e.g. "utf-8"
     * @return
     * @throws IOException
     */
    public static String toString(InputStream input, String charset) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toString(charset);
    }

    /**
     * Closes, ignoring null and any error from close
     *
     * @param closeable
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
