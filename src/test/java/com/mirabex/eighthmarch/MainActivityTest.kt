/*
 * Robolectric tests that start MainActivity through startApp, which clears the database and builds
 * the activity fresh each time, and check what the first launch sets up. They cover the three
 * bottom-bar tabs and the fragment each one shows, the first-open flag, the notification channel,
 * a scheduled alarm and the notification permission request. They also check how the activity
 * reacts to in-app update results. After each UI action, idle() runs the main looper so fragment
 * transactions and toasts are done before screen() or the views are read.
 */
package com.mirabex.eighthmarch

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.mirabex.eighthmarch.ui.HomeFragment
import com.mirabex.eighthmarch.ui.SavedFragment
import com.mirabex.eighthmarch.ui.SettingsFragment
import com.mirabex.eighthmarch.utils.NotificationHelper
import com.mirabex.eighthmarch.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsHomeAndTheBottomBarSwitchesScreens() {
        val activity = startApp()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // The titles come from the TextView with id title inside each menu item's custom
        // actionView, not from the item's own title. The !! fails if a tab has no custom view.
        val titles = (0 until bottomNav.menu.size()).map {
            bottomNav.menu.getItem(it).actionView!!.findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(listOf("Home", "Saved", "Settings"), titles)
        assertTrue(activity.screen() is HomeFragment)

        // Setting selectedItemId runs the selection listener as a tap would. The idle() that
        // follows lets the fragment replacement commit before screen() reads the container.
        bottomNav.selectedItemId = R.id.nav_bookmark
        idle()
        assertTrue(activity.screen() is SavedFragment)
        bottomNav.selectedItemId = R.id.nav_settings
        idle()
        assertTrue(activity.screen() is SettingsFragment)

        assertEquals(1, SharedPreference.isAppFirstOpen())
        val app = RuntimeEnvironment.getApplication()
        assertNotNull(app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(NotificationHelper.CHANNEL_ID))
        // This only checks that startup left some alarm pending; its time and interval are covered
        // in ReminderTest.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
    }

    @Test
    fun firstScreenAsksForTheNotificationPermission() {
        val activity = startApp()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun updateDeclinedToastsAndDownloadedUpdateOffersInstall() {
        val activity = startApp()
        // The result goes straight to onActivityResult with request code 100 and RESULT_CANCELED,
        // as a declined update flow would return it.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_CANCELED, null)
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast())

        // Only installStatus matters for the expected snackbar. The other getters give zeros and
        // the activity's own package so the object is complete.
        activity.installStateUpdatedListener.onStateUpdate(object : InstallState() {
            override fun installStatus() = InstallStatus.DOWNLOADED
            override fun installErrorCode() = 0
            override fun bytesDownloaded() = 0L
            override fun totalBytesToDownload() = 0L
            override fun packageName() = activity.packageName
        })
        idle()
        // The snackbar's text view uses the Material library's id and sits in the activity's view
        // tree, so findViewById on the activity reaches it.
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("New app is ready", text.text.toString())
    }
}
