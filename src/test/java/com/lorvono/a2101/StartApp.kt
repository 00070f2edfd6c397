/*
 * Drives MainActivity end to end under Robolectric while a DeviceStandIn runs. It resolves the
 * launcher class from the manifest, sets the activity up, gives it focus and taps the guide away,
 * then polls state until the stream plays, the command channel connects and a rendered frame
 * exists. It snapshots the decor view and prints stream state, visible panels and every visible
 * text. The device is stopped in finally, so a failed wait still shuts it down.
 */
package com.lorvono.a2101

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvono.a2101.activity.MainActivity
import com.lorvono.a2101.render.RenderA20Thread
import com.lorvono.center.a22x.process.awaitMain
import com.lorvono.device.DeviceStandIn
import com.zalterel.thermalscope.fire.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn test -Dtest=StartApp`): Robolectric hosts the app with the scope
 * stand-in on 127.0.0.1, starts the manifest's launcher activity, lets it connect and stream, then
 * writes target/start-screen.png and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-port")
class StartApp {

    @Test
    fun start() {
        val device = DeviceStandIn().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // asSubclass checks the launcher class is an Activity, and the cast fails if it is not
            // MainActivity; setup runs the lifecycle through resume.
            val activity = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
            ).setup().get() as MainActivity
            activity.onWindowFocusChanged(true)
            // guideLayout is nullable, so guideShown is false when the layout has no guide.
            val guideShown = activity.binding.guideLayout?.visibility == View.VISIBLE
            // The user closes the guide with a tap.
            activity.binding.guideLayout?.performClick()
            // Both conditions must hold before the render thread is read.
            awaitMain(10000) { activity.stateProcess.isPlaying() && activity.stateProcess.isCmdConnected() }
            // renderThread is a lazy property, so its private backing field renderThread$delegate
            // holds the Lazy; reading value would create the thread if it did not exist yet.
            val render = MainActivity::class.java.getDeclaredField("renderThread\$delegate")
                .apply { isAccessible = true }.get(activity) as Lazy<*>
            // Each call rereads oneFrame, so later calls may return a newer bitmap than the one
            // drawn.
            val frame = { (render.value as RenderA20Thread).oneFrame }
            awaitMain(5000) { frame() != null }

            // A TextureView draws only on a hardware canvas: the frame it shows is put behind it.
            activity.binding.playLayout.background = BitmapDrawable(activity.resources, frame())
            // INVISIBLE rather than GONE keeps the render view's space, so the layout does not
            // shift around the frame.
            activity.binding.layoutRender.visibility = View.INVISIBLE
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A relative path, resolved against the working directory.
            val out = File("target/start-screen.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            // mapOf keeps insertion order, so the names print in this order; with no panel visible
            // the list prints empty.
            val panels = mapOf(
                "language" to activity.binding.languageScrollerView, "hot spot" to activity.binding.hotspotLayout.root,
                "contrast" to activity.binding.contrastScrollerView, "brightness" to activity.binding.brightScrollerView,
                "palette" to activity.binding.paletteScrollerView, "shutter" to activity.binding.shutterLayout.root,
                "sleep" to activity.binding.powerOffScrollerView,
            ).filterValues { it.visibility == View.VISIBLE }.keys
            println("Screen: ${out.absolutePath} (${root.width}x${root.height})")
            println("Guide shown at start: $guideShown")
            println("Stream: playing=${activity.stateProcess.isPlaying()}, frame ${frame()!!.width}x${frame()!!.height}, " +
                "command channel connected=${activity.stateProcess.isCmdConnected()}")
            println("Play button visible: ${activity.binding.btnPlay.visibility == View.VISIBLE}; " +
                "recording: ${activity.stateProcess.isRecording()}")
            println("Open panel: ${panels.joinToString()}")
            println("Visible texts: " + texts(root).joinToString(" | "))
        } finally {
            device.stop()
        }
    }

    /**
     * Depth-first; an invisible or gone view prunes its whole subtree, and blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
