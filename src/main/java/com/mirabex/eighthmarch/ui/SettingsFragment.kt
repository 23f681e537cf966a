/*
 * Runs the settings screen: a notification switch, a daily notification time and cards that hand
 * off to Functions for rating, sharing, other apps and an about dialog. Turning the switch on
 * either schedules through AlarmScheduler at the time stored in SharedPreference or goes down the
 * permission path in permissionOfNotification, whose system prompt answers through
 * requestPermissionLauncher. A time picked in the dialog flows through setAlarm.
 */
package com.mirabex.eighthmarch.ui

import android.Manifest
import android.app.TimePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.databinding.FragmentSettingsBinding
import com.mirabex.eighthmarch.utils.AlarmScheduler
import com.mirabex.eighthmarch.utils.Functions
import com.mirabex.eighthmarch.utils.SharedPreference
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SettingsFragment : Fragment(R.layout.fragment_settings), CoroutineScope {

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run after the view is
     * gone uses binding?. so it skips the view update instead of crashing.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. The result only updates the stored flag; nothing is
     * scheduled from here.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        SharedPreference.setAllowNotification(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val view = binding!!.root

        binding?.apply {

            // Restored before the listener is attached, so this initial assignment does not
            // trigger it.
            switchButton.isChecked = SharedPreference.isAllowNotification()

            switchButton.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    if (Functions.isAllowNotifications(requireContext())) {

                        SharedPreference.setAllowNotification(true)

                        AlarmScheduler().apply {
                            scheduleCustomNotification(
                                requireContext(),
                                SharedPreference.notificationTime.first,
                                SharedPreference.notificationTime.second,
                            )
                        }

                    } else {
                        switchButton.isChecked = true
                        // request permission
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            permissionOfNotification(requireContext())
                        else
                            Functions.appNotifications(requireContext())
                    }
                } else {
                    // Turning the switch off neither writes false to the preference nor cancels a
                    // schedule here; it only calls Functions.appNotifications.
                    Functions.appNotifications(requireContext())
                }
            }


            card3.setOnClickListener {
                Functions.rateApp(requireContext())
            }
            card4.setOnClickListener {
                Functions.showDialog(childFragmentManager, "about_app")
            }
            cardShare.setOnClickListener {
                Functions.shareApp(requireContext())
            }
            cardOtherApps.setOnClickListener {
                Functions.otherApps(requireContext())
            }

            // Zero-padded 24-hour label from the stored (hour, minute) pair, e.g. (9, 5) shows as
            // 09:05.
            tvTime.text = String.format("%02d:%02d", SharedPreference.notificationTime.first, SharedPreference.notificationTime.second)
            cardTime.setOnClickListener {
                showTimePickerDialog()
            }

        }

        return view
    }

    /**
     * If already granted, marks the switch and stored flag on. If a rationale should be shown,
     * goes to Functions.appNotifications. Otherwise launches the system prompt, whose answer lands
     * in requestPermissionLauncher.
     */
    fun permissionOfNotification(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            binding?.switchButton?.isChecked = true
            SharedPreference.setAllowNotification(true)
        }
        else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            Functions.appNotifications(requireContext())
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun showTimePickerDialog() {
        // The picker opens at the current clock time, not the stored notification time; the last
        // argument selects 24-hour mode.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(requireContext(), { _, hourOfDay, minuteOfHour ->
            setAlarm(hourOfDay, minuteOfHour)
        }, hour, minute, true)
        timePickerDialog.show()
    }

    /**
     * Reschedules, then stores the pair so a later switch-on or recreated view uses the new time,
     * then updates the label if the view still exists.
     */
    private fun setAlarm(hourOfDay: Int, minute: Int) {
        AlarmScheduler().apply {
            scheduleCustomNotification(
                requireContext(),
                hourOfDay,
                minute
            )
        }

        SharedPreference.notificationTime = Pair(hourOfDay,minute)

        binding?.tvTime?.let {
            it.text  = String.format("%02d:%02d", hourOfDay, minute)
        }

        Toast.makeText(requireContext(), "Signal soat ${String.format("%02d:%02d", hourOfDay, minute)} ga sozlandi.", Toast.LENGTH_SHORT).show()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()
}
