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
 * A [ModelLoader] that translates int resource id models to Data using a
 * [SkinResourceIdFetcherFactory].
 *
 * @param Data The type of data the resource id will be translated to.
 */
class SkinResourceIdLoader<Data>
/**
 * Constructor for the loader that allows translations from int resource ids to Data.
 *
 * @param factory A factory that will translate int resource ids to Data types.
 */
(val factory: SkinResourceIdFetcherFactory<Data>) : ModelLoader<Int, Data> {

    /**
     * Claims every int model, so this loader is offered all int ids.
     */
    override fun handles(model: Int): Boolean {
        return true
    }

    override fun buildLoadData(
            model: Int, width: Int, height: Int, options: Options): ModelLoader.LoadData<Data> {
        // The cache key is the id alone. Width, height and options do not change it.
        return ModelLoader.LoadData(ObjectKey(model), factory.build(model))
    }

    /**
     * Supplies the fetcher for one id. The loader delegates all data access to it.
     */
    interface SkinResourceIdFetcherFactory<Data> {
        fun build(resId: Int): DataFetcher<Data>
    }

    /** Factory for producing InputStreams from int resource ids.  */
    class StreamFactory : ModelLoaderFactory<Int, InputStream>, SkinResourceIdFetcherFactory<InputStream> {
        override fun build(resId: Int): DataFetcher<InputStream> {
            return StreamLocalResourceIdFetcher(resId)
        }

        /** No-op.  */
        override fun teardown() {
            // Do nothing.
        }

        /**
         * Each call returns a new loader backed by this same factory.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Int, InputStream> {
            return SkinResourceIdLoader(this)
        }
    }

    /** Fetches an [InputStream] from a local resource id using [ChatResources].  */
    class StreamLocalResourceIdFetcher(val resId: Int) : DataFetcher<InputStream> {
        /**
         * Set by loadData and closed by cleanup. It stays null until a load opens it.
         */
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                // Only FileNotFoundException is passed to onLoadFailed. Anything else thrown here
                // is not caught.
                stream = ChatResources.resources.openRawResource(ContextHelper.appContext, resId)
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
            const val TAG = "StreamLocalResource"
        }
    }

    companion object {
        const val TAG = "SkinResourceIdLoader"
    }
}
