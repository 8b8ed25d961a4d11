/*
 * Launches MainActivity under Robolectric with native graphics on a 360x640dp xhdpi screen, after
 * pointing the app at the shared test backend, and saves the window as a PNG. The activity's decor
 * view is drawn into a bitmap of its own size. A dialog has its own window outside that view, so a
 * showing dialog is measured, laid out and drawn by hand on top.
 */
package com.xy.loveKeyboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: the launcher under Robolectric (the Android host here) against the
 * backend replacement; the window, with any dialog on it, is saved as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        println("Backend replacement at " + TestBackend.startApp().baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty idle passes with 50 ms sleeps give background work about one second of wall time
        // to post its results back to the main looper before drawing.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The dialog may be no larger than the screen, since both measure specs are AT_MOST the
        // root's size.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            dialog.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            // Dims what is already drawn with translucent black, then centres the dialog on that
            // wash.
            canvas.drawColor(0x66000000)
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }
}
