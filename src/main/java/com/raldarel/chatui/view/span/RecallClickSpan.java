/*
 * Blue, non-underlined span shown on a recall notice. Tapping it either puts the recalled message
 * back into the chat input for editing or emits a recall event, depending on the message's edit
 * capability.
 */
package com.raldarel.chatui.view.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.kchat.core.event.MessageRecallEvent;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

public class RecallClickSpan extends ClickableSpan {

    private final IMessage message;

    public RecallClickSpan(IMessage message) {
        this.message = message;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so this fixed color replaces the paint's link color and no other
        // default styling is applied.
        ds.setColor(Color.parseColor("#3470CE"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A span built with a null message ignores taps.
        if (message != null) {
            // Editable messages go back into the current chat page's input view, and nothing
            // happens if another fragment is showing. Otherwise a MessageRecallEvent is pushed
            // through the conversation's chat subject.
            if (message.getCapability().isCanEdit()) {
                BaseFragment fragment = ChatFragmentManager.getInstance().getCurrentFragment();
                if (fragment instanceof ChatBaseFragment) {
                    ((ChatBaseFragment) fragment).getInputView().setRecallMessage(message);
                }
            } else {
                // The event carries message.getMessage(), not the IMessage wrapper itself.
                ChatManager.getInstance().getConversationManager().getChatSubject().onNext(new MessageRecallEvent(message.getMessage()));
            }
        }
    }
}
