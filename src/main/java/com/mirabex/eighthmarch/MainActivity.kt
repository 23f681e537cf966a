/*
 * Main screen that, on creation, initializes preferences, the notification channel and the
 * notification alarm, then asks the Play Store whether an update exists. An available update that
 * allows the immediate type is started from onCreate, and onResume restarts one already in
 * progress; both flows report back to onActivityResult under UPDATE_REQUEST_CODE. The
 * install-state listener is registered in onCreate and removed in onStop, and a finished download
 * shows a snackbar whose action calls completeUpdate.
 */
package com.mirabex.eighthmarch

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.mirabex.eighthmarch.databinding.ActivityMainBinding
import com.mirabex.eighthmarch.utils.AlarmScheduler
import com.mirabex.eighthmarch.utils.Functions
import com.mirabex.eighthmarch.utils.NotificationHelper
import com.mirabex.eighthmarch.utils.SharedPreference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MainActivity : AppCompatActivity(),CoroutineScope {

    private lateinit var appUpdateManager: AppUpdateManager
    lateinit var binding: ActivityMainBinding
    /**
     * Shared by both startUpdateFlowForResult calls so onActivityResult can tell the update flow's
     * result apart from others.
     */
    private val UPDATE_REQUEST_CODE = 100


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before anything reads SharedPreference, including notificationTime below and
        // the first-open flag in isAppFirstRun.
        SharedPreference.init(this)
        val notification = NotificationHelper(this)
        notification.createNotificationChannel()
        val alarmScheduler = AlarmScheduler()
        // Rescheduled on every launch using the stored hour/minute pair; notificationTime is
        // read twice, once per component.
        alarmScheduler.scheduleCustomNotification(
            this,
            SharedPreference.notificationTime.first,
            SharedPreference.notificationTime.second
        )

        Functions.connectivityManager(this)


        isAppFirstRun()



        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(installStateUpdatedListener)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Only the immediate type is requested; when it is not allowed, nothing is started
                // even though an update is available.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        UPDATE_REQUEST_CODE
                    )
            }
        }


    }

    /**
     * Only writes: stores 1 when the stored value differs, so after the first launch every later
     * call leaves the preference unchanged, and the caller gets nothing back.
     */
    private fun isAppFirstRun() {
        if (SharedPreference.isAppFirstOpen() != 1) {
            SharedPreference.setAppFirstOpen(1)
        }
    }


    override fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    UPDATE_REQUEST_CODE
                )
            }
        }
        super.onResume()
    }


    /**
     * Shows the install prompt once a download finishes; registered with appUpdateManager in
     * onCreate and unregistered in onStop.
     */
    val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED)
            showCompletUpdate()
    }

    override fun onStop() {
        // Reading the lateinit property fails if onCreate never set it up
        appUpdateManager.unregisterListener(installStateUpdatedListener)
        super.onStop()
    }

    /**
     * The indefinite snackbar stays until the user acts; pressing Install calls completeUpdate,
     * which installs the downloaded update and restarts the app.
     */
    private fun showCompletUpdate() {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), "New app is ready", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Install") {
            appUpdateManager.completeUpdate()
        }
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK, including a declined update, shows the toast.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each read builds a new Job on the IO dispatcher, so coroutines launched from this scope
     * share no parent Job and run off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()
}
