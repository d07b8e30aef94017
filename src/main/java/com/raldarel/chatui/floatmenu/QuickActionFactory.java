/*
 * Builds and shows the message action popup. wrap asks MessageQuickActionOperation which action
 * types the message supports and turns each one into an IQuickAction through BaseQuickAction.wrap,
 * dropping null results. createAndShow puts each action in an ActionItemWrap and opens a
 * horizontal QuickAction titled with the sender's name. Clicking an item runs the wrapped action's
 * doAction. Nothing is shown when no action remains.
 */
package com.raldarel.chatui.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.raldarel.chatui.floatmenu.impl.BaseQuickAction;
import com.raldarel.chatui.floatmenu.impl.MessageQuickActionOperation;
import com.raldarel.kchat.core.model.IMessage;

import java.util.ArrayList;
import java.util.List;

public class QuickActionFactory {


    public static void createAndShow(Activity activity, View anchor, IMessage message) {
        // An empty list ends the call here, before the message's sender is read.
        List<IQuickAction> quickActionList = wrap(activity, message);
        if(quickActionList.isEmpty()) {
            return;
        }

        List<ActionItem> actionItemList = new ArrayList<>(quickActionList.size());
        for(IQuickAction quickAction: quickActionList) {
            actionItemList.add(new ActionItemWrap(quickAction));
        }

        QuickAction quickAction = createQuickAction(activity, actionItemList);

        quickAction.setTitle(message.getSender().getName());

        if(actionItemList.size() > 0) {
            quickAction.setOnActionItemClickListener(new QuickActionClick());
            quickAction.show(anchor);
        }
    }

    private static QuickAction createQuickAction(Activity context, List<ActionItem> actionItems) {
        return new QuickAction(context, QuickAction.HORIZONTAL, actionItems);
    }

    private static List<IQuickAction> wrap(Context context, IMessage message) {
        List<IQuickAction> quickActionList = new ArrayList<>();
        // A null message yields an empty list, so createAndShow shows nothing.
        if(message == null) {
            return quickActionList;
        }
        MessageQuickActionOperation quickActionOperation = new MessageQuickActionOperation(message.getMessage(),
                message.getCapability());
        List<QuickActionType> typeList = quickActionOperation.getSupportQuickAction();

        if(typeList == null || typeList.isEmpty()) {
            return quickActionList;
        }

        for(QuickActionType quickActionType: typeList) {
            // Types for which the wrapper returns null are skipped, so the menu can have fewer
            // entries than supported types.
            IQuickAction quickAction = BaseQuickAction.wrap(context, message, quickActionType);
            if(quickAction != null) {
                quickActionList.add(quickAction);
            }
        }
        return quickActionList;
    }

    private static class QuickActionClick implements QuickAction.OnActionItemClickListener {

        public QuickActionClick() {
        }

        @Override
        public void onItemClick(ActionItem item) {
            if(item == null) {
                return;
            }

            // Items that are not ActionItemWrap are ignored, since only the wrap carries an action
            // to run.
            if(item instanceof ActionItemWrap) {
                IQuickAction quickAction =  ((ActionItemWrap) item).getQuickAction();
                if(quickAction != null) {
                    quickAction.doAction();
                }
            }
        }
    }

    private static class ActionItemWrap extends ActionItem {
        private IQuickAction quickAction;
        public ActionItemWrap(IQuickAction quickAction) {
            // The action's type value, title and icon feed ActionItem, so the adapter shows the
            // same title and icon as the action itself.
            super(quickAction.getAction().value(), quickAction.getTitle(), quickAction.getIcon());
            this.quickAction = quickAction;
        }

        public IQuickAction getQuickAction() {
            return quickAction;
        }
    }
}
