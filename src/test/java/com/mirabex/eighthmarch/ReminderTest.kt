/*
 * Tests AlarmScheduler.scheduleCustomNotification against Robolectric's AlarmManager shadow. Each
 * alarm repeats daily, and its PendingIntent targets NotificationReceivers. Firing it posts one
 * reminder that opens MainActivity, and a given hour and minute resolves to today or tomorrow.
 * scheduleIn turns an offset from now into the hour and minute the scheduler takes.
 */
package com.mirabex.eighthmarch

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import com.mirabex.eighthmarch.broadcast.NotificationReceivers
import com.mirabex.eighthmarch.utils.AlarmScheduler
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Only hour and minute reach the scheduler, so the seconds of now are dropped. It returns the
     * milliseconds from now until the next trigger.
     */
    private fun scheduleIn(minutes: Int): Long {
        val time = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }
        AlarmScheduler().scheduleCustomNotification(app, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
        return alarms.peekNextScheduledAlarm()!!.triggerAtTime - System.currentTimeMillis()
    }

    @Test
    fun theDailyAlarmFiresTheReceiverWhichPostsTheReminder() {
        scheduleIn(5)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(NotificationReceivers::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // send() delivers the broadcast as the alarm would. idle() lets the receiver run on the
        // main looper before the notifications are read.
        alarm.operation!!.send()
        idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ilovaga kiring va bilimlaringizni oshiring!", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aTimeStillAheadIsTodayAPassedOneTomorrowAndEachReplacesTheLast() {
        // At 10:30, scheduleIn(2) passes 10:32, still ahead, so it must fire within two minutes.
        // scheduleIn(-2) passes 10:28, already gone, so the delay is about 23h58m. The lower bound
        // leaves three minutes of slack below a day.
        assertTrue(scheduleIn(2) in 0..2 * 60_000)
        assertTrue(scheduleIn(-2) in AlarmManager.INTERVAL_DAY - 3 * 60_000..AlarmManager.INTERVAL_DAY)
        // The second call must have replaced the first alarm, not added one.
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
