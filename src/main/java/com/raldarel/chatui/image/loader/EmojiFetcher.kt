/*
 * Loads an EmojiFile by handing it to a fetcher built from a String loader. A remote emoji that is
 * already downloaded is read from its local path; otherwise its url is used. A non-remote emoji
 * gets no fetcher and reports onLoadFailed. Cancel and cleanup are forwarded to the delegate once
 * it exists.
 */
package com.raldarel.chatui.image.loader

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.DataFetcher.DataCallback
import com.bumptech.glide.load.model.ModelLoader
import com.raldarel.chatui.emoji.EmojiFile
import java.io.FileNotFoundException

class EmojiFetcher<Data>(
    private val context: Context,
    private val stringDelegate: ModelLoader<String, Data>, private val model: EmojiFile,
    private val width: Int, private val height: Int, private val options: Options,
    private val dataClass: Class<Data>
) : DataFetcher<Data> {

    @Volatile
    private var isCancelled = false

    @Volatile
    private var delegate: DataFetcher<Data>? = null

    override fun loadData(priority: Priority, callback: DataCallback<in Data>) {
        try {
            var fetcher: DataFetcher<Data>? = null
            // Non-remote emoji fall through with a null fetcher and fail below.
            if (model.isRemote) {
                if (model.isDownload) {
                    val data = stringDelegate.buildLoadData(model.path, width, height, options)
                    fetcher = data?.fetcher
                } else {
                    val data = stringDelegate.buildLoadData(model.url, width, height, options)
                    fetcher = data?.fetcher
                }
            }

            if (fetcher != null) {
                delegate = fetcher
                // cancel() may run before the delegate is assigned. Storing the delegate first and
                // then checking the flag means the delegate gets that cancellation too, instead of
                // starting a load.
                if (isCancelled) {
                    cancel()
                } else {
                    fetcher.loadData(priority, callback)
                }
            } else {
                callback.onLoadFailed(IllegalArgumentException("Failed to build fetcher for: $model"))
            }
        } catch (e: FileNotFoundException) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        if (delegate != null) {
            delegate!!.cleanup()
        }
    }

    override fun cancel() {
        isCancelled = true
        if (delegate != null) {
            delegate!!.cancel()
        }
    }

    override fun getDataClass(): Class<Data> {
        return dataClass
    }

    /**
     * Reports REMOTE whether the path or the url was used.
     */
    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
