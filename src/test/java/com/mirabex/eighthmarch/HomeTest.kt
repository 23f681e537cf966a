package com.mirabex.eighthmarch

import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirabex.eighthmarch.ui.HomeFragment
import com.mirabex.eighthmarch.utils.Functions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private var server = startServer()

    @After
    fun stopServer() = server.stop()

    private fun home(activity: MainActivity) = activity.screen() as HomeFragment

    private fun scrollToEnd(activity: MainActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.rvContent)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }

    @Test
    fun homeShowsThePagesUntilAnEmptyOneAndStoresEachItemOnceUnsaved() {
        val activity = startApp()
        val adapter = home(activity).homeAdapter
        idle { adapter.itemCount >= 5 }
        assertEquals("Happy 8th of March! May spring bring you warmth, flowers and joy.", adapter.snapshot()[0]!!.text)
        idle { scrollToEnd(activity); adapter.itemCount >= 12 }
        assertEquals((1L..12L).toList(), adapter.snapshot().items.map { it.id })

        val stored = Functions.database.contentDao().getAllContent()
        assertEquals(12, stored.size)
        assertEquals(12, stored.map { it.contentId }.distinct().size)
        assertTrue(stored.all { it.bookmark == 0 })
    }

    @Test
    fun aFailingServerShowsTheRetryFooterAndRetryLoads() {
        val activity = startApp()
        val adapter = home(activity).homeAdapter
        idle { adapter.itemCount >= 10 }
        val port = server.port()
        server.stop()
        // A server that takes the next page's request and drops it once the footer shows it loading
        // (an answer before that frame would reach Paging's listeners ahead of its Loading state).
        ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")).use {
            idle { scrollToEnd(activity); activity.findViewById<View>(R.id.prgBarLoadMore)?.isShown == true }
        }
        idle { activity.findViewById<View>(R.id.btnLoadMoreRetry)?.isShown == true }
        assertEquals(10, adapter.itemCount)

        server = startServer(port)
        activity.findViewById<View>(R.id.btnLoadMoreRetry).performClick()
        idle { adapter.itemCount == 12 }
    }

    @Test
    fun offlineShowsTheRetryLayoutAndItsButtonLoadsOnceOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
        val activity = startApp()
        val retry = activity.findViewById<View>(R.id.retryLayout)
        assertTrue(retry.isShown)
        activity.findViewById<View>(R.id.retryBtn).performClick()
        assertTrue(retry.isShown)

        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        activity.findViewById<View>(R.id.retryBtn).performClick()
        assertFalse(retry.isShown)
        idle { home(activity).homeAdapter.itemCount >= 5 }
    }
}
