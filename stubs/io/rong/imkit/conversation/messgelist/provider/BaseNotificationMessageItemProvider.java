// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider: a
// centred row without portrait, bubble or read state, for notices.
package io.rong.imkit.conversation.messgelist.provider;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
    public BaseNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
        mConfig.showReadState = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
