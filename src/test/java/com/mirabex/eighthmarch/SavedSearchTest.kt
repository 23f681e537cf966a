/*
 * Tests bookmarking and search with the feed served by the local ContentServer. The server gets a
 * new instance for each test, and @After stops it. startWithFeed waits until Home shows a full
 * page, and tapRow opens a row's ContentDialog, tagged content, by clicking its cvContent card.
 * Bookmark state is checked straight through the Room DAO, and list sizes are polled with
 * idle(condition) because the lists fill asynchronously.
 */
package com.mirabex.eighthmarch

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mirabex.eighthmarch.ui.ContentDialog
import com.mirabex.eighthmarch.ui.FirstFragment
import com.mirabex.eighthmarch.ui.HomeFragment
import com.mirabex.eighthmarch.ui.SearchFragment
import com.mirabex.eighthmarch.utils.Functions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SavedSearchTest {

    /**
     * startServer also points the http.proxyHost and http.proxyPort properties at this server, so
     * the app's requests reach it.
     */
    private val server = startServer()

    @After
    fun stopServer() = server.stop()

    /**
     * The wait is for five items, the server's PAGE_SIZE, which means the first page has loaded
     * into the adapter.
     */
    private fun startWithFeed(): MainActivity = startApp().also { activity ->
        idle { (activity.screen() as HomeFragment).homeAdapter.itemCount >= 5 }
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        // The holder exists only after the RecyclerView has laid out that position. Without the
        // wait, the !! below would throw.
        idle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cvContent).performClick()
        idle()
    }

    private fun rows(list: RecyclerView) = list.adapter!!.itemCount

    @Test
    fun savingAnItemInItsDialogShowsItInSavedAndUnsavingRemovesIt() {
        val activity = startWithFeed()
        tapRow(activity.findViewById(R.id.rvContent), 0)
        val dialog = activity.supportFragmentManager.findFragmentByTag("content") as ContentDialog
        // The server gives line i of its text file the id i + 1, so row 0 is content id 1, which
        // the DAO check below reads.
        val text = "Happy 8th of March! May spring bring you warmth, flowers and joy."
        assertEquals(text, dialog.requireView().findViewById<TextView>(R.id.tvFact).text.toString())
        dialog.requireView().findViewById<View>(R.id.imageOfNew).performClick()
        // Clicking imageOfNew in the dialog must write bookmark = 1 to the database at once.
        assertEquals(1, Functions.database.contentDao().getContentByContentId(1).bookmark)
        dialog.dismiss()

        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNav.selectedItemId = R.id.nav_bookmark
        idle()
        val saved = activity.findViewById<RecyclerView>(R.id.factRV)
        idle { rows(saved) == 1 }
        assertFalse(activity.findViewById<View>(R.id.imgEmpty).isShown)
        // Pausing and resuming through the controller kept by startApp checks that the Saved list
        // survives a lifecycle round trip without going empty.
        app.pause().resume()
        idle()
        assertFalse(activity.findViewById<View>(R.id.imgEmpty).isShown)

        tapRow(saved, 0)
        val savedDialog = activity.supportFragmentManager.findFragmentByTag("content") as ContentDialog
        savedDialog.requireView().findViewById<View>(R.id.imageOfNew).performClick()
        // Unsaving from the Saved screen's own dialog must drop the row and show imgEmpty.
        idle { rows(saved) == 0 }
        val oldEmpty = activity.findViewById<View>(R.id.imgEmpty)
        assertTrue(oldEmpty.isShown)

        // A Saved screen that was left no longer follows the database.
        bottomNav.selectedItemId = R.id.nav_home
        idle()
        // The bookmark changes while Home is shown, so only a newly created Saved screen can pick
        // it up.
        Functions.database.contentDao().updateBookmark(2, 1)
        bottomNav.selectedItemId = R.id.nav_bookmark
        idle { rows(activity.findViewById(R.id.factRV)) == 1 }
        // The sleep and idle give the old screen time to react if it were still subscribed.
        // isVisible checks only the view's own visibility, because isShown would be false once the
        // view is detached.
        Thread.sleep(200)
        idle()
        assertTrue(oldEmpty.isVisible)
    }

    @Test
    fun searchFiltersCaseInsensitivelyToastsOnNoMatchAndGoesBack() {
        val activity = startWithFeed()
        // ivSearch navigates inside the NavHostFragment. current() takes that host's last child
        // fragment, which is the destination on top.
        activity.findViewById<View>(R.id.ivSearch).performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun current(): Fragment = host.childFragmentManager.fragments.last()
        assertTrue(current() is SearchFragment)

        val list = current().requireView().findViewById<RecyclerView>(R.id.factRV)
        // The unfiltered row count is kept to check that closing the search restores it.
        val all = rows(list)
        val search = current().requireView().findViewById<EditText>(R.id.searchEt)
        // The upper-case query must still match the two texts that contain the word in lower case.
        search.setText("FLOWERS")
        idle { rows(list) == 2 }
        search.setText("no such text")
        idle { rows(list) == 0 }
        assertEquals("No Data Found...", ShadowToast.getTextOfLatestToast())

        current().requireView().findViewById<View>(R.id.close).performClick()
        // Close must clear the filter so every row comes back, and ivBack must pop to
        // FirstFragment.
        idle { rows(list) == all }
        current().requireView().findViewById<View>(R.id.ivBack).performClick()
        idle()
        assertTrue(current() is FirstFragment)
    }
}
