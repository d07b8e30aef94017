package com.raldarel.chat.common.helper

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Description：MD5 digests as lowercase 32-character hex text, and the request signature
 * <p>
 * Texts are digested as UTF-8; a null text digests as the empty text.
 */
object EncryptHelper {
    private const val BUFFER_SIZE = 8 * 1024

    /**
     * Digest of a text, e.g. for cache file names
     */
    @JvmStatic
    fun md5(content: String?): String {
        return toHex(MessageDigest.getInstance("MD5").digest((content ?: "").toByteArray(Charsets.UTF_8)))
    }

    /**
     * Digest of a text, e.g. for the login sign
     */
    @JvmStatic
    fun stringMD5(content: String?): String {
        return md5(content)
    }

    /**
     * Digest of a text, e.g. for request signatures
     */
    @JvmStatic
    fun getMD5Str(content: String?): String {
        return md5(content)
    }

    /**
     * Digest of a file's bytes; null when the file is missing or cannot be read
     */
    @JvmStatic
    fun calculateMD5(file: File?): String? {
        if (file == null || !file.isFile) {
            return null
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
            }
            toHex(digest.digest())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True when the file's digest equals md5, whatever the case of its letters
     */
    @JvmStatic
    fun checkMD5(md5: String?, file: File?): Boolean {
        if (md5.isNullOrEmpty()) {
            return false
        }
        val fileMd5 = calculateMD5(file) ?: return false
        return fileMd5.equals(md5, ignoreCase = true)
    }

    /**
     * The query parameter s of the chat's HTTP calls: md5(appId + time + secret)
     */
    @JvmStatic
    fun sign(appId: String?, time: Long, secret: String?): String {
        return md5((appId ?: "") + time + (secret ?: ""))
    }

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val value = b.toInt() and 0xff
            if (value < 0x10) {
                sb.append('0')
            }
            sb.append(Integer.toHexString(value))
        }
        return sb.toString()
    }
}
