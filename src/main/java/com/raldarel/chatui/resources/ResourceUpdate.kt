/*
 * Manages the skin package cached under the cache directory's resources folder, with its file
 * named by the md5 of its URL. checkUpdate decides whether to download by comparing the md5 at the
 * end of the URL with the md5.txt entry inside the cached zip. update downloads to a TMP_ path and
 * unpacks it to the final path. clear deletes the cached package and reports the skin error.
 */
package com.raldarel.chatui.resources

import android.content.Context

import com.raldarel.chat.common.helper.EncryptHelper
import com.raldarel.chat.common.helper.IOUtils
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.manager.ChatManager

import io.reactivex.Single

import java.io.File
import java.util.zip.ZipFile

class ResourceUpdate {
    companion object {
        private const val TAG = "ResourceUpdate"
        private const val RESOURCES_DIR = "resources"
    }

    fun checkUpdate(context: Context, url: String): Boolean {
        try {
            val filePath = getResourcePath(context, url)
            SDKLog.d(TAG, "checkUpdate url: $url, filePath: $filePath")

            return if (filePath.isEmpty()) {
                true
            } else {
                val file = File(filePath)

                // No cached package means a download is needed.
                if (IOUtils.isFileExits(file) == false) {
                    true
                } else {
                    // The expected md5 is whatever follows the last hyphen, e.g. a URL ending in
                    // pack-9f3c expects 9f3c; a URL with no hyphen keeps the cached file
                    // unchecked.
                    val index = url.lastIndexOf("-")
                    if ((index < 0 || index >= url.length)) {
                        false
                    } else {
                        val md5 = url.substring(index+1)
                        !checkMd5(md5, file)
                    }
                }
            }
        } catch (e: Exception) {
            // Any error here means a fresh download.
            SDKLog.e(TAG, "checkUpdate err: ", e)
            return true
        }
    }

    private fun checkMd5(md5: String, file: File): Boolean {
        try {
            return ZipFile(file).use { zipFile ->
            val entry = zipFile.getEntry("md5.txt")

            if (entry == null) {
                // A package with no md5.txt is deleted and reported as a mismatch, so checkUpdate
                // asks for a new download.
                file.deleteRecursively()
                SDKLog.d(TAG, "checkMd5 file: $file not found md5 file!")
                return false
            }

            val fileMd5 = zipFile.getInputStream(entry).use { IOUtils.toString(it, "utf-8") }
            SDKLog.d(TAG, "checkMd5 fileMd5: $fileMd5, md5: $md5")
            // An exact string match, so any extra whitespace in md5.txt counts as a mismatch; an
            // unreadable zip also ends as false.
            fileMd5 == md5
            }
        } catch (e: Exception) {
            SDKLog.e(TAG, "checkUpdate err: ", e)
            return false
        }
    }

    fun update(context: Context, url: String): Single<Boolean> {
        val resourceTmpPath = getResourcePath(context, url, temp = true)
        SDKLog.d(TAG, "update url: $url, resourceTmpPath: $resourceTmpPath")

        // The map step runs only when the download emits; download errors pass on as errors for
        // the caller to retry.
        return ChatManager.getInstance()
            .getFileTransfer()
            .downloadFile(url, resourceTmpPath)
            .map {
                try {
                    if (it) {
                        val resourcePath = getResourcePath(context, url)
                        SDKLog.d(TAG, "update oldFile: ${File(resourceTmpPath)}, newFile: ${File(resourcePath)}")
                        val unpackSkin = Base64SkinUnPackage(File(resourceTmpPath), File(resourcePath))


                        unpackSkin.unpackSkin()
                        SDKLog.d(TAG, "update unpackSkin")
                        // True only when the download reported success and unpacking did not
                        // throw; every other case maps to false.
                        return@map true
                    }
                } catch (e: Throwable) {
                    SDKLog.e(TAG, "renameTo err: ", e)
                }
                return@map false
            }
    }

    fun clear(context: Context?, url: String?) {
        if (context == null || url == null) {
            return
        }

        val resourcePath = getResourcePath(context, url)
        // A missing file ends here without reporting, so an error is reported only when a cached
        // package was actually there.
        if (resourcePath.isNotEmpty()) {
            val file = File(resourcePath)
            if (!IOUtils.isFileExits(file)) {
                return
            }

            SDKLog.d(TAG, "clear file: $file, url: $url")

            if (!file.deleteRecursively()) {
                SDKLog.e(TAG, "clear file: $file failed!!!")
            }

            // Reported even when deleting the file fails.
            ChatManager.getInstance().getDot().dotSkinError(resourcePath, url)
        }
    }

    fun getResourcePath(context: Context, url: String?, temp: Boolean = false): String {
        val cacheDir = ChatManager.getInstance().getPersistence().getCacheDir(context)
        val dir = File(cacheDir, "resources")
        // The same URL always maps to the same name, so a new package needs a new URL, and the
        // temporary file only adds a TMP_ prefix.
        val name = EncryptHelper.md5(url)
        val file = if (temp) {
            File(dir, "TMP_$name")
        } else {
            File(dir, name)
        }

        return file.absolutePath
    }
}
