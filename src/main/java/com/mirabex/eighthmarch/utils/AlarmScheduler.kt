package com.mirabex.eighthmarch.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.mirabex.eighthmarch.broadcast.NotificationReceivers
import java.util.Calendar

class AlarmScheduler {

    /**
     * Fires NotificationReceivers every day at hour:minute, from today if that time is still
     * ahead, else from tomorrow. The same PendingIntent replaces the alarm set before.
     */
    fun scheduleCustomNotification(context: Context, hour: Int, minute: Int) {
        val now = Calendar.getInstance()
        val calendar = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
        }
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, NotificationReceivers::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, intent)
    }
}
