/*
 * Application subclass that keeps a static reference to itself and forces light mode for the whole
 * app at process start.
 */
package com.mirabex.eighthmarch

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

class App : Application() {

    companion object {
        lateinit var instance : App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
