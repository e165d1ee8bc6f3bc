/*
 * Launches the manifest's launcher Activity under Robolectric and prints the server address, the
 * screen's class name and each non-blank text it shows. It then renders the whole window into a
 * PNG. The Activity class is looked up from the package manager's launch intent rather than named
 * in code, so the run always follows the manifest. Native graphics mode is what makes drawing
 * produce real pixels.
 */
package com.welvenix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): launches the manifest's launcher
 * Activity in Robolectric against the stand-in server, prints what the screen shows and writes
 * target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Both non-null assertions fail at once if the package has no launcher entry or the intent
        // carries no component.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // The condition holds at once, so this call only runs whatever waitUntil does before it
        // checks, ahead of reading the screen.
        waitUntil { true }
        println("Server: ${server.baseUrl()}")
        println("Screen: ${screen.simpleName}")
        activity.shownTexts().filter { it.isNotBlank() }.forEach { println("  $it") }

        val root = activity.window.decorView
        // Measure and layout must come before draw, and the fixed 1080 by 1920 bounds match the
        // bitmap so the whole view fits it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        // The path is relative, so the file lands in target under the working directory, and that
        // directory must already exist. The quality value 100 has no effect on lossless PNG
        // output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
