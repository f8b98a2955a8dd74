// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.IConversationUIRenderer: an add-on of the conversation page
// that may take page events and back presses first.
package io.rong.imkit.conversation;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imlib.model.Conversation;

public interface IConversationUIRenderer {
    void init(Fragment fragment, RongExtension extension, Conversation.ConversationType type, String targetId);

    boolean handlePageEvent(PageEvent event);

    boolean onBackPressed();

    void onDestroy();
}
