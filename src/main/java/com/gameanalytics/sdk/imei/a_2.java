package com.gameanalytics.sdk.imei;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebSettings;

import java.time.Instant;

public abstract class a_2 {

  public static Instant D() {
    return Instant.ofEpochMilli(-1L);
  }

  public static Notification.Builder c(Context context) {
    return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
  }

  public static NotificationChannel A(String foregroundAssetPackManager) {
    return new NotificationChannel(
            "playcore-assetpacks-service-notification-channel", foregroundAssetPackManager,
            NotificationManager.IMPORTANCE_LOW);
  }

  public static NotificationChannel g(
          String id, String name, int importance) {
    return new NotificationChannel(id, name, importance);
  }

  public static NotificationChannel f(String gmsFirebaseMessaging) {
    return new NotificationChannel(
            "com.google.android.gms.availability",
            gmsFirebaseMessaging,
            NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel z(NotificationManager notificationManager) {
    return notificationManager.getNotificationChannel("com.google.android.gms.availability");
  }

  public static Intent h(Context context, IntentFilter filter) {

    return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static NotificationChannel d(int importance) {

    return new NotificationChannel(
            "offline_notification_channel",
            "AdMob Offline Notifications",
            importance);
  }

  public static NotificationChannel e(NotificationManager manager) {
    return manager.getNotificationChannel("offline_notification_channel");
  }

  public static void o() {}

  public static void p(NotificationChannel channel) {
    channel.setShowBadge(false);
  }
  
  public static void r(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void s(WebSettings settings) {
    settings.setSafeBrowsingEnabled(false);
  }

}
