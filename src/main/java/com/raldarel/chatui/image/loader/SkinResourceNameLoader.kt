package com.raldarel.chatui.image.loader

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.resources.ChatResources
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * A [ModelLoader] that translates resource name models to Data using a
 * [SkinResourceNameFetcherFactory].
 *
 * @param Data The type of data the resource name will be translated to.
 */
class SkinResourceNameLoader<Data>
/**
 * Constructor for the loader that allows translations from resource names to Data.
 *
 * @param factory A factory that will translate resource names to Data types.
 */
(val factory: SkinResourceNameFetcherFactory<Data>) : ModelLoader<String, Data> {

    /**
     * Claims every String model, so this loader is offered all strings, including paths or URLs.
     */
    override fun handles(model: String): Boolean {
        return true
    }

    override fun buildLoadData(
            model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<Data> {
        // The cache key is the name alone. Width, height and options do not change it.
        return ModelLoader.LoadData(ObjectKey(model), factory.build(model))
    }

    /**
     * Supplies the fetcher for one name. The loader delegates all data access to it.
     */
    interface SkinResourceNameFetcherFactory<Data> {
        fun build(resName: String): DataFetcher<Data>
    }

    /** Factory for producing InputStreams from resource names.  */
    class StreamFactory : ModelLoaderFactory<String, InputStream>, SkinResourceNameFetcherFactory<InputStream> {
        override fun build(resName: String): DataFetcher<InputStream> {
            return StreamLocalResourceNameFetcher(resName)
        }

        /** No-op.  */
        override fun teardown() {
            // Do nothing.
        }

        /**
         * Each call returns a new loader backed by this same factory.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return SkinResourceNameLoader(this)
        }
    }

    /** Fetches an [InputStream] from a local resource name using [ChatResources].  */
    class StreamLocalResourceNameFetcher(private val resName: String) : DataFetcher<InputStream> {
        /**
         * Set by loadData and closed by cleanup. It stays null until a load opens it.
         */
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                // Only FileNotFoundException is passed to onLoadFailed. Anything else thrown here
                // is not caught.
                stream = ChatResources.resources.openRawResource(ContextHelper.appContext, resName)
                callback.onDataReady(stream)
            } catch (e: FileNotFoundException) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Failed to open Uri", e)
                }
                callback.onLoadFailed(e)
            }

        }

        override fun cleanup() {
            // Closing errors are dropped because the load has already finished.
            if (stream != null) {
                try {
                    close(stream)
                } catch (e: IOException) {
                    // Ignored.
                }
            }
        }

        @Throws(IOException::class)
        fun close(data: InputStream?) {
            data?.close()
        }

        /**
         * Opening happens synchronously inside loadData, so nothing is left in flight to cancel.
         */
        override fun cancel() {
            // Do nothing.
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }

        override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }

        companion object {
            const val TAG = "StreamLocalResourceName"
        }
    }

    companion object {
        const val TAG = "SkinResourceNameLoader"
    }
}
