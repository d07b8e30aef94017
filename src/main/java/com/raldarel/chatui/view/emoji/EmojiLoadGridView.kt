/*
 * Shows an emoji group's grid once its file is downloaded, and until then a loading view with a
 * preview and a progress bar. Both views sit stacked in this FrameLayout, and only their
 * visibility changes. While the file is not downloaded, a listener is registered with the remote
 * manager. Its callbacks update the progress bar, and on completion or error they reveal the grid
 * and unregister the listener.
 */
package com.raldarel.chatui.view.emoji

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.emoji.EmojiDownloadListener
import com.raldarel.chatui.emoji.EmojiManager
import com.raldarel.chatui.emoji.model.EmojiGroup
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener

class EmojiLoadGridView(context: Context,
                        private val emojiGroup: EmojiGroup,
                        onEmojiClickListener: OnEmojiClickListener?,
                        onEmojiLongClickListener: OnEmojiLongClickListener?
) : FrameLayout(context) {

    /**
     * One instance per view, so the same object that is added to the remote manager is the one
     * later removed.
     */
    private val listener: EmojiDownloadListener = EmojiDownloadListenerImpl(this)
    private var gridView: BaseEmojiGridView? = null
    private var loadingView: View? = null
    private var loadingPreview: ImageView? = null
    private var loadingProgressView: ProgressBar? = null

    init {
        init(context, onEmojiClickListener, onEmojiLongClickListener)
    }

    /**
     * Runs from the constructor; each call adds another grid and loading view as children.
     */
    fun init(context: Context, onEmojiClickListener: OnEmojiClickListener?,
             onEmojiLongClickListener: OnEmojiLongClickListener?) {
        gridView = BaseEmojiGridView.Factory.create(context = context,
                emojiGroup = emojiGroup,
                onEmojiClickListener = onEmojiClickListener,
                onEmojiLongClickListener = onEmojiLongClickListener)
        this.addView(gridView)
        loadingView = LayoutInflater.from(context).inflate(R.layout.alritra_chat_ui_emoji_loading_layout, this,
                false)
        loadingPreview = loadingView?.findViewById<ImageView>(R.id.tuoo_chat_emoji_loading_preview)
        loadingProgressView = loadingView?.findViewById<ProgressBar>(R.id.tuoo_chat_emoji_loading_progress)
        var drawable = loadingProgressView?.progressDrawable
        if (drawable != null) {
            // mutate gives this bar its own drawable state, so the color filter does not tint
            // other views that share the drawable.
            drawable = drawable.mutate()
        }
        if (drawable != null) {
            drawable.setColorFilter(ChatResources.resources.getColor(context,
                    R.color.tuoo_chat_emoji_loading_progress_color), PorterDuff.Mode.SRC_IN)
        }
        loadingProgressView?.progressDrawable = drawable
        this.addView(loadingView)
        // An already-downloaded group never registers a listener, so no download callbacks reach
        // this view.
        if (emojiGroup.file.isDownload) {
            gridView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        } else {
            gridView?.visibility = View.GONE
            loadingView?.visibility = View.VISIBLE
            loadingProgressView?.progress = emojiGroup.file.progress
            EmojiManager.getInstance().remoteManager.addEmojiDownloadListener(emojiGroup, listener)
        }
        if (loadingPreview != null) {
            // The preview is loaded from the group's file whatever the download state.
            Glide.with(context).load(emojiGroup.file).into((loadingPreview)!!)
        }
    }

    fun onDownloadComplete(group: EmojiGroup) {
        if (this.emojiGroup == group) {
            // Refreshing the adapter makes the cells re-bind before the grid becomes visible.
            gridView?.emojiArrayAdapter?.notifyDataSetChanged()
            gridView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }
        // Removal is posted to run later on the UI thread rather than inside this callback, and it
        // runs even when the group did not match.
        post { EmojiManager.getInstance().remoteManager.removeEmojiDownloadListener(this.emojiGroup, listener) }
    }

    fun onDownloadError(group: EmojiGroup) {
        if (this.emojiGroup == group) {
            gridView?.emojiArrayAdapter?.notifyDataSetChanged()
            gridView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }
        post { EmojiManager.getInstance().remoteManager.removeEmojiDownloadListener(this.emojiGroup, listener) }
    }

    /**
     * Progress for a matching group also makes the loading view visible again.
     */
    fun onDownloadProgress(group: EmojiGroup) {
        if (this.emojiGroup == group) {
            loadingView?.visibility = View.VISIBLE
            loadingProgressView?.progress = this.emojiGroup.file.progress
        }
    }
}
