/*
 * Boots MainActivity under Robolectric, prints the full semantics tree of the first screen and
 * draws the window into a PNG file.
 */
package com.ixrevia.drugwars

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: Robolectric, Android's stand-in on this machine, launches MainActivity from the
 * manifest; the first screen is printed and saved as target/start-screen.png. Run it with the
 * README's start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Waiting for idle lets the first composition and layout finish before anything is read.
        app.waitForIdle()
        println(app.onRoot().printToString(maxDepth = Int.MAX_VALUE))
        val view = app.activity.window.decorView
        // Native graphics mode makes drawing produce real pixels, and the bitmap takes the decor
        // view's measured size.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        // The path is relative to the working directory, and its folder must already exist. PNG
        // ignores the quality argument.
        File("target/start-screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
