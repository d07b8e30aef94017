/*
 * Wraps the Facebook SDK for sharing, game requests and opening social pages. Init must run before
 * any instance method: it builds the share and game-request dialogs and registers a share callback
 * on a new CallbackManager. That callback sends OnShareComplete, OnShareCancel or OnShareError to
 * the Unity object "Launcher", each with the argument "facebook". Init also stores the activity in
 * a static field, which the static page-opening methods use. deleteGameRequest reads the user's
 * pending app requests through the Graph API and then deletes each one.
 */
package com.torrania.master.cards.clash.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.torrania.master.cards.clash.android.Util.CheckApkExist;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FBSdk {
    private static String TAG = FBSdk.class.getSimpleName();
    private Activity mActivity;
    /**
     * Static copy of the activity so the static methods can start intents; it stays null until
     * Init runs on some instance.
     */
    private static Activity mStaticActivity;
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    private GameRequestDialog gameRequestDialog;

    public void Init(Activity activity) {
        mActivity = activity;
        mStaticActivity = activity;
        try {
            shareDialog = new ShareDialog(mActivity);
            gameRequestDialog = new GameRequestDialog(mActivity);
            // getCallbackManager returns this manager, which must receive the share results for
            // the callback below to fire.
            callbackManager = CallbackManager.Factory.create();
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    LogUtil.d(TAG, "facebook share callback success");
                    UnityPlayer.UnitySendMessage("Launcher", "OnShareComplete", "facebook");
                }

                @Override
                public void onCancel() {
                    LogUtil.d(TAG, "facebook share callback cancel");
                    UnityPlayer.UnitySendMessage("Launcher", "OnShareCancel", "facebook");
                }

                @Override
                public void onError(FacebookException error) {
                    LogUtil.d(TAG, "facebook share callback error" + error.getMessage());
                    UnityPlayer.UnitySendMessage("Launcher", "OnShareError", "facebook");
                }
            }, 1);
        } catch (Exception ex) {
            // If setup fails, the dialogs may stay null and the later share or request calls would
            // throw.
            ex.printStackTrace();
            CrashlyticsSdk.ReportException(ex);
        }
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * Returns an int flag rather than a boolean: 1 only when a current access token exists and
     * includes the user_friends permission, otherwise 0.
     */
    public static int hasFriendsPermission() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return 0;
        } else {
            return AccessToken.getCurrentAccessToken().getPermissions().contains("user_friends") ? 1 : 0;
        }
    }

    public void shareHttpUrl(String shareUrl, String hashTag, String quote) {
        // When the dialog cannot show link content, nothing happens and no callback reaches Unity.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            LogUtil.d(TAG, String.format("shareHttpUrl shareUrl: %s", shareUrl));
            ShareLinkContent content;
            boolean hasHashTag = hashTag != null && !hashTag.equals("") && !hashTag.isEmpty();
            boolean hasQuote = quote != null && !quote.equals("") && !quote.isEmpty();
            // The four branches cover each combination of hashtag and quote; a null or empty value
            // is left out of the content, e.g. hashTag "#win" with quote "" builds a link with a
            // hashtag only.
            if (hasHashTag && hasQuote) {
                content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setQuote(quote).setShareHashtag(new ShareHashtag.Builder().setHashtag(String.format("%s", hashTag)).build()).build();
            } else if (hasHashTag) {
                content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setShareHashtag(new ShareHashtag.Builder().setHashtag(String.format("%s", hashTag)).build()).build();
            } else if (hasQuote) {
                content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).setQuote(quote).build();
            } else {
                content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
            }
            shareDialog.show(content);
        }
    }

    public void shareImage(String imgPath, String hashTag) {
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            LogUtil.d(TAG, String.format("ShareImage imagePath: %s", imgPath));
            // decodeFile returns null when the file cannot be decoded, and that null bitmap is
            // still put into the photo.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
            SharePhotoContent content;
            boolean hasHashTag = hashTag != null && !hashTag.equals("") && !hashTag.isEmpty();
            if (hasHashTag) {
                content = new SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(new ShareHashtag.Builder().setHashtag(String.format("%s", hashTag)).build()).build();
            } else {
                content = new SharePhotoContent.Builder().addPhoto(photo).build();
            }
            shareDialog.show(content);
        }
    }

    public void freeChipShare(String shareId, String title, String body, String img) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Each piece is encoded with Uri.encode before being joined to the server URL, so a
            // title "Big Win" becomes "Big%20Win" and characters such as & cannot split the query.
            String shareUrl = String.format(
                    "%sv2/game/common_page?gameId=8&a=clientHtml&sa=pokerWorld&shareId=%s&title=%s&body=%s&img=%s", AndroidManager.getServerUrl(),
                    Uri.encode(shareId), Uri.encode(title), Uri.encode(body), Uri.encode(img));
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
            shareDialog.show(content);
        }
    }

    public void facebookInvite(String title, String message) {
        GameRequestContent content = new GameRequestContent.Builder().setTitle(title).setMessage(message).build();
        gameRequestDialog.show(content);
    }

    public void showDialogForInvites(String title, String message) {
        // APP_NON_USERS limits the picker to friends who do not use the app; showDialogForRequests
        // below uses APP_USERS for those who do.
        GameRequestContent content = new GameRequestContent.Builder().setTitle(title).setMessage(message).setFilters(GameRequestContent.Filters.APP_NON_USERS).build();
        gameRequestDialog.show(content);
    }

    public void showDialogForRequests(String title, String message) {
        GameRequestContent content = new GameRequestContent.Builder().setTitle(title).setMessage(message).setFilters(GameRequestContent.Filters.APP_USERS).build();
        gameRequestDialog.show(content);
    }

    public void showDialogForDirectedRequests(String title, String message, List<String> recipient) {
        // Recipients are given directly, so the user does not pick them in the dialog.
        GameRequestContent content = new GameRequestContent.Builder().setTitle(title).setMessage(message).setRecipients(recipient).build();
        gameRequestDialog.show(content);
    }

    public void deleteGameRequest() {
        // Without a current access token nothing is requested.
        if (AccessToken.getCurrentAccessToken() != null) {
            final GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "me/apprequests");
            request.setCallback(new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    if (response.getJSONObject() != null) {
                        JSONObject dataObject = response.getJSONObject();
                        try {
                            JSONArray dataArray = dataObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject eachItem = dataArray.getJSONObject(i);
                                String eachItemId = eachItem.getString("id");
                                // Each request is deleted through the id joined with the user id,
                                // e.g. request "123" for user "456" deletes "123_456"; every
                                // delete runs asynchronously and its result is ignored.
                                new GraphRequest(AccessToken.getCurrentAccessToken(), eachItemId + "_" + AccessToken.getCurrentAccessToken().getUserId(), null, HttpMethod.DELETE).executeAsync();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
            request.executeAsync();
        }
    }

    public static void openFanPageByFacebookApp(String https_url, String fb_pageId) {
        try {
            Intent facebookAppIntent;
            if (CheckApkExist.checkFacebookExist(mStaticActivity)) {
                LogUtil.d(TAG, "openFanPageByFacebookApp facebook exist JJJJJJ");
                facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + fb_pageId));
                facebookAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                LogUtil.d(TAG, "openFanPageByFacebookApp facebook not exist JJJJJJ");
                facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(https_url));
            }
            mStaticActivity.startActivity(facebookAppIntent);
        } catch (Exception e) {
            Intent facebookBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(https_url));
            mStaticActivity.startActivity(facebookBrowserIntent);
        }
    }

    public static void OpenFanPageByDiscordApp(String https_url, String discordServerId) {
        Intent discordAppIntent;
        if (CheckApkExist.checkDiscordExist(mStaticActivity)) {
            LogUtil.d(TAG, "OpenFanPageByDiscordApp discord exist JJJJJJ");
            discordAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("discord://" + discordServerId));
            discordAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            LogUtil.d(TAG, "OpenFanPageByDiscordApp discord not exist JJJJJJ");
            discordAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(https_url));
        }
        mStaticActivity.startActivity(discordAppIntent);
    }
}
