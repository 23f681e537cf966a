package com.mirabex.eighthmarch

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.mirabex.eighthmarch.ui.HomeFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the app as Android would, with
 * the content server stand-in, prints the texts on the Home list and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val server = startServer()
        val activity = startApp()
        val home = activity.screen() as HomeFragment
        // Wait for the first page to come back from the server before printing.
        idle { home.homeAdapter.itemCount > 0 }
        println()
        home.homeAdapter.snapshot().items.forEach { println("Home: ${it.text}") }
        val view = activity.window.decorView
        // Items in the adapter are not yet rows on screen; wait for laid-out children before
        // drawing.
        idle { activity.findViewById<RecyclerView>(R.id.rvContent).childCount > 0 }
        // NATIVE graphics mode lets the draw give real pixels, at the size the window was laid
        // out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target folder must already exist, or opening the file throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
        server.stop()
    }
}
