// Stand-in for RongCloud IMKit's io.rong.imkit.notification.RongNotificationManager: the current user's quiet hours
// (kept by the cloud) and the system notification for a message received while the app is in the background —
// skipped for do-not-disturb conversations (unless the message mentions the user) and inside quiet hours; the app's
// push event listener sees it first and may take it over.
package io.rong.imkit.notification;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.cloud.ImCloud;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

public class RongNotificationManager {
    private static final String CHANNEL_ID = "rc_notification_id";
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();
    private Application application;
    private int startedActivities;
    private int notificationId = 1000;

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    /** Starts following whether the app is in the foreground. */
    public void init(Application app) {
        if (application != null) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }

    private static boolean mentionsMe(Message message) {
        if (message.getContent() == null || message.getContent().getMentionedInfo() == null) return false;
        return message.getContent().getMentionedInfo().getMentionedUserIdList().contains(RongIMClient.getInstance().getCurrentUserId())
                || message.getContent().getMentionedInfo().getType() == io.rong.imlib.model.MentionedInfo.MentionedType.ALL;
    }

    /** Called for each received message; notifies when the app is in the background and the user wants it. */
    @SuppressWarnings("unchecked")
    public void onReceived(Message message, boolean offline) {
        if (application == null || startedActivities > 0 || offline) return;
        if ((ImCloud.getInstance().flagOf(message.getObjectName()) & MessageTag.ISCOUNTED) == 0) return;
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null) return;
        if (RongIMClient.getInstance().getConversationNotificationStatusSync(message.getConversationType(), message.getTargetId())
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB && !mentionsMe(message)) return;
        Calendar now = Calendar.getInstance();
        if (ImCloud.getInstance().isQuiet(userId, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))) return;
        UiMessage ui = new UiMessage(message);
        CharSequence summary = RongConfigCenter.conversationConfig().getMessageProvider(ui).getSummarySpannable(application, message.getContent());
        String content = ImCloud.getInstance().getPushContentShow(userId) && summary != null ? summary.toString() : "";
        PushNotificationMessage push = new PushNotificationMessage(PushNotificationMessage.PushSourceType.LOCAL_MESSAGE,
                message.getTargetId(), content);
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null && listener.preNotificationMessageArrived(application, PushType.RONG, push)) return;
        show(ui.getDisplayName(), content, message);
        if (listener != null) listener.afterNotificationMessageArrived(application, PushType.RONG, push);
    }

    private void show(String title, String content, Message message) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(TextUtils.isEmpty(title) ? message.getSenderUserId() : title)
                .setContentText(content)
                .setAutoCancel(true);
        Class<? extends Activity> target = RouteUtils.getActivity(RouteUtils.RongActivityType.MessageListActivity);
        if (target != null) {
            Intent intent = new Intent(application, target)
                    .putExtra("ConversationType", message.getConversationType().getName())
                    .putExtra("targetId", message.getTargetId())
                    .putExtra("title", "")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(application, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
        }
        manager.notify(notificationId++, builder.build());
    }
}
