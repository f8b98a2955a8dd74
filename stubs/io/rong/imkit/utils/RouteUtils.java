// Stand-in for RongCloud IMKit's io.rong.imkit.utils.RouteUtils: which app activities play the kit's roles, and opening
// a conversation (extras ConversationType, targetId, title).
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public enum RongActivityType {
        /** The conversation (message list) screen. */
        MessageListActivity,
        MainActivity,
        ConversationListActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return activities.get(type);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = activities.get(RongActivityType.MessageListActivity);
        // With no activity registered, nothing opens in this stub, unlike IMKit, which falls back
        // to its own conversation activity.
        if (activity == null) return;
        Intent intent = new Intent(context, activity);
        if (bundle != null) intent.putExtras(bundle);
        intent.putExtra("ConversationType", type.getName());
        intent.putExtra("targetId", targetId);
        if (!intent.hasExtra("title")) intent.putExtra("title", "");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
