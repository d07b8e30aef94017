package com.raldarel.chatui.resources

import android.util.Base64
import android.util.Base64InputStream

import com.raldarel.chat.log.SDKLog

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns the downloaded skin file, Base64 text, into the skin package (a zip/APK with md5.txt)
 * that ResourceUpdate checks and the skin loader opens. The package is written next to the
 * target and renamed into place, so a failed unpack never leaves a half-written package; the
 * downloaded file is deleted once the package is in place.
 */
class Base64SkinUnPackage(private val source: File, private val target: File) {

    companion object {
        private const val TAG = "Base64SkinUnPackage"
        private const val BUFFER_SIZE = 8 * 1024
    }

    @Throws(IOException::class)
    fun unpackSkin() {
        if (!source.isFile) {
            throw IOException("skin file not found: $source")
        }
        target.parentFile?.mkdirs()
        val unpacking = File(target.parentFile, target.name + ".unpack")
        try {
            Base64InputStream(FileInputStream(source), Base64.DEFAULT).use { input ->
                FileOutputStream(unpacking).use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                    output.fd.sync()
                }
            }
            if (target.exists() && !target.deleteRecursively()) {
                throw IOException("can not replace skin: $target")
            }
            if (!unpacking.renameTo(target)) {
                throw IOException("can not rename $unpacking to $target")
            }
        } finally {
            if (unpacking.exists()) {
                unpacking.delete()
            }
        }
        SDKLog.d(TAG, "unpackSkin source: $source, target: $target, size: ${target.length()}")
        source.delete()
    }
}
