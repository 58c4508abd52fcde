/*
 * Receives push notifications from the push SDK and turns each one into in-app updates instead of
 * a system notification. A static main-thread handler debounces alarm refreshes, so
 * AlarmController is told once per burst of notifications, and a notification carrying an iotId is
 * also forwarded on the LiveDataBus to the device list key. The channel and notification helpers
 * depend on each other: initNotificationManager must run first, because it assigns
 * notificationManager and creates the "MyMessageReceiver" channel that creatNotificationBuilder
 * posts to. The other SDK callbacks do nothing.
 */
package com.ixvanor.seeeasyf.other;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;

import java.util.Map;

/**
 * 自定义接收器,集成 MessageReceiver 重写父来的方法
 * **/
public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String TAG = "MyMessageReceiver";
    /**
     * Stays null until initNotificationManager runs, and creatNotificationBuilder uses it without
     * a check.
     */
    private  NotificationManager notificationManager;

    /**
     * Static and bound to the main looper, so every receiver instance shares one queue. A
     * removeMessages call from any instance cancels a refresh that another instance posted.
     */
    static Handler alarmHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Reads neither msg.what nor msg.obj; each delivered message just signals that a new
            // alarm message exists.
            AlarmController.getInstance().hasNewMessage();
        }
    };
    /**
     * 推送通知的回调方法
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Debounce: each notification cancels the pending refresh and posts a new one 2000 ms
        // later. For notifications at t=0 and t=1.5 s, hasNewMessage runs once, at t=3.5 s.
        alarmHandler.removeMessages(0);
        Message message = Message.obtain(null, 0, extraMap);
        alarmHandler.sendMessageDelayed(message, 2000);

        // TextUtils.isEmpty treats a missing key (null) and "" alike, so only a non-blank iotId is
        // forwarded.
        if (!TextUtils.isEmpty(extraMap.get("iotId"))){
            // The iotId travels as the message obj under the bus key "DeviceListNewFragment".
            Message pushMessage = Message.obtain(null, 1048660, extraMap.get("iotId"));
            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", pushMessage);
        }
    }

    /**
     * The manager comes from the application instance, not the callback's context. On API 26+ a
     * maximum-importance channel is created with the same id the builder uses, with no sound,
     * hidden on the lock screen and allowed to bypass Do Not Disturb.
     */
    private void initNotificationManager(){

        notificationManager = (NotificationManager) AApplication.getInstance().
                getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // 通知渠道的ID
            String id = "MyMessageReceiver";
            CharSequence name = AApplication.getInstance().getPackageName();
            NotificationChannel notificationChannel = new NotificationChannel(
                    id, name, NotificationManager.IMPORTANCE_MAX);
            notificationChannel.canBypassDnd();
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.canShowBadge();
            notificationChannel.setSound(null,null);
            notificationChannel.getGroup();
            notificationChannel.setBypassDnd(true);
            notificationChannel.shouldShowLights();
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Requires API 26 because it uses the channel-id Builder constructor. The large icon is
     * decoded from the current activity's resources when there is one. Notification id 0 is fixed,
     * so each call replaces the previous notification.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void creatNotificationBuilder(String title,String summary){
        Notification.Builder builder = new Notification.Builder(AApplication.getInstance(),"MyMessageReceiver");
        builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(summary)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(SeeApplication.getResourcesContext().getResources(), R.mipmap.ic_launcher, null))
                .setVisibility(1)
                .setPriority(Notification.PRIORITY_HIGH)
                .setGroupSummary(false);

        builder.setChannelId("MyMessageReceiver");

        notificationManager.notify(0,builder.build());
    }

    /**
     * Returns the "alert_notifications" flag stored in the app's shared-preferences file, read
     * through SharedPreferencesUtils.
     */
    private  boolean alertNotifications(){
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,"alert_notifications");
    }

    /**
     * These overrides are intentionally empty, so opened, clicked, in-app and removed events have
     * no effect here.
     */
    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map map, int i, String s2, String s3) {

    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {

    }

    /**
     * 推送消息的回调方法
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
    }
}
