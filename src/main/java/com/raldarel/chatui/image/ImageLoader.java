/*
 * Sets up Glide for the chat UI and manages its image cache. Given a Context, init registers
 * custom model loaders and decoders so that skin resource ids and names, Avatar, GroupAvatar and
 * EmojiFile models can be passed to Glide. It then posts a switch to low memory use onto the main
 * thread. checkCacheValid compares a persisted cache version with the SDK's; when the stored one
 * is older, it wipes the disk cache, stores the new version and posts a memory-cache clear.
 */
package com.raldarel.chatui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.emoji.EmojiFile;
import com.raldarel.chatui.image.loader.AvatarDrawableDecoder;
import com.raldarel.chatui.image.loader.AvatarModelLoader;
import com.raldarel.chatui.image.loader.EmojiModelLoader;
import com.raldarel.chatui.image.loader.GroupAvatarModelLoader;
import com.raldarel.chatui.image.loader.SkinResourceIdDrawableDecoder;
import com.raldarel.chatui.image.loader.SkinResourceIdLoader;
import com.raldarel.chatui.image.loader.SkinResourceNameDrawableDecoder;
import com.raldarel.chatui.image.loader.SkinResourceNameLoader;
import com.raldarel.chatui.image.ninepatch.StreamNinePatchDecoder;
import com.raldarel.chatui.widget.Avatar;
import com.raldarel.chatui.widget.GroupAvatar;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.task.TaskManager;

import java.io.InputStream;

public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * Holder idiom: the instance is created when getInstance first loads this holder class, under
     * the JVM's class initialization lock.
     */
    private static class InstanceHolder {
        public static final ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    public void init(final Context context) {
        SkinResourceNameLoader.StreamFactory factory = new SkinResourceNameLoader.StreamFactory();
        SkinResourceIdDrawableDecoder resourceIdDrawableDecoder = new SkinResourceIdDrawableDecoder(context);
        // prepend places these decoders ahead of Glide's built-in ones for the same data type, so
        // they get the first attempt. Both int and Integer are registered because the registry
        // matches on the exact class.
        Glide.get(context).getRegistry().
            prepend(int.class, Drawable.class, resourceIdDrawableDecoder);
        Glide.get(context).getRegistry().
            prepend(Integer.class, Drawable.class, resourceIdDrawableDecoder);

        SkinResourceNameDrawableDecoder nameDrawableDecoder = new SkinResourceNameDrawableDecoder(context);
        Glide.get(context).getRegistry().
            prepend(String.class, Drawable.class, nameDrawableDecoder);
        // UnitModelLoader hands a String model on unchanged as String data, which gives the name
        // decoder above a path from String models.
        Glide.get(context).getRegistry().
            append(String.class, String.class, UnitModelLoader.Factory.getInstance());

        StreamNinePatchDecoder streamNinePatchDecoder = new StreamNinePatchDecoder(context);
        Glide.get(context).getRegistry().
            append(InputStream.class, NinePatchDrawable.class, streamNinePatchDecoder);
        // replace drops the loaders already registered for Integer and int to InputStream, so
        // resource-id streams come only from SkinResourceIdLoader.
        Glide.get(context).getRegistry().replace(Integer.class, InputStream.class, new SkinResourceIdLoader.StreamFactory());
        Glide.get(context).getRegistry().replace(int.class, InputStream.class, new SkinResourceIdLoader.StreamFactory());

        GroupAvatarModelLoader.StreamFactory groupAvatarStreamFactory = new GroupAvatarModelLoader.StreamFactory();

        AvatarDrawableDecoder avatarDrawableDecoder = new AvatarDrawableDecoder(context);
        Glide.get(context).getRegistry().
            append(Avatar.class, Drawable.class, avatarDrawableDecoder);
        // Same pattern as for String: the unit loader passes an Avatar model through as data for
        // AvatarDrawableDecoder, while the InputStream loader below offers a second route.
        Glide.get(context).getRegistry().
            append(Avatar.class, Avatar.class, UnitModelLoader.Factory.getInstance());

        Glide.get(context).getRegistry().
            append(GroupAvatar.class, Bitmap.class, groupAvatarStreamFactory);

        // The SkinResourceNameLoader stream factory built at the start is shared by both the
        // avatar and the emoji stream factories.
        AvatarModelLoader.StreamFactory avatarResourceStreamFactory = new AvatarModelLoader.StreamFactory(factory);
        Glide.get(context).getRegistry().append(Avatar.class, InputStream.class, avatarResourceStreamFactory);

        EmojiModelLoader.StreamFactory emojiStreamFactory = new EmojiModelLoader.StreamFactory(factory);
        Glide.get(context).getRegistry().append(EmojiFile.class, InputStream.class, emojiStreamFactory);
        //全局设置为低内存
        TaskManager.INSTANCE.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Glide requires setMemoryCategory on the main thread, so it is posted there,
                // which lets init be called from any thread.
                Glide.get(context).setMemoryCategory(MemoryCategory.LOW);
            }
        });
    }

    /**
     * 检查缓存的文件是否有效
     *
     * @param imageCacheVersion 当前SDK的imageCacheVersion
     */
    public void checkCacheValid(int imageCacheVersion) {
        final Context context = ContextHelper.INSTANCE.getAppContext();
        if (isImageCacheClear(context, imageCacheVersion)) {
            try {
                // Glide's clearDiskCache must run off the main thread; called on the main thread
                // it throws, the catch below logs the error, and the version is not saved. The new
                // version is stored only after the clear returns, so a failed clear is retried on
                // the next call. For example, stored 2 and passed 3 clears once and saves 3, and a
                // later call with 3 does nothing.
                Glide.get(context).clearDiskCache();
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "checkCacheValid imageCacheVersion: " + imageCacheVersion + ", thread: "
                        + Thread.currentThread().getName());
                }
                ChatManager.getInstance().getPersistence().putImageCacheVersion(context, imageCacheVersion);
                TaskManager.INSTANCE.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the disk clear, clearMemory has to run on the main thread, so it
                        // is posted.
                        Glide.get(ContextHelper.INSTANCE.getAppContext()).clearMemory();
                    }
                });
            } catch (Exception e) {
                SDKLog.e(TAG, "checkCacheValid err:", e);
            }
        }
    }

    /**
     * 判断缓存是否需要清理
     *
     * @param context           上下文
     * @param imageCacheVersion 当前SDK的imageCacheVersion
     */
    private boolean isImageCacheClear(Context context, int imageCacheVersion) {
        // A version of zero or below never triggers a clear. A failure to read the stored version
        // is logged and also counts as no clear.
        if (imageCacheVersion <= 0) return false;
        try {
            int currentVersion = ChatManager.getInstance().getPersistence().getImageCacheVersion(context);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "isImageCacheClear-currentVersion:" + currentVersion
                    + ", imageCacheVersion:" + imageCacheVersion);
            }
            if (currentVersion < imageCacheVersion) {
                return true;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "isImageCacheClear err:", e);
        }
        return false;
    }
}
