/*
 * After the Hilt base injects, each broadcast posts an item reminder through
 * postAlarmNotification, whose text joins itemName, boxName and collectionName in that order and
 * skips missing ones.
 */
package com.belderel.appmybox.receiver

import android.content.Context
import android.content.Intent
import com.belderel.appmybox.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Posts the expiration reminder that ItemViewModel.startAlarm schedules for an item.
 */
@AndroidEntryPoint
class ItemAlarmReceiver : Hilt_ItemAlarmReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        postAlarmNotification(context, intent, R.string.notification_item_title, R.string.notification_item_description, "itemName", "boxName", "collectionName")
    }
}
