package com.mirabex.eighthmarch

import android.os.Looper
import androidx.fragment.app.Fragment
import com.mirabex.eighthmarch.utils.Functions
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ContentServer

/** Starts the content server stand-in and points the app's HTTP proxy settings at it. */
fun startServer(port: Int = 0): ContentServer = ContentServer(port).also {
    // With port 0 the system picks a free port, which port() reads back.
    System.setProperty("http.proxyHost", "127.0.0.1")
    System.setProperty("http.proxyPort", it.port().toString())
}

/** The app started last, to leave and come back to it. */
lateinit var app: ActivityController<MainActivity>

/** Starts the app as Android does, on an empty database, its requests kept on this machine. */
fun startApp(): MainActivity {
    // Keeps a proxy set by startServer; without a server, requests still go to this machine.
    System.getProperties().putIfAbsent("http.proxyHost", "127.0.0.1")
    // Clears what an earlier test left in the database, such as bookmarks.
    Functions.database.clearAllTables()
    app = Robolectric.buildActivity(MainActivity::class.java).setup()
    return app.get().also { idle() }
}

/** Runs the main looper until the condition holds, giving background work time to finish. */
fun idle(condition: () -> Boolean = { true }) {
    // A condition never met throws after 10 seconds instead of hanging; each 20 ms sleep lets
    // background threads move on.
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("timed out")
}

/** The screen shown above the bottom bar. */
fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)
