package com.raldarel.video.comm.obb;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

/**
 * The entries of one or more zip files (an APK expansion file and its patches), opened in place
 * <p>
 * Only the central directory is read; an entry's bytes are handed out as a file descriptor with
 * the offset and length of its data, so a stored (not compressed) entry can be played straight
 * from the zip. A file added later overrides the entries of the same name in the earlier ones.
 */
public class ZipResourceFile {
    private static final int END_OF_CENTRAL_DIRECTORY_SIGNATURE = 0x06054b50;
    private static final int CENTRAL_DIRECTORY_SIGNATURE = 0x02014b50;
    private static final int LOCAL_HEADER_SIGNATURE = 0x04034b50;
    private static final int END_OF_CENTRAL_DIRECTORY_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final int CENTRAL_DIRECTORY_HEADER_SIZE = 46;
    private static final int LOCAL_HEADER_SIZE = 30;
    private static final int METHOD_STORED = 0;

    private final HashMap<String, Entry> entries = new HashMap<>();

    public ZipResourceFile(String zipFileName) throws IOException {
        addPatchFile(zipFileName);
    }

    /**
     * Reads the entries of another zip; they replace the entries of the same name read before.
     *
     * @param zipFileName
     * @throws IOException
     */
    public void addPatchFile(String zipFileName) throws IOException {
        File file = new File(zipFileName);
        try (RandomAccessFile zip = new RandomAccessFile(file, "r")) {
            long length = zip.length();
            if (length < END_OF_CENTRAL_DIRECTORY_SIZE) {
                throw new IOException("Not a zip file: " + zipFileName);
            }
            // The end record sits in the last 22 bytes plus the archive comment, at most 64 KiB.
            int tailSize = (int) Math.min(length, END_OF_CENTRAL_DIRECTORY_SIZE + MAX_COMMENT_SIZE);
            byte[] tail = new byte[tailSize];
            zip.seek(length - tailSize);
            zip.readFully(tail);
            int end = -1;
            for (int i = tailSize - END_OF_CENTRAL_DIRECTORY_SIZE; i >= 0; i--) {
                if (readInt(tail, i) == END_OF_CENTRAL_DIRECTORY_SIGNATURE) {
                    end = i;
                    break;
                }
            }
            if (end < 0) {
                throw new IOException("End of central directory not found: " + zipFileName);
            }
            int count = readShort(tail, end + 10);
            long directorySize = readInt(tail, end + 12) & 0xffffffffL;
            long directoryOffset = readInt(tail, end + 16) & 0xffffffffL;
            if (directoryOffset + directorySize > length) {
                throw new IOException("Bad central directory: " + zipFileName);
            }

            byte[] directory = new byte[(int) directorySize];
            zip.seek(directoryOffset);
            zip.readFully(directory);
            byte[] localHeader = new byte[LOCAL_HEADER_SIZE];
            int position = 0;
            for (int i = 0; i < count; i++) {
                if (position + CENTRAL_DIRECTORY_HEADER_SIZE > directory.length
                        || readInt(directory, position) != CENTRAL_DIRECTORY_SIGNATURE) {
                    throw new IOException("Bad central directory entry " + i + ": " + zipFileName);
                }
                int method = readShort(directory, position + 10);
                long uncompressedSize = readInt(directory, position + 24) & 0xffffffffL;
                int nameLength = readShort(directory, position + 28);
                int extraLength = readShort(directory, position + 30);
                int commentLength = readShort(directory, position + 32);
                long localHeaderOffset = readInt(directory, position + 42) & 0xffffffffL;
                String name = new String(directory, position + CENTRAL_DIRECTORY_HEADER_SIZE, nameLength, "UTF-8");
                position += CENTRAL_DIRECTORY_HEADER_SIZE + nameLength + extraLength + commentLength;

                // The data follows the local header, whose name and extra fields may differ in
                // length from the central directory's.
                zip.seek(localHeaderOffset);
                zip.readFully(localHeader);
                if (readInt(localHeader, 0) != LOCAL_HEADER_SIGNATURE) {
                    throw new IOException("Bad local header of " + name + ": " + zipFileName);
                }
                long dataOffset = localHeaderOffset + LOCAL_HEADER_SIZE
                        + readShort(localHeader, 26) + readShort(localHeader, 28);
                entries.put(name, new Entry(file, method, dataOffset, uncompressedSize));
            }
        }
    }

    /**
     * The entry's data as a file descriptor with offset and length; null when there is no such
     * entry or it is compressed, since compressed bytes cannot be read in place.
     *
     * @param assetPath : the path inside the zip, e.g. "assets/intro.mp4"
     * @return
     */
    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
        Entry entry = entries.get(assetPath);
        if (entry == null || entry.method != METHOD_STORED) {
            return null;
        }
        try {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(entry.zipFile, ParcelFileDescriptor.MODE_READ_ONLY);
            return new AssetFileDescriptor(pfd, entry.dataOffset, entry.uncompressedSize);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private static int readShort(byte[] data, int offset) {
        return (data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8);
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff)
                | ((data[offset + 1] & 0xff) << 8)
                | ((data[offset + 2] & 0xff) << 16)
                | ((data[offset + 3] & 0xff) << 24);
    }

    private static final class Entry {
        final File zipFile;
        final int method;
        final long dataOffset;
        final long uncompressedSize;

        Entry(File zipFile, int method, long dataOffset, long uncompressedSize) {
            this.zipFile = zipFile;
            this.method = method;
            this.dataOffset = dataOffset;
            this.uncompressedSize = uncompressedSize;
        }
    }
}
