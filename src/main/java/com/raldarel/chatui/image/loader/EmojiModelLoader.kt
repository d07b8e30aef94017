/*
 * Chooses the data source for an EmojiFile. Remote emoji go to the String loader, using the local
 * path once downloaded and the url otherwise. Other emoji are fetched by the skin resource name
 * factory, keyed by path.
 */
package com.raldarel.chatui.image.loader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.raldarel.chatui.emoji.EmojiFile
import java.io.InputStream

class EmojiModelLoader<Data>(
    private val stringLoader: ModelLoader<String, Data>,
    private val factory: SkinResourceNameLoader.SkinResourceNameFetcherFactory<Data>
) : ModelLoader<EmojiFile, Data> {
    override fun buildLoadData(
        model: EmojiFile,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Data>? {

        return if (model.isRemote) {
            if (model.isDownload) {
                stringLoader.buildLoadData(model.path, width, height, options)
            } else {
                stringLoader.buildLoadData(model.url, width, height, options)
            }
        } else {
            // The cache key is the path string, so two EmojiFile objects with the same path share
            // a cache entry.
            LoadData(ObjectKey(model.path), factory.build(model.path))
        }
    }

    /**
     * Accepts every EmojiFile; buildLoadData picks the source.
     */
    override fun handles(model: EmojiFile): Boolean {
        return true
    }

    class StreamFactory(val factory: SkinResourceNameLoader.SkinResourceNameFetcherFactory<InputStream>) :
        ModelLoaderFactory<EmojiFile, InputStream> {
        /**
         * Gets a String to InputStream loader from Glide's registry for remote emoji.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<EmojiFile, InputStream> {
            val streamLoader = multiFactory.build(String::class.java, InputStream::class.java)
            return EmojiModelLoader(streamLoader, factory)
        }

        override fun teardown() {
        }
    }
}
