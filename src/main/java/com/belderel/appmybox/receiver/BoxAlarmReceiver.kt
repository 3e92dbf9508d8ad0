/*
 * Each broadcast first lets the Hilt base inject, then posts a notification naming the box and
 * collection from the boxName and collectionName extras. postAlarmNotification, shared with the
 * item receiver, creates the channel on Android O and later and joins the names that are present.
 * It notifies under the requestCode extra, so a repeat with the same code replaces the earlier
 * notification.
 */
package com.belderel.appmybox.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.belderel.appmybox.R
import dagger.hilt.android.AndroidEntryPoint

private const val ALARM_CHANNEL_ID = "expiration"

/**
 * Posts the expiration reminder that BoxViewModel.startAlarm schedules for a box.
 */
@AndroidEntryPoint
class BoxAlarmReceiver : Hilt_BoxAlarmReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Must stay first, because the base class injects here.
        super.onReceive(context, intent)
        postAlarmNotification(context, intent, R.string.notification_box_title, R.string.notification_box_description, "boxName", "collectionName")
    }
}

/**
 * The names under nameKeys are shown in the notification, whose id is the alarm's request code.
 */
internal fun postAlarmNotification(context: Context, intent: Intent, titleId: Int, descriptionId: Int, vararg nameKeys: String) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel(ALARM_CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                .apply { description = context.getString(R.string.channel_notification_description) }
        )
    }
    // Absent extras are skipped: boxName "Tools" alone gives "Tools", and with collectionName
    // "Garage" it gives "Tools · Garage".
    val names = nameKeys.mapNotNull { intent.getStringExtra(it) }.joinToString(" · ")
    val notification = NotificationCompat.Builder(context, ALARM_CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(context.getString(titleId))
        .setContentText(names)
        .setStyle(NotificationCompat.BigTextStyle().bigText("$names\n${context.getString(descriptionId)}"))
        .setAutoCancel(true)
        .build()
    // Without a requestCode extra the id is 0.
    manager.notify(intent.getIntExtra("requestCode", 0), notification)
}
