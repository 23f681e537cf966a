/*
 * Tests SettingsFragment: the notification switch in three paths (permission granted, permission
 * missing, turning it off), the time picker, and the store, share and about cards. openSettings
 * starts a fresh activity and selects the Settings tab. It also sets the lateinit activity that
 * switch() and click() read, so every test must call it first. nextAlarm reads the next alarm from
 * the AlarmManager shadow and converts its trigger time to a local hour and minute, which the
 * tests compare with the stored notification time.
 */
package com.mirabex.eighthmarch

import android.Manifest
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mirabex.eighthmarch.ui.SettingsFragment
import com.mirabex.eighthmarch.utils.SharedPreference
import com.suke.widget.SwitchButton
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    private fun openSettings(): SettingsFragment {
        activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_settings
        idle()
        return activity.screen() as SettingsFragment
    }

    private fun switch() = activity.findViewById<SwitchButton>(R.id.switch_button)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Hour and minute of the next alarm, which must be due within a day. */
    private fun nextAlarm(): Pair<Int, Int> {
        // The !! fails when nothing is scheduled. The assertion then requires the alarm to be due
        // within the coming day.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 0..AlarmManager.INTERVAL_DAY)
        val time = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        return Pair(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
    }

    @Test
    fun switchOnWithNotificationsAllowedStoresItAndSchedulesTheReminder() {
        // The grant comes before the activity starts, so the permission check made when the switch
        // turns on finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openSettings()
        // The time is stored after the screen opens but before the toggle, so scheduling on
        // switch-on must use 7:45 rather than the default.
        SharedPreference.notificationTime = Pair(7, 45)
        switch().toggle(false)
        idle()
        assertTrue(SharedPreference.isAllowNotification())
        assertEquals(Pair(7, 45), nextAlarm())
    }

    @Test
    fun switchOnWithoutThePermissionAsksForIt() {
        openSettings()
        // Startup already asked for the notification permission. assertNotSame proves that the
        // toggle made a new request rather than leaving the old one.
        val firstScreenRequest = shadowOf(activity).lastRequestedPermission
        switch().toggle(false)
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertNotSame(firstScreenRequest, request)
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun switchOffOpensTheNotificationSettings() {
        // init is called here because the preference is written before startApp creates the
        // activity. With allow already true, the switch starts checked, so the toggle turns it
        // off.
        SharedPreference.init(app)
        SharedPreference.setAllowNotification(true)
        openSettings()
        assertTrue(switch().isChecked)
        switch().toggle(false)
        idle()
        // Turning the switch off must open the system's per-app notification settings for this
        // package.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun choosingATimeSchedulesStoresAndShowsIt() {
        openSettings()
        // Before any choice, the saved default time shows as 09:00.
        assertEquals("09:00", activity.findViewById<TextView>(R.id.tv_time).text.toString())
        click(R.id.card_time)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime and the positive button act as the user would. The expected 06:05 shows that
        // the hour and minute are padded to two digits.
        picker.updateTime(6, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("06:05", activity.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals(Pair(6, 5), SharedPreference.notificationTime)
        assertEquals(Pair(6, 5), nextAlarm())
        assertTrue(ShadowToast.getTextOfLatestToast().contains("06:05"))
    }

    @Test
    fun storeShareAndAboutCards() {
        val settings = openSettings()
        click(R.id.card3)
        assertEquals("market://details?id=com.mirabex.eighthmarch", shadowOf(app).nextStartedActivity.dataString)
        click(R.id.card_other_apps)
        // The other-apps card searches the store by publisher, so only the query prefix is
        // checked.
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith("market://search?q=pub:"))
        click(R.id.card_share)
        // The share intent is wrapped in a chooser, and the ACTION_SEND intent sits in its
        // EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.mirabex.eighthmarch"))
        click(R.id.card4)
        // The about dialog is added to the settings fragment's own child fragment manager under
        // the tag about_app.
        val about = settings.childFragmentManager.findFragmentByTag("about_app") as DialogFragment
        assertTrue(about.requireDialog().isShowing)

        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // intent is given a resolver, so the market link fails and card3 must fall back to the
        // store's web page.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.mirabex.eighthmarch"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        click(R.id.card3)
        assertEquals(web.dataString, shadowOf(app).nextStartedActivity.dataString)
    }
}
