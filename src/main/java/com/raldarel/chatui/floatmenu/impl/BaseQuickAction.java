/*
 * Base for each message quick action: holds the context and message, loads the icon from a
 * subclass resource id, and shows a centred confirmation dialog. The static wrap() is the factory
 * that turns a QuickActionType into a concrete action bound to one message. Subclasses supply the
 * type, title, icon id and doAction.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.floatmenu.IQuickAction;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

/**
 * 快捷事件基类
 */
public abstract class BaseQuickAction implements IQuickAction {

    /**
     * 根据类型创建对应的快捷事件
     */
    public static IQuickAction wrap(Context ctx, IMessage msg, QuickActionType type) {
        // Each constructed action binds the same context and message, so its doAction works on the
        // message the menu was opened for.
        switch (type) {
            case COPY:
                return new CopyQuickAction(ctx, msg);
            case TRANSLATE:
                return new TranslateQuickAction(ctx, msg);
            case BAN:
                return new BanQuickAction(ctx, msg, true);
            case UNBAN:
                return new BanQuickAction(ctx, msg, false);
            // SHIELD is re-checked against the sender's current shield state. If the sender is
            // already shielded, the action is built with false, which is the same as UNSHIELD.
            case SHIELD: {
                boolean isShield = ChatManager.getInstance().getChatOp().isShieldFriend(msg.getSenderId());
                return new ShieldQuickAction(ctx, msg, !isShield);
            }
            case UNSHIELD:
                return new ShieldQuickAction(ctx, msg, false);
            case REPORT_PHOTO:
                return new ReportPhotoQuickAction(ctx, msg);
            case REPORT_MESSAGE:
                return new ReportMessageQuickAction(ctx, msg);
            case RECALL:
                return new RecallQuickAction(ctx, msg);
            case SAVE_PICTURE:
                return new SavePictureQuickAction(ctx, msg);
            case FORWARD:
                return new ForwardQuickAction(ctx, msg);
            case MUTILPLE_FORWARD:
                //多选转发
                return new SelectQuickAction(ctx, msg);
            case REPLY:
                //回复
                return new ReplyQuickAction(ctx, msg);
            case MENTION:
                //提到对方
                return new MentionQuickAction(ctx, msg);
            case CHAT:
                //私聊
                return new ChatQuickAction(ctx, msg);
            default:
                break;
        }
        // Reached for UNKONWN, so callers get null and must skip it.
        return null;
    }

    /**
     * Context the action was created with. Some subclasses act only when it is an Activity.
     */
    protected Context context;
    /**
     * 消息实体
     */
    protected IMessage message;

    public BaseQuickAction(Context ctx, IMessage message) {
        this.context = ctx;
        this.message = message;
    }

    @Override
    public Drawable getIcon() {
        // Resolves the subclass's drawable id through the shared ChatResources instance instead of
        // the stored context.
        return ChatResources.INSTANCE.getResources().getDrawable(getIconResId());
    }

    public abstract int getIconResId();

    /**
     * The dialog is attached to the Activity held by ChatFragmentManager, not to the stored
     * context. If there is no Activity, or it is finishing, nothing is shown and neither listener
     * can run.
     */
    public void showDialog(String msg,
                           String positiveText,
                           DialogInterface.OnClickListener positiveListener,
                           String negativeText,
                           DialogInterface.OnClickListener negativeListener) {
        Activity activity = ChatFragmentManager.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final Dialog dlg = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();

        // The dialog is shown before its window is resized; the width change is applied to the
        // attributes of the window that is now showing.
        dlg.show();

        Window window = dlg.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Width is eight ninths of the screen width in integer math, for example 1080 * 8 / 9
            // = 960 pixels.
            layoutParams.width = UIHelper.getScreenWidth(activity) * 8 / 9;
            dlg.getWindow().setAttributes(layoutParams);
        }

    }
}
