/*
 * Routes each Avatar to one of three sources, matching the rules in the class comment. A
 * GroupAvatar goes to the injected group loader. An http or https avatarUrl goes to the string
 * loader. Any other avatarUrl is treated as a resource name and fetched by the skin fetcher
 * factory. StreamFactory gets both delegate loaders from Glide's registry when Glide asks for this
 * loader.
 */
package com.raldarel.chatui.image.loader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.raldarel.chatui.widget.Avatar
import com.raldarel.chatui.widget.GroupAvatar
import com.raldarel.kchat.core.utils.UrlHelper
import java.io.InputStream

/**
 * 1.优先加载GroupAvatar
 * 2.优先加载存在网络
 * 3.否则按给定的资源名通过SkinResourceNameFetcherFactory加载
 */
class AvatarModelLoader<Data>(
    private val groupAvatarLoader: ModelLoader<GroupAvatar, Data>,
    private val stringLoader: ModelLoader<String, Data>,
    private val factory: SkinResourceNameLoader.SkinResourceNameFetcherFactory<Data>
) : ModelLoader<Avatar, Data> {
    override fun buildLoadData(
        model: Avatar,
        width: Int,
        height: Int,
        options: Options
    ): LoadData<Data>? {
        return if (model is GroupAvatar) {
            groupAvatarLoader.buildLoadData(model, width, height, options)
        } else if (UrlHelper.isHttpOrHttps(model.avatarUrl)) {
            stringLoader.buildLoadData(model.avatarUrl, width, height, options)
        } else {
            // This is for non-group avatars whose avatarUrl is not http or https. The Avatar
            // object itself is the cache key, so cache hits depend on its equals and hashCode. The
            // fetcher comes from the injected skin resource name factory.
            LoadData(ObjectKey(model), factory.build(model.avatarUrl))
        }
    }

    /**
     * Accepts every Avatar, so all routing happens in buildLoadData.
     */
    override fun handles(model: Avatar): Boolean {
        return true
    }

    class StreamFactory(val factory: SkinResourceNameLoader.SkinResourceNameFetcherFactory<InputStream>) :
        ModelLoaderFactory<Avatar, InputStream> {
        /**
         * Asks the registry for loaders that turn GroupAvatar and String models into InputStream,
         * then passes them to the new loader.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Avatar, InputStream> {
            val groupAvatarloader =
                multiFactory.build(GroupAvatar::class.java, InputStream::class.java)
            val stringLoader = multiFactory.build(String::class.java, InputStream::class.java)
            return AvatarModelLoader(groupAvatarloader, stringLoader, factory)
        }

        override fun teardown() {
        }
    }
}
