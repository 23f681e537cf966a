package com.mirabex.eighthmarch.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings; init must run before any other member is read.
 */
object SharedPreference {

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    /** Hour and minute of the daily reminder, 9:00 until one is chosen. */
    var notificationTime: Pair<Int, Int>
        get() = Pair(preferences.getInt("hour", 9), preferences.getInt("minute", 0))
        set(value) = preferences.edit().putInt("hour", value.first).putInt("minute", value.second).apply()

    fun isAppFirstOpen(): Int = preferences.getInt("app_first_open", 0)

    fun setAppFirstOpen(value: Int) = preferences.edit().putInt("app_first_open", value).apply()

    fun isAllowNotification(): Boolean = preferences.getBoolean("allow_notification", false)

    fun setAllowNotification(value: Boolean) = preferences.edit().putBoolean("allow_notification", value).apply()
}
