/*
 * Reads a zip archive as a stream, entry by entry, and writes each entry into a target folder. Any
 * entry whose canonical path would fall outside that folder stops the extraction. Every IO failure
 * is logged and turned into false.
 */
package com.torrania.master.cards.clash.android.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Extracts the game's zip archives. */
public class ZipResourceFile {
    /**
     * Extracts every entry of zipFile into folderPath, making folders and overwriting files. False
     * when the file cannot be read or holds no zip entry.
     */
    public static boolean unZip(String zipFile, String folderPath) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            boolean any = false;
            byte[] buffer = new byte[8192];
            // Canonical form resolves ".." parts and links, so the prefix check below compares
            // real locations.
            String root = new File(folderPath).getCanonicalPath();
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                any = true;
                File out = new File(folderPath, entry.getName());
                String outPath = out.getCanonicalPath();
                // The separator suffix keeps a sibling folder from passing. For example, with root
                // /data/out, the path /data/out2/a starts with "/data/out" but not with
                // "/data/out/".
                if (!outPath.equals(root) && !outPath.startsWith(root + File.separator)) {
                    throw new IOException("entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Makes the parent folders even when the zip lists no directory entry for them.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // read returns -1 at the end of the current entry, which ends the copy for
                    // that entry.
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return any;
        } catch (IOException e) {
            // Files written before the failure stay on disk; the caller only sees false.
            LogUtil.d("ZipResourceFile", "unZip " + zipFile + ": " + e.getMessage());
            return false;
        }
    }
}
