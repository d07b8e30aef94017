package com.raldarel.video.comm.obb;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Finds the app's APK expansion files (OBB) in its obb folder:
 * main.&lt;mainVersion&gt;.&lt;package&gt;.obb and patch.&lt;patchVersion&gt;.&lt;package&gt;.obb
 */
public class APKExpansionSupport {

    /**
     * The main file, with the patch file laid over it when patchVersion &gt; 0 and it exists; null
     * when neither file is there.
     *
     * @param ctx
     * @param mainVersion  : the version code the main file was made for, 0 for none
     * @param patchVersion : the version code the patch file was made for, 0 for none
     * @return
     * @throws IOException : a file that is there but cannot be read as a zip
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        File obbDir = ctx.getObbDir();
        if (obbDir == null) {
            return null;
        }
        String packageName = ctx.getPackageName();
        ZipResourceFile zipFile = null;
        if (mainVersion > 0) {
            File main = new File(obbDir, "main." + mainVersion + "." + packageName + ".obb");
            if (main.isFile()) {
                zipFile = new ZipResourceFile(main.getPath());
            }
        }
        if (patchVersion > 0) {
            File patch = new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb");
            if (patch.isFile()) {
                if (zipFile == null) {
                    zipFile = new ZipResourceFile(patch.getPath());
                } else {
                    zipFile.addPatchFile(patch.getPath());
                }
            }
        }
        return zipFile;
    }
}
