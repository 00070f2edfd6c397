/*
 * Runs the main screen of a thermal scope viewer: it starts a live stream and a command link to
 * the device, renders incoming frames, and lets the user change device settings, save photos,
 * record video and open the gallery. Pressing btnPlay stores the target device in ConfigRepo, then
 * starts StateProcess, ThermalProcess and CMDProcess. ThermalProcess reports frames and stream
 * states through thermalHandler, and CMDProcess reports link state and command replies through
 * cmdHandle. StateProcess holds the shared play, record and command states that the buttons and
 * listeners query before they act. Each setting change sends a set command, shows a spinner keyed
 * by a command code until the matching reply or a 10 second timeout, and keeps the request in a
 * ConfigRepo temp field; once connected, checkCurrentStates reads all seven settings back into the
 * pickers.
 */
package com.lorvono.a2101.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.hti.lorvono.common.utils.extensions.requestPermissions
import com.lorvono.a2101.callback.MyNetworkCallback
import com.lorvono.a2101.render.RenderA20Thread
import com.lorvono.center.a22x.CmdState
import com.lorvono.center.a22x.PlayState
import com.lorvono.center.a22x.RecordState
import com.lorvono.center.a22x.ThermalState
import com.lorvono.center.a22x.tips
import com.lorvono.center.a22x.tipsByToast
import com.lorvono.center.a22x.tipsClose
import com.lorvono.center.a22x.cmd.saveConfigFromLocal
import com.lorvono.center.a22x.cmd.sub.BrightnessType
import com.lorvono.center.a22x.cmd.sub.ConfigBrightness
import com.lorvono.center.a22x.cmd.sub.ConfigContrast
import com.lorvono.center.a22x.cmd.sub.ConfigHotspotTracking
import com.lorvono.center.a22x.cmd.sub.ConfigPalette
import com.lorvono.center.a22x.cmd.sub.ConfigPowerOffTime
import com.lorvono.center.a22x.cmd.sub.ConfigShutter
import com.lorvono.center.a22x.cmd.sub.ConfigZoom
import com.lorvono.center.a22x.cmd.sub.ContrastType
import com.lorvono.center.a22x.cmd.sub.DistanceMode
import com.lorvono.center.a22x.cmd.sub.HotspotTrackingType
import com.lorvono.center.a22x.cmd.sub.PaletteType
import com.lorvono.center.a22x.cmd.sub.PowerOffTimeType
import com.lorvono.center.a22x.cmd.sub.ShutterType
import com.lorvono.center.a22x.cmd.sub.ZoomType
import com.lorvono.center.a22x.onvif.RemoteDevice
import com.lorvono.center.a22x.process.CMDHandle
import com.lorvono.center.a22x.process.CMDProcess
import com.lorvono.center.a22x.process.StateHandle
import com.lorvono.center.a22x.process.StateProcess
import com.lorvono.center.a22x.process.ThermalHandle
import com.lorvono.center.a22x.process.ThermalProcess
import com.lorvono.center.a22x.repo.ConfigRepo
import com.zalterel.thermalscope.fire.databinding.ActivityMainBinding
import com.ralbenex.hti.module.basic2.activity.BasicBindingActivity
import com.ralbenex.hti.module.basic2.extensions.alertTips
import com.ralbenex.hti.module.basic2.util.setClickListener
import com.ralbenex.hti.module.basic2.util.language.getAppLocalLanguage
import com.ralbenex.hti.module.basic2.util.language.getLocalLanguageList
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale
import com.ralbenex.hti.module.basic2.util.language.setLocalLanguage
import com.ralbenex.hti.module.basic2.util.language.setLocalLanguageList
import com.ralbenex.hti.module.basic2.view.Tab
import com.ralbenex.hti.module.media.player.exo.EXOPlayer
import com.ralbenex.hti.module.media2.Config
import com.ralbenex.hti.module.media2.GalleryType
import com.ralbenex.hti.module.media2.IFTPDeviceStatus
import com.ralbenex.hti.module.media2.ModuleMedia
import com.ralbenex.hti.module.media2.loadFileUrl
import com.ralbenex.hti.module.media2.activity.GalleryActivity2
import com.ralbenex.hti.module.media2.helper.MediaHelper
import com.ralbenex.hti.module.media2.thread.RecordVideoThread
import com.ralbenex.libs.debug.DebugService
import com.ralbenex.libs.util.dp2Px
import com.ralbenex.libs.util.logger.logDebug
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import com.lorvono.center.a2101.R as A2101R
import com.zalterel.thermalscope.fire.R

/**
 * When onConfigurationChanged is delivered, the activity rebuilds its views in place rather than
 * being recreated, so fields such as captureRecordMode, recordVideoThread and the running
 * processes keep their values across it.
 */
class MainActivity : BasicBindingActivity<ActivityMainBinding>() {

    /**
     * Created on first use. onCreate starts it, initView hands it binding.layoutRender and
     * onDestroy stops it. Frames pushed from thermalHandler are what capture and recording later
     * read back through oneFrame.
     */
    private val renderThread: RenderA20Thread by lazy { RenderA20Thread() }

    /**
     * Assigned in onCreate with stateHandle. The isPlaying, isRecording, isPlayEnd and
     * isCmdConnected checks throughout the screen read it, so nothing that queries it may run
     * before onCreate assigns it.
     */
    lateinit var stateProcess: StateProcess

    /**
     * Holds the shared CMDProcess.instance. onStart sets its handle to cmdHandle and onDestroy
     * stops it.
     */
    private lateinit var cmdProcess: CMDProcess

    /**
     * Scoped to this activity through ViewModelProvider, so its startTime outlives a recreation of
     * the activity and lets checkRecord resume the chronometer from the original start instead of
     * zero.
     */
    private val chronometerViewModel: ChronometerViewModel by lazy {
        ViewModelProvider(this)[ChronometerViewModel::class.java]
    }

    /**
     * onStart registers myNetworkCallback with it as the default network callback, and onStop
     * unregisters it.
     */
    val connectivityManager: ConnectivityManager by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Built in onCreate. It restarts playback when the default network is Wi-Fi and the stream has
     * ended.
     */
    private lateinit var myNetworkCallback: MyNetworkCallback

    private var ftpDeviceStatus: IFTPDeviceStatus? = null

    override fun isFullScreen(): Boolean = true

    private val handle: Handler by lazy { Handler(Looper.getMainLooper()) }

    var hotspotNotClick = true

    var zoomNotClick = true

    var shutterNotClick = true

    /**
     * Selects what photoRecordMenuBtn does: Normal saves a still and Record toggles video
     * recording. captureRecordModuleChange flips it, and initView reapplies the matching icons
     * whenever the views are rebuilt.
     */
    private var captureRecordMode = Mode.Normal

    /**
     * Only captureRecordModuleChange switches between these two modes.
     */
    private enum class Mode {
        Normal, Record
    }

    /**
     * Non-null only between a successful startRecord and the next stopRecord, which clears it.
     */
    private var recordVideoThread: RecordVideoThread? = null

    /**
     * Receives stream events from ThermalProcess once onCreate installs it as
     * ThermalProcess.thermalHandle.
     */
    private val thermalHandler = object : ThermalHandle {

        override fun handleThermalState(state: ThermalState) {
            // Every stream state is copied into stateProcess, so the play button, the spinner and
            // the capture checks all see it.
            stateProcess.set(state)

            if (state == ThermalState.PlayEnd) {
                // 播放结束后自动重新开始播放
                if (cmdProcess.isConnect()) {
                    // The restart goes through the same click handler a user press would, so the
                    // device is stored again and all three processes are started again. It happens
                    // only while the command link is connected.
                    binding.btnPlay.performClick()
                }
            }
        }

        override fun handleThermalBytes(bytes: ByteArray, width: Int, height: Int) {
            // Raw frame bytes and their size go straight to the render thread; nothing is kept
            // here.
            renderThread.pushFrame(bytes, width, height)
        }

        override fun handlePlayerError(code: Int) {
            // Every error code shows the same playback-failed tip; the code value itself is not
            // read.
            tips(this@MainActivity, A2101R.string.device_playback_failed)
        }

        // These three queries let ThermalProcess read the current stream state back from
        // stateProcess.
        override fun isLoading(): Boolean {
            return stateProcess.isLoading()
        }

        override fun isPlaying(): Boolean {
            return stateProcess.isPlaying()
        }

        override fun isPlayEnd(): Boolean {
            return stateProcess.isPlayEnd()
        }

    }

    /**
     * Reacts to record and play states. stateProcess is built with it in onCreate.
     */
    private val stateHandle = object : StateHandle {

        override fun handleCmd(state: CmdState) {
        }

        override fun handleRecord(state: RecordState) {
            when (state) {
                RecordState.Recording -> {
                    // The start time is stored in the view model first, so the chronometer base
                    // and any later checkRecord share one value. The elvis fallback to the current
                    // time applies only if startTime were cleared in between.
                    chronometerViewModel.startTime = SystemClock.elapsedRealtime()
                    binding.textRecordTime.visibility = View.VISIBLE
                    binding.textRecordTime.base =
                        chronometerViewModel.startTime ?: SystemClock.elapsedRealtime()
                    binding.textRecordTime.start()
                }

                RecordState.RecordEnd -> {
                    // Clearing startTime makes the next recording start its own count instead of
                    // reusing this one.
                    chronometerViewModel.startTime = null
                    binding.textRecordTime.visibility = View.GONE
                    binding.textRecordTime.stop()
                }

                else -> {}
            }
        }

        override fun handlePlayState(state: PlayState) {
            logDebug("处理播放状态 --- handlePlay --- PlayState:$state | currentThread:${Thread.currentThread()}")

            when (state) {
                // Loading closes any open tip, shows the spinner and hides the play button, so it
                // cannot be pressed again while the stream starts.
                PlayState.Loading -> {
                    tipsClose(this@MainActivity)
                    binding.progressLoading.show()
                    binding.btnPlay.visibility = View.GONE
                }

                PlayState.Playing -> {
                    binding.progressLoading.hide()
                    binding.btnPlay.visibility = View.GONE
                }

                // The end of the stream also ends any recording, lets checkRecord hide the record
                // controls and stops ThermalProcess, then offers the play button again. stopRecord
                // returns early when nothing is recording.
                PlayState.PlayEnd -> {
                    stopRecord()
                    checkRecord()

                    ThermalProcess.stop()

                    binding.btnPlay.visibility = View.VISIBLE
                    binding.progressLoading.hide()
                }

                else -> {}
            }
        }

    }

    /**
     * Receives link events and command replies from CMDProcess after onStart sets it as the
     * handle.
     */
    private val cmdHandle = object : CMDHandle {

        override fun handleCmdState(state: CmdState) {
            // The command state is stored before anything else, so checkCmdConnected answers
            // correctly inside checkCurrentStates and the callbacks that follow.
            stateProcess.set(state)
            ftpDeviceStatus?.changed(state == CmdState.Connected)
            if (state == CmdState.Connected) {
                checkCurrentStates()
            }
        }

        override fun handleDeviceInfo() {
        }

        override fun handleDisconnect() {
            tips(this@MainActivity, A2101R.string.device_disconnected)
        }

        override fun handleConnectFailed() {
            tips(this@MainActivity, A2101R.string.device_connection_failed)
        }

        override fun handleDistance(distance: Int) {
        }

        // The setting listeners store the requested value in a ConfigRepo temp field at the moment
        // they send it. Only a successful reply calls saveConfigFromLocal with the command byte; a
        // failed reply calls nothing here.
        override fun handleSetConfigComplete( success: Boolean, cmd: Byte) {
            if (success) {
                cmd.saveConfigFromLocal()
            }
        }

        override fun handleResetShutterComplete(success: Boolean) {
            tipsByToast(
                this@MainActivity,
                if (success) A2101R.string.success else
                    A2101R.string.failure
            )
        }

        override fun handleLoadComplete(cmd: Byte) {
            // Clears the spinner timer for the command code this reply belongs to; loadingFinish
            // describes the cases.
            loadingFinish(cmd)
        }

        // Moves each picker or radio group to the value just read into ConfigRepo. The codes are
        // the same ones the setters pass to loadingStart: 0 zoom, 2 palette, 11 brightness, 12
        // contrast, 14 hotspot tracking, 20 shutter and 21 power-off time. Other codes change
        // nothing. The block is posted to the UI thread because it touches views.
        override fun handleGetParamComplete(cmd: Byte) {
            runOnUiThread {
                if (cmd.toInt() == 0) {
                    // Zoom X1 checks zoom05 and any other value checks zoom1, which is the zoom
                    // listener's mapping read in reverse.
                    if (ConfigRepo.zoom == ZoomType.X1) {
                        binding.zoomLayout.zoom05.isChecked = true
                    } else {
                        binding.zoomLayout.zoom1.isChecked = true
                    }
                } else if (cmd.toInt() == 2) {
                    // Palette and brightness values are used directly as tab indexes, matching how
                    // their pickers were filled.
                    val index = ConfigRepo.palette.value
                    binding.paletteScrollerView.moveTo(index)
                } else if (cmd.toInt() == 11) {
                    val index = ConfigRepo.brightness.value
                    binding.brightScrollerView.moveTo(index)
                } else if (cmd.toInt() == 12) {
                    // Contrast values start at 1 while tab indexes start at 0, so value 5 selects
                    // index 4, the tab labelled 5.
                    val index = ConfigRepo.contrast.value - 1
                    binding.contrastScrollerView.moveTo(index)
                } else if (cmd.toInt() == 14) {
                    hotspotNotClick = false
                    if (ConfigRepo.hotspotTracking) {
                        binding.hotspotLayout.hotspotOn.isChecked = true
                    } else {
                        binding.hotspotLayout.hotspotOff.isChecked = true
                    }
                } else if (cmd.toInt() == 20) {
                    // Shutter X65535 is shown as manual and every other value as auto.
                    if (ConfigRepo.shutter == ShutterType.X65535) {
                        binding.shutterLayout.shutterManul.isChecked = true
                    } else {
                        binding.shutterLayout.shutterAuto.isChecked = true
                    }
                } else if (cmd.toInt() == 21) {
                    // The power-off tab is found by the entry's position in
                    // PowerOffTimeType.entries, not by its value, so the tab order in
                    // powerOffViewInit must follow the enum order. The return leaves the whole
                    // block once a match has been moved to.
                    PowerOffTimeType.entries.forEachIndexed { i, e ->
                        if (ConfigRepo.powerOffTime == e) {
                            binding.powerOffScrollerView.moveTo(i)
                            return@runOnUiThread
                        }
                    }
                }
            }
        }

    }

    /**
     * Holds the time of the last single tap on imgAppicon, used to detect a double tap. It starts
     * at construction time, so a first tap within 400 ms of the activity being created counts as
     * the second tap of a pair.
     */
    var lastClickTime = System.currentTimeMillis()

    /**
     * Runs timeout once, 10000 ms (1000 * 10) later. The task starts on the Timer's own thread,
     * hops to the UI thread to run timeout, then cancels the Timer so its thread ends after this
     * single task.
     */
    private fun loadingTimeout(timer: Timer, timeout: () -> Unit) {
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { timeout.invoke() }
                timer.cancel()
            }
        }, 1000 * 10)
    }

    /**
     * Keeps one pending Timer per command code, so a reply or timeout for one setting clears only
     * its own entry.
     */
    private val loadingTimers = mutableMapOf<Byte, Timer>()

    /**
     * Shows the spinner for a command code and arms a 10 second timeout that calls loadingFinish
     * with the same code. A second start for a code that is still pending first finishes the old
     * one, so the old Timer is cancelled instead of firing later. Nothing happens while the
     * command link is down. Example: a contrast change calls loadingStart(12). Either the reply
     * reaches handleLoadComplete(12) and cancels the timer, or after 10 s without a reply the
     * timer hides the spinner itself.
     */
    private fun loadingStart(cmd: Byte) {
        if (cmdProcess.isConnect()) {
            if (loadingTimers.containsKey(cmd)) {
                loadingFinish(cmd)
            }
            val timer = Timer()
            loadingTimers[cmd] = timer
            binding.progressLoading.show()
            loadingTimeout(timer) { loadingFinish(cmd) }
        }
    }

    /**
     * Ends the wait for one code. If the link is down, it hides the spinner and cancels and clears
     * every pending timer. If the code has no timer, it returns and leaves the spinner as it is.
     * Otherwise it cancels and removes that timer and hides the spinner, even when other codes are
     * still pending.
     */
    private fun loadingFinish(cmd: Byte) {
        if (!cmdProcess.isConnect()) {
            binding.progressLoading.hide()
            loadingTimers.forEach { it.value.cancel() }
            loadingTimers.clear()
        } else if (!loadingTimers.containsKey(cmd)) {
            return
        } else {
            loadingTimers[cmd]?.cancel()
            loadingTimers.remove(cmd)
            binding.progressLoading.hide()
        }
    }

    /**
     * Requests the seven settings the screen shows; cmdHandle calls it once the link reports
     * Connected. Each reply arrives in handleGetParamComplete, which moves the matching control.
     * No spinner is started for these reads.
     */
    fun checkCurrentStates() {
        cmdProcess.send(ConfigZoom.get())

        cmdProcess.send(ConfigPalette.get())

        cmdProcess.send(ConfigBrightness.get())

        cmdProcess.send(ConfigContrast.get())

        cmdProcess.send(ConfigHotspotTracking.get())

        cmdProcess.send(ConfigShutter.get())

        cmdProcess.send(ConfigPowerOffTime.get())
    }

    /**
     * Sets things up in this order: language fallback, close distance mode, a back callback,
     * render thread, media module, stream handler, state and command processes, views, and network
     * callback. initView has to follow the stateProcess and cmdProcess assignments, because
     * checkPlay and checkRecord read stateProcess right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Languages are compared by their uppercased code, and English is set when the app's
        // language is missing from ConfigRepo.languageList. Example: an app language of de becomes
        // DE and, with a list holding only EN and ZH, falls back to English.
        val languageList =
            ConfigRepo.languageList.map { e -> e.language.uppercase() }
        val language = getAppLocalLanguage().language.uppercase()
        if (!languageList.contains(language)) {
            setLocalLanguage(this, Locale.ENGLISH)
        }

        ConfigRepo.setDistanceMode(DistanceMode.CLOSE)

        // The callback is enabled but has an empty body, so back presses are consumed and the
        // activity stays open.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        renderThread.startRender()

        ModuleMedia.get.init(EXOPlayer())

        // Installed before any playback can start, so stream events from ThermalProcess reach
        // thermalHandler.
        ThermalProcess.thermalHandle = thermalHandler

        stateProcess = StateProcess(stateHandle)

        cmdProcess = CMDProcess.instance

        initView()

        // The callback receives a connection type. Only the Wi-Fi type triggers a restart, and
        // only when the stream has ended; the check runs on the UI thread.
        myNetworkCallback = MyNetworkCallback {
            if (it == ConnectivityManager.TYPE_WIFI) {
                // wifi连接建立后自动重新开始播放
                runOnUiThread {
                    if (stateProcess.isPlayEnd()) {
                        binding.btnPlay.performClick()
                    }
                }
            }
        }
        // For Debug
        if ((application.packageManager.getApplicationInfo(
                application.packageName,
                0
            ).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            // Reached only when the application's FLAG_DEBUGGABLE bit is set; the DebugService
            // helpers are then attached to this activity and the application.
            DebugService.get.apply {
                debugTips(this@MainActivity)
                checkVersionUpdate(this@MainActivity, "YOUR_APP_KEY")
                setFloatButton(application)
            }
        }

    }

    /**
     * Each time the activity becomes visible, it restores the record controls and restarts an
     * ended stream. It then takes over CMDProcess callbacks and listens for network changes;
     * onStop undoes the network registration.
     */
    override fun onStart() {
        super.onStart()

        checkRecord()

        // Returning to the screen after the stream ended replays it through the play button.
        if (stateProcess.isPlayEnd()) {
            binding.btnPlay.performClick()
        }

        // Set on every start, so command replies go to this activity's cmdHandle from here on.
        cmdProcess.setHandle(cmdHandle)

        connectivityManager.registerDefaultNetworkCallback(myNetworkCallback)

        renewGalleryImage()
    }

    /**
     * Any recording is stopped when the activity leaves the screen, so a recording never continues
     * in the background. Open tips are closed and the network callback registered in onStart is
     * removed.
     */
    override fun onStop() {
        super.onStop()

        stopRecord()
        tipsClose(this)
        connectivityManager.unregisterNetworkCallback(myNetworkCallback)
    }

    /**
     * Stops the render thread, state tracking and the command link before the framework teardown
     * in super.onDestroy.
     */
    override fun onDestroy() {
        renderThread.stopRender()

        stateProcess.stop()

        cmdProcess.stop()

        super.onDestroy()
    }

    /**
     * The content view is reset first and initView runs after super, so the new views get their
     * tabs, listeners and checked states again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        resetContentView()

        super.onConfigurationChanged(newConfig)

        initView()
    }

    /**
     * The first time the window gains focus in portrait, the guide overlay is laid out and shown,
     * and ConfigRepo.showGuide is set so it is not shown automatically again. The layout happens
     * here because initGuideView reads view sizes and positions, which are zero until the views
     * have been measured and placed.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (!ConfigRepo.showGuide && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                initGuideView()
                binding.guideLayout?.visibility = View.VISIBLE

                ConfigRepo.showGuide = true
            }
        }
    }

    /**
     * Sets each guide text in the app's chosen locale. Each view is optional in the binding, so
     * only those present in the current layout change. renewLanguage calls it after a language
     * pick.
     */
    fun renewGuideLanguage() {
        binding.guideLogoHintTv?.text =
            getStringByLocale(this, R.string.main_guide_logo_info_hint)
        binding.guideZoomHintTv?.text =
            getStringByLocale(this, R.string.main_guide_zoom_hint)
        binding.guideSecondHintTv?.text =
            getStringByLocale(this, R.string.main_guide_second_hint)
        binding.guideSecondInfoHintTv?.text =
            getStringByLocale(this, R.string.main_guide_second_info_hint)
        binding.guideMainHintTv?.text =
            getStringByLocale(this, R.string.main_guide_main_hint)
        binding.guideMainInfoHintTv?.text =
            getStringByLocale(this, R.string.main_guide_main_info_hint)
        binding.guideGalleryHintTv?.text =
            getStringByLocale(this, R.string.main_guide_gallery_hint)
        binding.guideModeHintTv?.text =
            getStringByLocale(this, R.string.main_guide_mode_hint)
        binding.guideCaptureHintTv?.text =
            getStringByLocale(this, R.string.main_guide_capture_hint)

    }

    /**
     * Places the guide's highlight frames, pointer lines and hint texts over the logo, the zoom
     * group, the function panel, the control strip, the gallery button, the shutter button and the
     * mode switch. Every y subtracts offsetY, the top of playLayout, so targets measured in their
     * own parent line up in the guide layer. The guide views are nullable bindings, so each block
     * runs only when the layout has that view. Views are only moved and resized here.
     */
    fun initGuideView() {
        val offsetY = binding.playLayout.y
        // The frame is 10 dp wider and 2 px taller than the icon, shifted 5 dp left and 1 px up,
        // so it surrounds the icon with a small margin. Example: at 2 px per dp, a 100 px icon at
        // x 40 gives a 120 px frame at x 30.
        binding.guideLogoLayout?.let { v ->
            val l = v.layoutParams
            l?.width = binding.imgAppicon.width + dp2Px(10)
            l?.height = binding.imgAppicon.height + 2
            v.x = binding.imgAppicon.x - dp2Px(5)
            v.y = binding.imgAppicon.y - 1 - offsetY
            v.layoutParams = l
        }

        binding.guideLogoHintTv?.let { v ->
            v.x = binding.imgAppicon.x - dp2Px(20)
            v.y = binding.imgAppicon.y + binding.imgAppicon.height + dp2Px(20) - offsetY
        }

        // A 1 dp by 20 dp line drops from the icon's horizontal centre, just below it, down to
        // about where the hint text starts 20 dp under the icon.
        binding.guideLogoPointLine?.let { v ->
            val l = v.layoutParams
            v.x = binding.imgAppicon.x + binding.imgAppicon.width / 2
            v.y = binding.imgAppicon.y + binding.imgAppicon.height + 2 - offsetY
            l?.width = dp2Px(1)
            l?.height = dp2Px(20)
            v.layoutParams = l
        }

        binding.guideZoomLayout?.let { v ->
            val l = v.layoutParams
            l?.width = binding.zoomLayout.groupZoom.width + 2
            l?.height = binding.zoomLayout.groupZoom.height + 4
            v.x = binding.zoomLayout.groupZoom.x - 1
            v.y = binding.zoomLayout.groupZoom.y - 1 - offsetY
            v.layoutParams = l
        }

        // A 20 dp horizontal line ends just left of the zoom group, 10 dp below its top.
        binding.guideZoomPointLine?.let { v ->
            val l = v.layoutParams
            v.x = binding.zoomLayout.groupZoom.x - dp2Px(20) - 1
            v.y = binding.zoomLayout.groupZoom.y + dp2Px(10) - offsetY
            l?.width = dp2Px(20)
            l?.height = dp2Px(1)
            v.layoutParams = l
        }
        // The text width from measureText and the height from the font metrics put the hint's
        // right edge at the line's left end and centre the hint vertically on the line.
        binding.guideZoomHintTv?.let { v ->
            val w = v.paint.measureText(v.text.toString())
            val h = v.paint.fontMetrics.bottom - v.paint.fontMetrics.top
            v.x = binding.zoomLayout.groupZoom.x - dp2Px(20) - 1 - w
            v.y = binding.zoomLayout.groupZoom.y + dp2Px(10) - h / 2 - offsetY
        }

        // Highlights the middle half of functionLayout: half its width, starting a quarter of the
        // way in. Example: a width of 800 gives a 400 px frame that starts 200 px from the panel's
        // left.
        binding.guideSecondLayout?.let { v ->
            val l = v.layoutParams
            l?.width = binding.functionLayout.width / 2
            l?.height = binding.functionLayout.height
            v.x = binding.functionLayout.x + binding.functionLayout.width / 4
            v.y = binding.functionLayout.y - offsetY
            v.layoutParams = l
        }
        binding.guideSecondPointLine?.let { v ->
            val l = v.layoutParams
            v.x = binding.functionLayout.x + binding.functionLayout.width / 2
            v.y = binding.functionLayout.y - dp2Px(20) - offsetY
            l?.width = dp2Px(1)
            l?.height = dp2Px(20)
            v.layoutParams = l
        }
        // The info hint sits one text line above the 20 dp pointer line and the title hint two
        // lines above it, both centred on the middle of functionLayout.
        binding.guideSecondInfoHintTv?.let { v ->
            val w = v.paint.measureText(v.text.toString())
            val h = v.paint.fontMetrics.bottom - v.paint.fontMetrics.top
            v.x = binding.functionLayout.x + binding.functionLayout.width / 2 - w / 2
            v.y = binding.functionLayout.y - dp2Px(20) - h - offsetY
        }
        binding.guideSecondHintTv?.let { v ->
            val w = v.paint.measureText(v.text.toString())
            val h = v.paint.fontMetrics.bottom - v.paint.fontMetrics.top
            v.x = binding.functionLayout.x + binding.functionLayout.width / 2 - w / 2
            v.y = binding.functionLayout.y - dp2Px(20) - h * 2 - offsetY
        }

        binding.guideMainLayout?.let { v ->
            val l = v.layoutParams
            l?.width = binding.scrollerIndicatorView.width
            l?.height = binding.scrollerIndicatorView.height
            v.x = binding.scrollerIndicatorView.x
            v.y = binding.scrollerIndicatorView.y - offsetY
            v.layoutParams = l
        }
        // The line starts one eighth of functionLayout's width into the control strip and reaches
        // past the function panel by another 60 dp, so the hints above it clear the panel. The
        // width share uses integer division.
        binding.guideMainPointLine?.let { v ->
            val l = v.layoutParams
            v.x = binding.scrollerIndicatorView.x + binding.functionLayout.width / 8
            v.y = binding.scrollerIndicatorView.y - binding.functionLayout.height - dp2Px(20) - dp2Px(40) - offsetY
            l?.width = dp2Px(1)
            l?.height = binding.functionLayout.height + dp2Px(20) + dp2Px(40)
            v.layoutParams = l
        }
        binding.guideMainInfoHintTv?.let { v ->
            val w = v.paint.measureText(v.text.toString())
            val h = v.paint.fontMetrics.bottom - v.paint.fontMetrics.top

            // The hint is centred on the line when that keeps it right of the strip's left edge,
            // and is aligned to that edge otherwise. Example: a width of 800 gives 100; a 150 px
            // text gives 100 - 75 = 25, so x is the strip's x plus 25, while a 240 px text gives
            // -20 and is pinned to the strip's x.
            if (binding.functionLayout.width / 8 - w / 2 >= 0) {
                v.x = binding.scrollerIndicatorView.x + binding.functionLayout.width / 8 - w / 2
            } else {
                v.x = binding.scrollerIndicatorView.x
            }
            v.y = binding.scrollerIndicatorView.y - binding.functionLayout.height - dp2Px(20) - dp2Px(40) - h - offsetY
        }
        binding.guideMainHintTv?.let { v ->
            val w = v.paint.measureText(v.text.toString())
            val h = v.paint.fontMetrics.bottom - v.paint.fontMetrics.top
            if (binding.functionLayout.width / 8 - w / 2 >= 0) {
                v.x = binding.scrollerIndicatorView.x + binding.functionLayout.width / 8 - w / 2
            } else {
                v.x = binding.scrollerIndicatorView.x
            }
            v.y =
                binding.scrollerIndicatorView.y - binding.functionLayout.height - dp2Px(20) - dp2Px(
                    40
                ) - h * 2 - offsetY
        }

        // The button's position is summed through layoutMenusLayout and galleryMenuLayout because
        // each x and y is relative to its own parent. The frame is 10 dp larger than the button
        // and shifted back 5 dp, which centres it.
        binding.guideGalleryLayout?.let { v ->
            val l = v.layoutParams
            l?.width = binding.galleryMenuBtn.width + dp2Px(10)
            l?.height = binding.galleryMenuBtn.height + dp2Px(10)
            v.x =
                binding.layoutMenusLayout.x + binding.galleryMenuLayout.x + binding.galleryMenuBtn.x - dp2Px(
                    5
                )
            v.y =
                binding.layoutMenusLayout.y + binding.galleryMenuLayout.y + binding.galleryMenuBtn.y - dp2Px(
                    5
                ) - offsetY
            v.layoutParams = l
        }
        // The hint is centred horizontally under the gallery frame and placed at its bottom edge;
        // it is moved only when the gallery frame exists.
        binding.guideGalleryHintTv?.let { v ->
            binding.guideGalleryLayout?.let {
                val w = v.paint.measureText(v.text.toString())
                v.x =
                    binding.layoutMenusLayout.x + binding.galleryMenuLayout.x + binding.galleryMenuBtn.x - dp2Px(
                        5
                    ) + (binding.galleryMenuBtn.width + dp2Px(10) - w) / 2
                v.y =
                    binding.layoutMenusLayout.y + binding.galleryMenuLayout.y + binding.galleryMenuBtn.y - dp2Px(
                        5
                    ) + (binding.galleryMenuBtn.height + dp2Px(10)) - offsetY
            }
        }
        // Uses a square of side d, the button's larger side, centred on the button. Example: a 60
        // by 40 px button gives d 60, an x offset of 0 and a y offset of -10, so the square
        // reaches 10 px above and below the button.
        binding.guidePhotoLayout?.let { v ->
            val d = max(binding.photoRecordMenuBtn.width, binding.photoRecordMenuBtn.height)

            val l = v.layoutParams
            l?.width = d
            l?.height = d

            v.x =
                binding.layoutMenusLayout.x + binding.photoRecordMenuBtn.x + (binding.photoRecordMenuBtn.width - d) / 2
            v.y =
                binding.layoutMenusLayout.y + binding.photoRecordMenuBtn.y + (binding.photoRecordMenuBtn.height - d) / 2 - offsetY
            v.layoutParams = l
            // The capture hint is centred under that square, and it too is placed only when
            // guideGalleryLayout exists.
            binding.guideCaptureHintTv?.let { hint ->
                val w = hint.paint.measureText(hint.text.toString())
                binding.guideGalleryLayout?.let {
                    hint.x =
                        binding.layoutMenusLayout.x + binding.photoRecordMenuBtn.x + (binding.photoRecordMenuBtn.width - d) / 2 + (d - w) / 2
                    hint.y =
                        binding.layoutMenusLayout.y + binding.photoRecordMenuBtn.y + (binding.photoRecordMenuBtn.height - d) / 2 + d - offsetY
                }
            }
        }

        // Builds the same centred square for the mode switch.
        binding.guideRecordModeLayout?.let { v ->
            val l = v.layoutParams

            val d = max(binding.captureRecordModuleChange.width, binding.captureRecordModuleChange.height)

            l?.width = d
            l?.height = d
            v.x =
                binding.layoutMenusLayout.x + binding.captureRecordModuleChange.x + (binding.captureRecordModuleChange.width - d) / 2
            v.y =
                binding.layoutMenusLayout.y + binding.captureRecordModuleChange.y + (binding.captureRecordModuleChange.height - d) / 2 - offsetY
            v.layoutParams = l
            binding.guideModeHintTv?.let { hint ->
                val w = hint.paint.measureText(hint.text.toString())
                binding.guideGalleryLayout?.let {
                    // When the square is at least as wide as the text, the hint takes the text's
                    // width and is centred under the square. Otherwise it is cut to width d and
                    // aligned to the square's left edge.
                    hint.x = if (d.toFloat() >= w) {
                        hint.width = w.toInt()
                        binding.layoutMenusLayout.x + binding.captureRecordModuleChange.x + (binding.captureRecordModuleChange.width - d) / 2 + (d - w) / 2
                    } else {
                        hint.width = d
                        binding.layoutMenusLayout.x + binding.captureRecordModuleChange.x + (binding.captureRecordModuleChange.width - d) / 2
                    }
                    hint.y =
                        binding.layoutMenusLayout.y + binding.captureRecordModuleChange.y + (binding.captureRecordModuleChange.height - d) / 2 + d - offsetY
                }
                hint.isSelected = true
            }
        }

    }

    /**
     * Fills the language picker from ConfigRepo.languageList and selects the current app language.
     * The tabs come from getLocalLanguageList after setLocalLanguageList, while the listener
     * indexes ConfigRepo.languageList, so both lists must keep the same order for a tab to switch
     * to the language it shows.
     */
    fun languageViewInit() {
        val tabList = arrayListOf<Tab>()
        val languageList = ConfigRepo.languageList
        val languageLabels = languageList.map { e -> e.language }
        // indexOf returns -1 when the app's language is not in the list.
        val index = languageLabels.indexOf(getAppLocalLanguage().language)

        setLocalLanguageList(*languageList)

        for (locale in getLocalLanguageList()) {
            // Each tab is labelled with the locale's name written in that same locale and carries
            // no icon.
            tabList.add(
                Tab(
                    0,
                    locale.getDisplayName(locale),
                    ""
                )
            )
        }

        binding.languageScrollerView.apply {
            setTabs(tabList.toTypedArray())

            setSelectedTextColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )

            setSelectedImageColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )
            setNormalImageColor(Color.WHITE)

            setGradientMode(4)
            setScaleMode(1)
            setCenterScale(2f)
            setScrollMode(true)
            setScaleOnlyImage(true)
            getInEnableClick()
            setCurrentIndex(index)

            // A vertical picker shows 8 tabs at once; a horizontal one keeps its own count.
            if (orientation == LinearLayout.VERTICAL) {
                setNumberShow(8)
            }

            // Choosing a language applies it at once and refreshes the texts set in code. No
            // device command is sent and the command link is not checked.
            setOnSelectedChangedListener { index, tab, selected ->
                if (selected) {
                    val locale = ConfigRepo.languageList[index]
                    setLocalLanguage(this@MainActivity, locale)
                    renewLanguage()
                }
            }
        }
    }

    /**
     * Builds 10 contrast tabs, with line markers that match the picker's orientation, and selects
     * the stored contrast. Tab index i stands for ContrastType value i + 1.
     */
    fun contrastViewInit() {
        val tabList: List<Tab> = if (binding.contrastScrollerView.orientation == LinearLayout.HORIZONTAL) {
            listOf(
                Tab(R.drawable.line_vertical_10_white, "1", ""),
                Tab(R.drawable.line_vertical_10_white, "2", ""),
                Tab(R.drawable.line_vertical_10_white, "3", ""),
                Tab(R.drawable.line_vertical_10_white, "4", ""),
                Tab(R.drawable.line_vertical_10_white, "5", ""),
                Tab(R.drawable.line_vertical_10_white, "6", ""),
                Tab(R.drawable.line_vertical_10_white, "7", ""),
                Tab(R.drawable.line_vertical_10_white, "8", ""),
                Tab(R.drawable.line_vertical_10_white, "9", ""),
                Tab(R.drawable.line_vertical_10_white, "10", ""),
            )
        } else {
            listOf(
                Tab(R.drawable.line_horizontal_10_white, "1", ""),
                Tab(R.drawable.line_horizontal_10_white, "2", ""),
                Tab(R.drawable.line_horizontal_10_white, "3", ""),
                Tab(R.drawable.line_horizontal_10_white, "4", ""),
                Tab(R.drawable.line_horizontal_10_white, "5", ""),
                Tab(R.drawable.line_horizontal_10_white, "6", ""),
                Tab(R.drawable.line_horizontal_10_white, "7", ""),
                Tab(R.drawable.line_horizontal_10_white, "8", ""),
                Tab(R.drawable.line_horizontal_10_white, "9", ""),
                Tab(R.drawable.line_horizontal_10_white, "10", ""),
            )
        }
        binding.contrastScrollerView.apply {
            if (orientation == LinearLayout.VERTICAL) {
                setChildLayoutMode(4)
            }
            setTabs(tabList.toTypedArray())

            setSelectedTextColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )

            setSelectedImageColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )
            setNormalImageColor(Color.WHITE)

            setGradientMode(4)
            setScaleMode(1)
            setCenterScale(2f)
            setScrollMode(true)
            setNumberShow(9)
            setScaleOnlyImage(true)
            setCurrentIndex(ConfigRepo.contrast.value - 1)

            // Only a selection made while the command link is connected is sent. An index with no
            // matching ContrastType returns with no spinner and no command. Example: index 3,
            // labelled 4, sends the entry whose value is 4 and starts loading code 12.
            setOnSelectedChangedListener { index, tab, selected ->
                if (selected && checkCmdConnected()) {
                    val contrast = ContrastType.entries.firstOrNull { e -> e.value - 1 == index }
                        ?: return@setOnSelectedChangedListener

                    loadingStart(12)
                    cmdProcess.send(ConfigContrast.set(contrast))
                    ConfigRepo.tempContrast = contrast
                }
            }
        }
    }

    /**
     * Builds the brightness tabs: A at index 0, followed by 1 to 5. The tab index equals
     * BrightnessType.value directly, so value 0 selects A.
     */
    fun brightViewInit() {
        val tabList: List<Tab> = if (binding.brightScrollerView.orientation == LinearLayout.HORIZONTAL) {
            listOf(
                Tab(R.drawable.line_vertical_10_white, "A", "a"),
                Tab(R.drawable.line_vertical_10_white, "1", ""),
                Tab(R.drawable.line_vertical_10_white, "2", ""),
                Tab(R.drawable.line_vertical_10_white, "3", ""),
                Tab(R.drawable.line_vertical_10_white, "4", ""),
                Tab(R.drawable.line_vertical_10_white, "5", ""),
            )
        } else {
            listOf(
                Tab(R.drawable.line_horizontal_10_white, "A", ""),
                Tab(R.drawable.line_horizontal_10_white, "1", ""),
                Tab(R.drawable.line_horizontal_10_white, "2", ""),
                Tab(R.drawable.line_horizontal_10_white, "3", ""),
                Tab(R.drawable.line_horizontal_10_white, "4", ""),
                Tab(R.drawable.line_horizontal_10_white, "5", ""),
            )
        }
        binding.brightScrollerView.apply {
            if (orientation == LinearLayout.VERTICAL) {
                setChildLayoutMode(4)
            }
            setTabs(tabList.toTypedArray())

            setSelectedTextColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )

            setSelectedImageColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )
            setNormalImageColor(Color.WHITE)

            setGradientMode(4)
            setScaleMode(1)
            setCenterScale(2f)
            setScrollMode(true)
            setNumberShow(9)
            setScaleOnlyImage(true)
            setCurrentIndex(ConfigRepo.brightness.value)

            // Follows the same pattern as contrast, with loading code 11: an index with no match
            // sends nothing, and the request is kept in tempBrightness.
            setOnSelectedChangedListener { index, tab, selected ->
                if (selected && checkCmdConnected()) {
                    val brightness =
                        BrightnessType.entries.firstOrNull { e -> e.value == index }
                            ?: return@setOnSelectedChangedListener

                    loadingStart(11)
                    cmdProcess.send(ConfigBrightness.set(brightness))
                    ConfigRepo.tempBrightness = brightness
                }
            }
        }
    }

    /**
     * Palette tabs carry a localized name and an internal tag. The stored palette's value is used
     * as the tab index, so the tab order must follow the PaletteType values.
     */
    fun paletteViewInit() {
        val tabList = listOf(
            Tab(
                R.mipmap.ic_palette_white_hot,
                getStringByLocale(this, A2101R.string.palette_white_hot),
                "white_hot"
            ),
            Tab(
                R.mipmap.ic_palette_black_hot,
                getStringByLocale(this, A2101R.string.palette_black_hot),
                "black_hot"
            ),
            Tab(
                R.mipmap.ic_palette_fire_hot,
                getStringByLocale(this, A2101R.string.palette_fire_hot),
                "fire_hot"
            ),
            Tab(
                R.mipmap.ic_palette_rainbow,
                getStringByLocale(this, A2101R.string.palette_rainbow),
                "rainbow"
            ),
            Tab(
                R.mipmap.ic_palette_iron_red,
                getStringByLocale(this, A2101R.string.palette_iron_red),
                "iron_red"
            ),
            Tab(
                R.mipmap.ic_palette_cool_color,
                getStringByLocale(this, A2101R.string.palette_cool_color),
                "cool_color"
            )
        )
        binding.paletteScrollerView.apply {
            setTabs(tabList.toTypedArray())

            setSelectedTextColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )

            setSelectedImageColor(Color.WHITE)
            setNormalImageColor(Color.WHITE)

            setGradientMode(4)
            setScaleMode(2)
            setCenterScale(1.5f)
            setScrollMode(true)
            setNumberShow(5)
            setScaleOnlyImage(true)
            setImageIsVector(false)
            setCurrentIndex(ConfigRepo.palette.value)

            // The palette is chosen by tag, so the language of the labels does not matter; an
            // unknown tag resends the palette already in ConfigRepo. Loading code 2 matches the
            // palette reply in handleGetParamComplete.
            setOnSelectedChangedListener { index, tab, selected ->
                if (selected && checkCmdConnected()) {
                    val palette: PaletteType =
                        when (tab.tag) {
                            "white_hot" -> {
                                PaletteType.WHITE_HOT
                            }

                            "black_hot" -> {
                                PaletteType.BLACK_HOT
                            }

                            "fire_hot" -> {
                                PaletteType.FIRE_HOT
                            }

                            "rainbow" -> {
                                PaletteType.RAINBOW
                            }

                            "iron_red" -> {
                                PaletteType.IRON_RED
                            }

                            "cool_color" -> {
                                PaletteType.COOL_COLOR
                            }

                            else -> {
                                ConfigRepo.palette
                            }
                        }

                    loadingStart(2)
                    cmdProcess.send(ConfigPalette.set(palette))
                    ConfigRepo.tempPalette = palette
                }
            }
        }
    }

    /**
     * Power-off tabs carry the time in seconds as their tag, from OFF at 0 to 30min at 1800.
     */
    fun powerOffViewInit() {
        val tabList: List<Tab> = if (binding.powerOffScrollerView.orientation == LinearLayout.HORIZONTAL) {
            listOf(
                Tab(R.drawable.line_vertical_10_white, "OFF", "0"),
                Tab(R.drawable.line_vertical_10_white, "5min", "300"),
                Tab(R.drawable.line_vertical_10_white, "10min", "600"),
                Tab(R.drawable.line_vertical_10_white, "20min", "1200"),
                Tab(R.drawable.line_vertical_10_white, "30min", "1800"),
            )
        } else {
            listOf(
                Tab(R.drawable.line_horizontal_10_white, "OFF", "0"),
                Tab(R.drawable.line_horizontal_10_white, "5min", "300"),
                Tab(R.drawable.line_horizontal_10_white, "10min", "600"),
                Tab(R.drawable.line_horizontal_10_white, "20min", "1200"),
                Tab(R.drawable.line_horizontal_10_white, "30min", "1800"),
            )
        }
        binding.powerOffScrollerView.apply {
            if (orientation == LinearLayout.VERTICAL) {
                setChildLayoutMode(4)
            }
            setTabs(tabList.toTypedArray())

            setSelectedTextColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )

            setSelectedImageColor(
                ContextCompat.getColor(this.context, R.color.themes_color)
            )
            setNormalImageColor(Color.WHITE)

            setGradientMode(4)
            setScaleMode(1)
            setCenterScale(2f)
            setScrollMode(true)
            setNumberShow(5)
            setScaleOnlyImage(true)

            // Selects the tab at the stored entry's position in PowerOffTimeType.entries. If no
            // entry matches, no index is set here.
            PowerOffTimeType.entries.forEachIndexed { i, e ->
                if (ConfigRepo.powerOffTime == e) {
                    setCurrentIndex(i)
                }
            }

            setOnSelectedChangedListener { index, tab, selected ->
                if (selected && checkCmdConnected()) {
                    // The tag is parsed to an Int and matched against each entry's value; every
                    // tag here is numeric. Example: the 10min tab, tagged 600, sends the entry
                    // whose value is 600 and starts loading code 21.
                    val power = PowerOffTimeType.entries.firstOrNull { e -> e.value == tab.tag.toInt() }
                        ?: return@setOnSelectedChangedListener

                    loadingStart(21)
                    cmdProcess.send(ConfigPowerOffTime.set(power))
                    ConfigRepo.tempPowerOffTime = power
                }
            }
        }

    }

    /**
     * The control strip has seven tabs, each of which opens one settings panel. Index 3, the
     * bright tab, is selected at start.
     */
    fun initControlView() {
        val tabList = listOf(
            Tab(R.drawable.ic_main_language_50_white, "", "language"),
            Tab(R.drawable.ic_main_hotspot_50_white, "", "hotspot"),
            Tab(R.drawable.ic_main_contrast_50_white, "", "contrast"),
            Tab(R.drawable.ic_main_bright_50_white, "", "bright"),
            Tab(R.drawable.ic_main_palette_50_white, "", "palette"),
            Tab(R.drawable.ic_main_shutter_50_white, "", "shutter"),
            Tab(R.drawable.ic_main_sleep_50_white, "", "powerOff")
        )
        binding.scrollerIndicatorView
            .apply {
                setTabs(tabList.toTypedArray())

                setSelectedTextColor(
                    ContextCompat.getColor(this.context, R.color.themes_color)
                )

                setSelectedImageColor(
                    ContextCompat.getColor(this.context, R.color.themes_color)
                )

                setScaleMode(1)
                setCenterScale(1f)
                setScrollMode(false)
                setNumberShow(5)
                setScaleOnlyImage(false)
                setGradientMode(1)
                setCurrentIndex(3)
                setKeepNormal(true)

                // Each selection first hides all seven panels and cancels their running fades,
                // then shows only the chosen one with a fresh fade. Every panel except language
                // also asks the device for its current value, so handleGetParamComplete corrects
                // the panel when the reply comes.
                setOnSelectedChangedListener { index, tab, selected ->
                    binding.languageScrollerView.visibility = View.GONE
                    binding.hotspotLayout.root.visibility = View.GONE
                    binding.contrastScrollerView.visibility = View.GONE
                    binding.brightScrollerView.visibility = View.GONE
                    binding.paletteScrollerView.visibility = View.GONE
                    binding.shutterLayout.root.visibility = View.GONE
                    binding.powerOffScrollerView.visibility = View.GONE

                    binding.languageScrollerView.animate().cancel()
                    binding.hotspotLayout.root.animate().cancel()
                    binding.contrastScrollerView.animate().cancel()
                    binding.brightScrollerView.animate().cancel()
                    binding.paletteScrollerView.animate().cancel()
                    binding.shutterLayout.root.animate().cancel()
                    binding.powerOffScrollerView.animate().cancel()

                    when (tab.tag) {
                        "language" -> {
                            binding.languageScrollerView.visibility = View.VISIBLE
                            showFadeInAnimation(binding.languageScrollerView)
                        }

                        "hotspot" -> {
                            cmdProcess.send(ConfigHotspotTracking.get())
                            binding.hotspotLayout.root.visibility = View.VISIBLE
                            showFadeInAnimation(binding.hotspotLayout.root)
                        }

                        "contrast" -> {
                            cmdProcess.send(ConfigContrast.get())
                            binding.contrastScrollerView.visibility = View.VISIBLE
                            showFadeInAnimation(binding.contrastScrollerView)
                        }

                        "bright" -> {
                            cmdProcess.send(ConfigBrightness.get())
                            binding.brightScrollerView.visibility = View.VISIBLE
                            showFadeInAnimation(binding.brightScrollerView)
                        }

                        "palette" -> {
                            cmdProcess.send(ConfigPalette.get())
                            binding.paletteScrollerView.visibility = View.VISIBLE
                            showFadeInAnimation(binding.paletteScrollerView)
                        }

                        "shutter" -> {
                            cmdProcess.send(ConfigShutter.get())
                            binding.shutterLayout.root.visibility = View.VISIBLE
                            showFadeInAnimation(binding.shutterLayout.root)
                        }

                        "powerOff" -> {
                            cmdProcess.send(ConfigPowerOffTime.get())
                            binding.powerOffScrollerView.visibility = View.VISIBLE
                            showFadeInAnimation(binding.powerOffScrollerView)
                        }
                    }
                }
            }
    }

    /**
     * Cancels any running animation, starts from fully transparent and fades to opaque over 500
     * ms, so a repeated call restarts the fade from zero.
     */
    fun showFadeInAnimation(view: View) {
        view.animate()
            .cancel()
        view.apply {
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(500)
                .start()
        }
    }

    /**
     * Landscape hides the logo, lays the zoom buttons side by side and stacks the shutter and
     * hotspot buttons; portrait does the opposite.
     */
    fun initRadioGroupView() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.imgAppicon.visibility = View.GONE
            binding.zoomLayout.groupZoom.orientation = LinearLayout.HORIZONTAL
            binding.shutterLayout.groupShutter.orientation = LinearLayout.VERTICAL
            binding.hotspotLayout.groupHotspot.orientation = LinearLayout.VERTICAL
        } else {
            binding.imgAppicon.visibility = View.VISIBLE
            binding.zoomLayout.groupZoom.orientation = LinearLayout.VERTICAL
            binding.shutterLayout.groupShutter.orientation = LinearLayout.HORIZONTAL
            binding.hotspotLayout.groupHotspot.orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Refreshes the texts set from code after a language change. The palette tabs are rebuilt with
     * the same icons and tags, so their labels follow the new locale while selection by tag still
     * works.
     */
    fun renewLanguage() {
        binding.shutterLayout.shutterAuto.text =
            getStringByLocale(this, R.string.settings_mode_auto)
        binding.shutterLayout.shutterManul.text =
            getStringByLocale(this, R.string.settings_mode_manual)
        binding.hotspotLayout.hotspotOn.text =
            getStringByLocale(this, R.string.text_on)
        binding.hotspotLayout.hotspotOff.text =
            getStringByLocale(this, R.string.text_off)

        val tabList = listOf(
            Tab(
                R.mipmap.ic_palette_white_hot,
                getStringByLocale(this, A2101R.string.palette_white_hot),
                "white_hot"
            ),
            Tab(
                R.mipmap.ic_palette_black_hot,
                getStringByLocale(this, A2101R.string.palette_black_hot),
                "black_hot"
            ),
            Tab(
                R.mipmap.ic_palette_fire_hot,
                getStringByLocale(this, A2101R.string.palette_fire_hot),
                "fire_hot"
            ),
            Tab(
                R.mipmap.ic_palette_rainbow,
                getStringByLocale(this, A2101R.string.palette_rainbow),
                "rainbow"
            ),
            Tab(
                R.mipmap.ic_palette_iron_red,
                getStringByLocale(this, A2101R.string.palette_iron_red),
                "iron_red"
            ),
            Tab(
                R.mipmap.ic_palette_cool_color,
                getStringByLocale(this, A2101R.string.palette_cool_color),
                "cool_color"
            )
        )
        binding.paletteScrollerView.setTabs(tabList.toTypedArray())

        renewGuideLanguage()
    }

    /**
     * Sets up every view and listener, from onCreate and again after a configuration change. The
     * pickers come first, then the mode icons, the play and record state from stateProcess, the
     * radio groups and buttons, and last the render view handed to renderThread.
     */
    private fun initView() {
        languageViewInit()

        contrastViewInit()

        brightViewInit()

        paletteViewInit()

        powerOffViewInit()

        initControlView()

        initRadioGroupView()

        // Restores the icons for the current capture mode. In Normal the switch shows the record
        // icon and the main button shows the photo icon.
        when (captureRecordMode) {
            Mode.Normal -> {
                binding.captureRecordModuleChange.setImageResource(R.drawable.ic_main_record_50_white)
                binding.photoRecordMenuBtn.setImageResource(R.mipmap.icon_main_photo)
            }

            Mode.Record -> {
                binding.captureRecordModuleChange.setImageResource(R.drawable.ic_main_capture_50_white)
                binding.photoRecordMenuBtn.setImageResource(R.mipmap.icon_main_record_normal)
            }
        }
        checkPlay()

        checkRecord()

        // The radio buttons are checked from ConfigRepo before the listener is attached.
        if (ConfigRepo.zoom == ZoomType.X1) {
            binding.zoomLayout.zoom05.isChecked = true
        } else {
            binding.zoomLayout.zoom1.isChecked = true
        }
        // A zoom change is sent only when the link is connected and the checked button is being
        // pressed, so checks made from code, as here and in handleGetParamComplete, send nothing.
        // zoom_0_5 maps to X1 and zoom_1 to X2.
        binding.zoomLayout.groupZoom.setOnCheckedChangeListener { group, checkedId ->
            if (!checkCmdConnected()) return@setOnCheckedChangeListener

            val button = findViewById<RadioButton>(checkedId)
            if (!button.isPressed) return@setOnCheckedChangeListener

            val zoom = when (checkedId) {
                R.id.zoom_0_5 -> {
                    ZoomType.X1
                }

                R.id.zoom_1 -> {
                    ZoomType.X2
                }

                else -> {
                    ZoomType.X1
                }
            }

            // Loading code 0 matches the zoom reply, and tempZoom keeps the request until a
            // successful reply saves it.
            loadingStart(0)
            cmdProcess.send(ConfigZoom.set(zoom))
            ConfigRepo.tempZoom = zoom
        }

        if (ConfigRepo.hotspotTracking) {
            binding.hotspotLayout.hotspotOn.isChecked = true
        } else {
            binding.hotspotLayout.hotspotOff.isChecked = true
        }

        // A double tap on the logo reopens the guide; taps are ignored while recording.
        binding.imgAppicon.setOnClickListener {
            if (stateProcess.isRecording()) return@setOnClickListener
            val now = System.currentTimeMillis()

            // A tap more than 400 ms after the stored one starts a new pair. Example: taps at 1000
            // ms and 1300 ms are 300 ms apart, so the second one shows the guide. lastClickTime is
            // not updated on that second tap, so a third tap at 1350 ms also shows it.
            if (now - lastClickTime > 400) {
                // 超过400毫秒，认为是新的点击
                lastClickTime = now
            } else {
                // 双击事件
                binding.guideLayout?.visibility = View.VISIBLE
                initGuideView()
            }
        }

        // A tap anywhere on the guide, or on its close control, hides it.
        binding.guideLayout?.setOnClickListener {
            binding.guideLayout?.visibility = View.GONE
        }

        binding.guideCloseLayout?.setOnClickListener {
            binding.guideLayout?.visibility = View.GONE
        }

        // Uses the same press-and-connected guard as zoom; loading code 14 matches the hotspot
        // reply.
        binding.hotspotLayout.groupHotspot.setOnCheckedChangeListener { group, checkedId ->
            if (!checkCmdConnected()) return@setOnCheckedChangeListener

            val button = findViewById<RadioButton>(checkedId)
            if (!button.isPressed) return@setOnCheckedChangeListener

            val hotspot = when (checkedId) {
                R.id.hotspot_on -> {
                    HotspotTrackingType.OPEN
                }

                R.id.hotspot_off -> {
                    HotspotTrackingType.CLOSE
                }

                else -> {
                    HotspotTrackingType.OPEN
                }
            }
            loadingStart(14)
            cmdProcess.send(ConfigHotspotTracking.set(hotspot))
            // tempHotspotTracking stores a Boolean that is true only for OPEN.
            ConfigRepo.tempHotspotTracking = hotspot == HotspotTrackingType.OPEN
        }

        if (ConfigRepo.shutter == ShutterType.X65535) {
            binding.shutterLayout.shutterManul.isChecked = true
        } else {
            binding.shutterLayout.shutterAuto.isChecked = true
        }
        // Auto maps to X0 and manual to X65535, the same pair the reply handler reads back; the
        // loading code is 20.
        binding.shutterLayout.groupShutter.setOnCheckedChangeListener { group, checkedId ->
            if (!checkCmdConnected()) return@setOnCheckedChangeListener

            val button = findViewById<RadioButton>(checkedId)
            if (!button.isPressed) return@setOnCheckedChangeListener

            val shutter = when (checkedId) {
                R.id.shutter_auto -> {
                    ShutterType.X0
                }

                R.id.shutter_manul -> {
                    ShutterType.X65535
                }

                else -> {
                    ShutterType.X0
                }
            }

            loadingStart(20)
            cmdProcess.send(ConfigShutter.set(shutter))
            ConfigRepo.tempShutter = shutter
        }

        binding.goSettingBtn.setClickListener(200) {
            startActivity(Intent(this, SettingsActivity::class.java).putExtras(bundleOf()))
        }

        binding.photoMenuBtn2.setClickListener(1000) {
            // Below Android 10 (API 29), storage permissions are requested first and capture runs
            // only once they are granted; from Android 10 on, capture runs directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions(
                    getStringByLocale(this, R.string.permission_file_wirte_read_hint),
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    onGranted = {
                        startCapture()
                    },
                )
            } else {
                startCapture()
            }
        }

        // Toggles between capture and record mode and swaps both icons. It does not stop a
        // recording that is already running.
        binding.captureRecordModuleChange.setClickListener(200) {
            when (captureRecordMode) {
                Mode.Normal -> {
                    captureRecordMode = Mode.Record
                    binding.captureRecordModuleChange.setImageResource(R.drawable.ic_main_capture_50_white)
                    binding.photoRecordMenuBtn.setImageResource(R.mipmap.icon_main_record_normal)
                }

                Mode.Record -> {
                    captureRecordMode = Mode.Normal
                    binding.captureRecordModuleChange.setImageResource(R.drawable.ic_main_record_50_white)
                    binding.photoRecordMenuBtn.setImageResource(R.mipmap.icon_main_photo)
                }
            }
        }

        // In Record mode, a press while the stream plays either stops a running recording or
        // starts one, then shows the record menu and enables the logo. With no stream,
        // checkPlaying shows a tip and nothing changes.
        binding.photoRecordMenuBtn.setClickListener(1000) {
            when (captureRecordMode) {
                Mode.Normal -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        requestPermissions(
                            getStringByLocale(this, R.string.permission_file_wirte_read_hint),
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            ),
                            onGranted = {
                                startCapture()
                            },
                        )
                    } else {
                        startCapture()
                    }
                }

                Mode.Record -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        requestPermissions(
                            getStringByLocale(this, R.string.permission_file_wirte_read_hint),
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            ),
                            onGranted = {
                                if (checkPlaying()) {
                                    if (stateProcess.isRecording()) {
                                        stopRecord()
                                    } else {
                                        startRecord()
                                    }
                                    binding.layoutMenusRecordLayout.visibility = View.VISIBLE
                                    binding.imgAppicon.isEnabled = true
                                }
                            },
                        )
                    } else {
                        if (checkPlaying()) {
                            if (stateProcess.isRecording()) {
                                stopRecord()
                            } else {
                                startRecord()
                            }
                            binding.layoutMenusRecordLayout.visibility = View.VISIBLE
                            binding.imgAppicon.isEnabled = true
                        }
                    }
                }
            }
        }

        // Also toggles recording, but hides the record menu after stopping. It does not check
        // playback itself; startRecord does that.
        binding.recordStopMenuBtn.setClickListener(1000) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions(
                    getStringByLocale(this, R.string.permission_file_wirte_read_hint),
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    onGranted = {
                        if (stateProcess.isRecording()) {
                            stopRecord()
                            binding.layoutMenusRecordLayout.visibility = View.INVISIBLE
                        } else {
                            startRecord()
                        }
                    },
                )
            } else {
                if (stateProcess.isRecording()) {
                    stopRecord()
                    binding.layoutMenusRecordLayout.visibility = View.INVISIBLE
                } else {
                    startRecord()
                }
            }
        }

        renewGalleryImage()

        // While recording, the gallery is not opened. The alert's action stops the recording
        // through recordStopMenuBtn, and the gallery then needs a second press.
        binding.galleryMenuBtn.setClickListener(1000) {
            if (stateProcess.isRecording()) {
                alertTips(
                    this,
                    getStringByLocale(this, A2101R.string.recording_message),
                ) {
                    binding.recordStopMenuBtn.performClick()
                }
                return@setClickListener
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions(
                    getStringByLocale(this, R.string.permission_file_wirte_read_hint),
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    true,
                    onGranted = {
                        openGallery()
                    },
                )
            } else {
                openGallery()
            }
        }

        binding.btnPlay.setClickListener(1000) {
            // Each start uses the device address from the device.host setting (the scope's own
            // address by default) and its stream URL. Only the device type is kept from the
            // previously stored device.
            ConfigRepo.isRotate = false

            val host = System.getProperty("device.host", "192.168.230.1")
            val device = RemoteDevice(
                host, "rtsp://$host:8554/stream/av1_0"
            )
            ConfigRepo.device?.run {
                device.type = type
            }

            ConfigRepo.setDevice(device)

            stateProcess.start()

            ThermalProcess.start(this)

            cmdProcess.start(this)
        }

        // Rendering is attached to the current binding's layoutRender, so views rebuilt after a
        // configuration change receive the frames.
        renderThread.setRenderView(binding.layoutRender)
    }

    /**
     * Shows the most recent saved image as the gallery thumbnail, or the default icon when there
     * is none, then fades it in. MediaHelper.firstImagePath is read twice.
     */
    private fun renewGalleryImage() {
        if (MediaHelper.firstImagePath() != null) {
            binding.galleryMenuBtn.loadFileUrl(MediaHelper.firstImagePath()!!)
        } else {
            binding.galleryMenuBtn.setImageResource(R.drawable.ic_main_gallery_60_white)
        }
        showFadeInAnimation(binding.galleryMenuBtn)
    }

    /**
     * Brings the play button and spinner in line with stateProcess after the views are built: the
     * button is visible only when the stream has ended, and the spinner only while loading.
     */
    private fun checkPlay() {
        binding.btnPlay.visibility = if (stateProcess.isPlayEnd()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (stateProcess.isLoading()) {
            binding.progressLoading.show()
        } else {
            binding.progressLoading.hide()
        }
    }

    /**
     * Restarts the chronometer from the start time kept in the view model, so a rebuilt screen
     * keeps counting from when recording began; it falls back to now if none is kept. Without a
     * recording, the record menu is made invisible but keeps its space.
     */
    private fun checkRecord() {
        if (stateProcess.isRecording()) {
            val startTime = chronometerViewModel.startTime ?: SystemClock.elapsedRealtime()
            binding.textRecordTime.visibility = View.VISIBLE
            binding.textRecordTime.base = startTime
            binding.textRecordTime.start()
            binding.layoutMenusRecordLayout.visibility = View.VISIBLE
        } else {
            binding.layoutMenusRecordLayout.visibility = View.INVISIBLE
        }
    }

    private fun checkDistance() {
        binding.textDistance.visibility =
            if (ConfigRepo.distanceModeType == DistanceMode.SCAN) View.VISIBLE else View.GONE
    }

    /**
     * Gates capture and recording: it returns false with a not-connected tip unless the stream is
     * playing.
     */
    fun checkPlaying(): Boolean {
        if (!stateProcess.isPlaying()) {
            tips(
                this, A2101R.string.device_not_connected
            )
            return false
        }
        return true
    }

    /**
     * Gates setting changes. It checks the command link state instead of playback, so settings can
     * be changed while the stream is not playing.
     */
    private fun checkCmdConnected(): Boolean {
        if (!stateProcess.isCmdConnected()) {
            tips(
                this, A2101R.string.device_not_connected
            )
            return false
        }
        return true
    }

    fun openGallery() {
        GalleryActivity2.start(GalleryType.LocalHttp)
    }

    /**
     * Saves the latest rendered frame, taken from renderThread.oneFrame, as an image. A toast
     * reports whether the save worked, and the gallery thumbnail is refreshed either way. A
     * missing or recycled bitmap shows an error tip instead.
     */
    fun startCapture() {
        if (!checkPlaying()) return
        val bmp = renderThread.oneFrame
        // 有预览数据
        if (bmp != null && !bmp.isRecycled) {
            tipsByToast(
                this,
                if (MediaHelper.saveImage2File(bmp)) A2101R.string.success else A2101R.string.failure,
            )
            renewGalleryImage()
        } else {
            tips(
                this, A2101R.string.error
            )
        }
    }

    /**
     * Starts recording at the render frame's size, or at Config.MEDIA_RESOLUTION when the render
     * thread has no size yet. RecordVideoThread pulls each frame from renderThread.oneFrame
     * through the listener. If create returns null, a failure toast shows and the state stays
     * unchanged. Otherwise RecordState.Recording is set, which isRecording then reports.
     */
    fun startRecord() {
        if (stateProcess.isRecording()) return
        if (!checkPlaying()) return
        val w = renderThread.frameWidth ?: Config.MEDIA_RESOLUTION.width
        val h = renderThread.frameHeight ?: Config.MEDIA_RESOLUTION.height
        recordVideoThread =
            RecordVideoThread.create(
                w,
                h
            )?.apply {
                record(object : RecordVideoThread.OnRecordVideoListener {
                    override fun onRecordFrame(): Bitmap? {
                        return renderThread.oneFrame
                    }
                })
            }
        if (recordVideoThread == null) {
            tipsByToast(this, A2101R.string.failure)
            return
        }
        stateProcess.set(RecordState.Recording)
    }

    /**
     * Runs when either a record thread exists or stateProcess reports recording, so a recording
     * state with no thread is still reset. It stops and drops the thread, sets RecordEnd and shows
     * a success toast, including when called from onStop or at the end of playback.
     */
    fun stopRecord() {
        if (recordVideoThread == null && !stateProcess.isRecording()) return
        recordVideoThread?.stopRecord()
        recordVideoThread = null
        stateProcess.set(RecordState.RecordEnd)

        tipsByToast(
            this, A2101R.string.success
        )
    }

}
