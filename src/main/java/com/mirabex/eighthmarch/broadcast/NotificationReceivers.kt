/*
 * Broadcast receiver that, on any incoming broadcast, posts a notification titled with the app
 * name and a fixed message through NotificationHelper, ignoring the intent.
 */
package com.mirabex.eighthmarch.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.utils.NotificationHelper

class NotificationReceivers : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {


        val notificationHelper = NotificationHelper(context)
        val title = context.getString(R.string.app_name)
        val message = "Ilovaga kiring va bilimlaringizni oshiring!"

        notificationHelper.showNotification(title, message)

    }
}
