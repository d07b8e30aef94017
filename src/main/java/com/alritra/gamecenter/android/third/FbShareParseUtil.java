/*
 * Builds Facebook share content from the SDK's share request. A link share becomes
 * ShareLinkContent with the URL, quote and optional hashtag. An image share decodes a local file
 * into a bitmap and wraps it as SharePhotoContent. Any other share type, a missing link or an
 * unreadable image ends in IllegalArgumentException, so a caller must catch it to report a failed
 * share.
 */
package com.alritra.gamecenter.android.third;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.alritra.gamesdk.event.data.FacebookShareData;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

/** Turns the SDK's share request into Facebook share content. */
class FbShareParseUtil {
    /** A link or an image from a local file; IllegalArgumentException for anything else. */
    static ShareContent<?, ?> getChannelContentByTy(FacebookShareData data) {
        // An empty or null hashtag leaves the content with no hashtag rather than a blank one, and
        // both content branches below use this same value.
        ShareHashtag hashtag = TextUtils.isEmpty(data.hashtag) ? null : new ShareHashtag.Builder().setHashtag(data.hashtag).build();
        if (FacebookShareData.TYPE_LINK.equals(data.shareType)) {
            if (TextUtils.isEmpty(data.linkUrl)) {
                throw new IllegalArgumentException("link share without a link");
            }
            return new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(data.linkUrl))
                    .setQuote(data.quote)
                    .setShareHashtag(hashtag)
                    .build();
        }
        if (FacebookShareData.TYPE_IMAGE.equals(data.shareType)) {
            // decodeFile returns null for a missing or undecodable file, so an empty path and a
            // bad file both end in the same exception below.
            Bitmap bitmap = TextUtils.isEmpty(data.imagePath) ? null : BitmapFactory.decodeFile(data.imagePath);
            if (bitmap == null) {
                throw new IllegalArgumentException("image share without a readable image: " + data.imagePath);
            }
            return new SharePhotoContent.Builder()
                    .addPhoto(new SharePhoto.Builder().setBitmap(bitmap).build())
                    .setShareHashtag(hashtag)
                    .build();
        }
        throw new IllegalArgumentException("unsupported share type " + data.shareType);
    }
}
