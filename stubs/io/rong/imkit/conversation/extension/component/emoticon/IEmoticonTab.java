// Stand-in for RongCloud IMKit's io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab: one tab of the
// emoticon board.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface IEmoticonTab {
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context);
}
