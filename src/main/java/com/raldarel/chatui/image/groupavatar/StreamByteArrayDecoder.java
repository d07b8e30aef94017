/*
 * Reads a whole file or stream into a byte array in 1 KB chunks and closes the input stream itself
 * once done.
 */
package com.raldarel.chatui.image.groupavatar;

import com.raldarel.chat.log.SDKLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamByteArrayDecoder {
    private static final String TAG = "StreamByteArrayDecoder";

    public byte[] decode(File resource) throws Exception {
        return decode(new FileInputStream(resource));
    }

    /**
     * Takes ownership of inputStream and closes it in every case. A read IOException yields an
     * empty array rather than null, which CombineBitmapUtil.bytes2Bitmap turns into a null Bitmap.
     * An IOException from close in the finally block still escapes.
     */
    public byte[] decode(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = null;
        byte[] buffer = new byte[1024];
        try {
            outputStream = new ByteArrayOutputStream();
            do {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            } while (true);
            outputStream.flush();
            return outputStream.toByteArray();
        } catch (IOException e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "Failed to decode data from the InputStream", e);
            }
            return new byte[0];
        } finally {
            if (inputStream != null) inputStream.close();
            if (outputStream != null) outputStream.close();
        }
    }
}
