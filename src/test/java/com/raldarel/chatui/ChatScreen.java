package com.raldarel.chatui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.kchat.core.ChatJobs;
import com.raldarel.kchat.core.ChatSDKManager;

/** For the chat UI tests: starts the app and the chat as the engine does, and reads the screen as a player would. */
final class ChatScreen extends ChatJobs {
    private ChatScreen() {
    }

    /** Starts the app and the chat for user uid, joining the country channel "3" (type 1). */
    static Activity start(long uid) throws Exception {
        return start(uid, "{\"joinChannelList\":[{\"channelId\":\"3\",\"channelType\":1}]}");
    }

    /** Opens the chat on this channel as the engine does, and waits for its input. */
    static void open(Activity activity, String channelId, int channelType) throws Exception {
        ChatSDKManager.openChatView(activity, channelId, channelType);
        waitFor("the input", () -> shown(activity, R.id.alritra_chat_ui_input_edit));
    }

    /** Whether the view with this id is on the activity's screen. */
    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Whether a shown TextView under root has this text in its text. */
    static boolean showsText(View root, String text) {
        return shownText(root, text) != null;
    }

    /** The text (with its spans) of the first shown TextView under root that has this text in it, or null. */
    static CharSequence shownText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return ((TextView) root).getText();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                CharSequence found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root as a player would: clicks the text's clickable row or button. Whether it was there. */
    static boolean tapText(View root, String text) {
        if (root == null || !root.isShown()) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View view = root;
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of the chat page on top (the shown page drawn last, the one the player sees), or null. */
    static View page() {
        android.app.Activity activity = ChatFragmentManager.getInstance().getActivity();
        ViewGroup pages = activity == null ? null : activity.findViewById(com.raldarel.chat.sdk.R.id.chat_fragment_container);
        for (int i = pages == null ? -1 : pages.getChildCount() - 1; i >= 0; i--) {
            if (pages.getChildAt(i).isShown()) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    /** The id of the server's group with this name, or null. */
    static String group(com.raldarel.chatserver.ChatServer server, String name) {
        for (java.util.Map.Entry<String, String> group : server.groups().entrySet()) {
            if (name.equals(group.getValue())) {
                return group.getKey();
            }
        }
        return null;
    }

    /** On the friend choice page: chooses Cid (the list's last friend), goes on, names the group and makes it. */
    static void chooseCidAndNameTheGroup(String name) throws Exception {
        RecyclerView friends = page().findViewById(R.id.alritra_chat_ui_friend_choice_list);
        friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
        waitFor("Cid scrolled into view", () -> showsText(friends, "Cid"));
        assertTrue(tapText(friends, "Cid"));
        page().findViewById(R.id.alritra_chat_ui_actionbar_close).performClick();
        waitFor("the naming page", () -> page().findViewById(R.id.et_new_group_name) != null);
        ((EditText) page().findViewById(R.id.et_new_group_name)).setText(name);
        page().findViewById(R.id.alritra_chat_ui_actionbar_close).performClick();
    }
}
