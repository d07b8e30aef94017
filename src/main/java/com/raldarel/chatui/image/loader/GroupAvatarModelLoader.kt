/*
 * Turns a GroupAvatar into load data whose fetcher comes from a GroupAvatarFetcherFactory.
 * StreamFactory is both Glide's loader factory and that fetcher factory: it passes itself to the
 * loader and creates a GroupAvatarDataFetcher for each model.
 */
package com.raldarel.chatui.image.loader

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.raldarel.chatui.widget.GroupAvatar

/**
 * 加载群组头像
 */
class GroupAvatarModelLoader<Data>(private val factory: GroupAvatarFetcherFactory<Data>) :
    ModelLoader<GroupAvatar, Data> {
    override fun buildLoadData(
        model: GroupAvatar,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Data>? {
        // The GroupAvatar object is the cache key, so cache reuse depends on its equals and
        // hashCode.
        return ModelLoader.LoadData(ObjectKey(model), factory.build(model))
    }

    override fun handles(model: GroupAvatar): Boolean {
        return true
    }

    /**
     * Separates building a fetcher from the loader, so the loader only needs this factory.
     */
    interface GroupAvatarFetcherFactory<Data> {
        fun build(model: GroupAvatar): DataFetcher<Data>
    }

    class StreamFactory :
        ModelLoaderFactory<GroupAvatar, Bitmap>,
        GroupAvatarFetcherFactory<Bitmap> {

        /**
         * Passes itself as the fetcher factory and does not use the multi-factory. The data type
         * is Bitmap.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GroupAvatar, Bitmap> {
            return GroupAvatarModelLoader(this)
        }

        override fun teardown() {
        }

        override fun build(model: GroupAvatar): DataFetcher<Bitmap> {
            return GroupAvatarDataFetcher(model)
        }
    }
}
