package com.lorvono.a2101.activity

import android.content.DialogInterface
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.lorvono.a2101.render.RenderA20Thread
import com.lorvono.center.a22x.cmd.sub.ShutterType
import com.lorvono.center.a22x.cmd.sub.ZoomType
import com.lorvono.center.a22x.process.ThermalProcess
import com.lorvono.center.a22x.repo.ConfigRepo
import com.lorvono.device.DeviceStandIn
import com.ralbenex.hti.module.basic2.util.language.getAppLocalLanguage
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale
import com.ralbenex.hti.module.basic2.util.language.setLocalLanguage
import com.ralbenex.hti.module.basic2.view.ScrollerIndicator
import com.ralbenex.hti.module.media2.activity.GalleryActivity2
import com.ralbenex.hti.module.media2.helper.MediaHelper
import com.zalterel.thermalscope.fire.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.Locale
import com.lorvono.center.a2101.R as A2101R

/** The main screen's jobs, started from the manifest's launcher with the scope stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var device: DeviceStandIn? = DeviceStandIn().start()

    /**
     * Set by launch; tearDown checks that it is initialized, since a test that fails before
     * launching never sets it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Read through the controller on each use, so it always refers to the activity from the latest
     * launch.
     */
    private val b get() = controller.get().binding

    /**
     * Starts MainActivity the way the launcher would: the package manager's launch intent must
     * resolve to MainActivity, and then setup takes the activity through create, start and resume.
     */
    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * Launches and waits until the stream plays and the command connection is up, which is the
     * state most tests need before they press controls.
     */
    private fun playing() = launch().also { a ->
        await { a.stateProcess.isPlaying() && a.stateProcess.isCmdConnected() }
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ThermalProcess.stop()
        device?.stop()
    }

    /** Runs the main looper, its clock moving on, until [condition] holds. */
    private fun await(millis: Long = 8000, condition: () -> Boolean) {
        // The deadline is wall-clock time, while the looper's clock moves 50 ms per round, so one
        // wait can cover more looper time than its real budget.
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep lets network and decoder threads make progress; pass then runs
            // whatever they posted to the main looper, plus any timers that fall due in the next
            // 50 ms.
            Thread.sleep(20)
            pass(50)
        }
    }

    /**
     * Moves the paused main looper's clock forward by millis, running every task that falls due on
     * the way.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The indicator's first child holds a strip of tab views, and index picks the tab to click;
     * ViewRulesTest relies on the same layout.
     */
    private fun tap(indicator: ScrollerIndicator, index: Int) =
        ((indicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index).performClick()

    /**
     * Marks the radio button pressed before clicking it, as a touch would.
     */
    private fun press(button: RadioButton) {
        button.isPressed = true
        button.performClick()
    }

    /**
     * True if a toast with this string's text has been shown since the last ShadowToast.reset.
     */
    private fun shown(id: Int) = ShadowToast.showedToast(controller.get().getString(id))

    /**
     * Reads the activity's private lazy renderThread through its Kotlin delegate field, and taking
     * value creates the thread if the activity has not yet done so. It yields oneFrame, which
     * tests wait on to become non-null as a sign that a frame was rendered.
     */
    private fun frame(a: MainActivity) = ((MainActivity::class.java.getDeclaredField("renderThread\$delegate")
        .apply { isAccessible = true }.get(a) as Lazy<*>).value as RenderA20Thread).oneFrame

    @Test
    fun startBuildsPanelsShowsGuideOnceStreamsAndQueriesTheDevice() {
        // Portuguese is stored before launch, and the next assertion expects the screen to come up
        // in English instead.
        setLocalLanguage(RuntimeEnvironment.getApplication(), Locale("pt"))
        val a = launch()
        assertEquals("en", getAppLocalLanguage().language)
        // At start only the brightness panel shows; the other panels and the hotspot and shutter
        // layouts stay hidden.
        assertEquals(View.VISIBLE, b.brightScrollerView.visibility)
        listOf(b.languageScrollerView, b.contrastScrollerView, b.paletteScrollerView, b.powerOffScrollerView,
            b.hotspotLayout.root, b.shutterLayout.root).forEach { assertEquals(View.GONE, it.visibility) }

        // The first window focus shows the guide; once a click dismisses it, a second focus keeps
        // it hidden.
        a.onWindowFocusChanged(true)
        assertEquals(View.VISIBLE, b.guideLayout!!.visibility)
        b.guideLayout!!.performClick()
        a.onWindowFocusChanged(true)
        assertEquals(View.GONE, b.guideLayout!!.visibility)

        await { a.stateProcess.isPlaying() && a.stateProcess.isCmdConnected() && frame(a) != null }
        assertEquals(View.GONE, b.btnPlay.visibility)
        // The device's shutter (auto, where the app's default is manual) answers the query made on
        // connect and moves the control.
        await { b.shutterLayout.shutterAuto.isChecked }
        // X0 is the value stored for the auto shutter that the connect-time query returned.
        assertEquals(ShutterType.X0, ConfigRepo.shutter)

        // Tab 1 swaps the brightness panel for the hotspot panel.
        tap(b.scrollerIndicatorView, 1)
        assertEquals(View.VISIBLE, b.hotspotLayout.root.visibility)
        assertEquals(View.GONE, b.brightScrollerView.visibility)

        // Back on the main screen does not finish it.
        a.onBackPressedDispatcher.onBackPressed()
        assertFalse(a.isFinishing)
        b.goSettingBtn.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingIsSavedOnlyWhenTheDeviceConfirmsAndTheSpinnerEnds() {
        playing()
        // The choice is held in tempZoom until the device confirms it; only the confirmation moves
        // it into ConfigRepo.zoom and clears the held value.
        press(b.zoomLayout.zoom1)
        assertEquals(ZoomType.X2, ConfigRepo.tempZoom)
        await { ConfigRepo.zoom == ZoomType.X2 }
        assertNull(ConfigRepo.tempZoom)

        device!!.failSets = true
        press(b.zoomLayout.zoom05)
        // The real sleep gives the rejection time to arrive over the socket before the looper runs
        // the reply.
        Thread.sleep(300)
        pass(100)
        assertEquals(ZoomType.X2, ConfigRepo.zoom)
        assertEquals(ZoomType.X1, ConfigRepo.tempZoom)

        // No answer: the spinner ends after 10 s.
        device!!.silent = true
        press(b.zoomLayout.zoom1)
        // The spinner is still showing after 600 ms and again 2 s later, both well under the
        // timeout.
        pass(600)
        assertEquals(View.VISIBLE, b.progressLoading.visibility)
        pass(2000)
        assertEquals(View.VISIBLE, b.progressLoading.visibility)
        // The 13000 ms budget is real time; with the clock moving 50 ms per round, the roughly 7.4
        // s of looper time left before the 10 s timeout takes about 150 rounds.
        await(13000) { b.progressLoading.visibility != View.VISIBLE }
    }

    @Test
    fun withoutTheDeviceTipsShowAndNothingIsSent() {
        device!!.stop()
        device = null
        // ConfigRepo keeps state between tests, so the held zoom is cleared first; the assertNull
        // below then shows that the press held nothing.
        ConfigRepo.tempZoom = null
        val a = launch()
        // The command connection and the stream each fail with their own toast, and the play
        // button stays visible.
        await { shown(A2101R.string.device_connection_failed) && shown(A2101R.string.device_playback_failed) }
        assertEquals(View.VISIBLE, b.btnPlay.visibility)

        // Reset so shown only sees toasts from the next press.
        ShadowToast.reset()
        press(b.zoomLayout.zoom1)
        assertTrue(shown(A2101R.string.device_not_connected))
        assertNull(ConfigRepo.tempZoom)

        ShadowToast.reset()
        // Capturing without a device saves no photo and starts no recording.
        b.photoRecordMenuBtn.performClick()
        assertTrue(shown(A2101R.string.device_not_connected))
        assertNull(MediaHelper.firstImagePath())
        assertFalse(a.stateProcess.isRecording())
    }

    @Test
    fun photoVideoAndGallery() {
        val a = playing()
        // A photo needs a rendered frame, so the test waits for one before capturing.
        await { frame(a) != null }
        b.photoRecordMenuBtn.performClick()
        assertTrue(shown(A2101R.string.success))
        assertTrue(File(MediaHelper.firstImagePath()!!).length() > 0)

        // With an encoder that refuses the format, recording fails and does not start.
        val size = 160 * 120 * 3 / 2
        // Each registered encoder gets input and output buffers of 160 × 120 × 3 / 2 = 28800
        // bytes; this one throws from onConfigured.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
            ShadowMediaCodec.CodecConfig(size, size, object : ShadowMediaCodec.CodecConfig.Codec {
                override fun process(input: ByteBuffer, output: ByteBuffer) = Unit
                override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) =
                    throw IllegalArgumentException()
            }))
        // Switches the capture button from photo to video before it is clicked.
        b.captureRecordModuleChange.performClick()
        pass(1100)
        b.photoRecordMenuBtn.performClick()
        assertFalse(a.stateProcess.isRecording())
        assertTrue(shown(A2101R.string.failure))
        // A failed start leaves the record timer hidden.
        assertEquals(View.GONE, b.textRecordTime.visibility)

        // Replacing the encoder with one that copies input to output lets configuration succeed,
        // so the next click starts recording.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
            ShadowMediaCodec.CodecConfig(size, size) { input, output -> output.put(input) })
        pass(1100)
        b.photoRecordMenuBtn.performClick()
        assertTrue(a.stateProcess.isRecording())
        assertEquals(View.VISIBLE, b.textRecordTime.visibility)
        assertEquals(View.VISIBLE, b.layoutMenusRecordLayout.visibility)
        // Gives frames real time to reach the encoder before the recording is stopped.
        Thread.sleep(400)

        // While recording, the gallery asks first; OK stops the recording.
        b.galleryMenuBtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pass(100)
        assertFalse(a.stateProcess.isRecording())
        assertEquals(View.GONE, b.textRecordTime.visibility)
        // Stopping leaves a non-empty file in the video folder.
        assertTrue(File(MediaHelper.videoFolderAbsolutePath).listFiles()!!.any { it.length() > 0 })

        // With no recording running, the gallery opens straight away, without a dialog.
        pass(1100)
        b.galleryMenuBtn.performClick()
        assertEquals(GalleryActivity2::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun endedPlaybackRestartsWhileConnectedAndWhenWifiReturns() {
        val a = playing()
        pass(1100)
        // Ending the stream while the command connection is up gives a playback-failed toast, and
        // then playback starts again on its own.
        device!!.endStream()
        await { shown(A2101R.string.device_playback_failed) }
        await { a.stateProcess.isPlaying() }

        // Once the command connection is gone, an ended stream stays ended and the play button
        // comes back.
        device!!.dropCommandConnection()
        await { shown(A2101R.string.device_disconnected) }
        pass(1100)
        device!!.endStream()
        await { a.stateProcess.isPlayEnd() }
        pass(500)
        assertEquals(View.VISIBLE, b.btnPlay.visibility)

        // Delivers Wi-Fi capabilities to every network callback the activity registered, after
        // which the screen reconnects both the commands and the stream.
        val cm = a.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(7), wifi) }
        await { a.stateProcess.isPlaying() && a.stateProcess.isCmdConnected() }
    }

    @Test
    fun languagePanelRenamesLabelsInPlaceAndDoubleTapShowsTheGuide() {
        val a = launch()
        val english = b.shutterLayout.shutterAuto.text
        // Picks Chinese by its position in ConfigRepo.languageList, the same order the language
        // panel's tabs follow.
        tap(b.languageScrollerView, ConfigRepo.languageList.indexOf(Locale.CHINESE))
        assertEquals("zh", getAppLocalLanguage().language)
        // The views already on screen take the Chinese strings in place, and english holds the
        // earlier text to show that it changed.
        assertEquals(getStringByLocale(a, R.string.settings_mode_auto), b.shutterLayout.shutterAuto.text)
        assertNotEquals(english, b.shutterLayout.shutterAuto.text)
        assertEquals(getStringByLocale(a, R.string.text_on), b.hotspotLayout.hotspotOn.text)

        // Hides the guide directly so the icon taps start from a hidden guide.
        b.guideLayout!!.visibility = View.GONE
        Thread.sleep(450)
        // One icon tap leaves the guide hidden; a second tap right after it shows the guide, and
        // the close button hides it again.
        b.imgAppicon.performClick()
        assertEquals(View.GONE, b.guideLayout!!.visibility)
        b.imgAppicon.performClick()
        assertEquals(View.VISIBLE, b.guideLayout!!.visibility)
        b.guideCloseLayout!!.performClick()
        assertEquals(View.GONE, b.guideLayout!!.visibility)
    }
}
