package com.lorvono.center.a22x.process

import com.lorvono.center.a22x.CmdState
import com.lorvono.center.a22x.PlayState
import com.lorvono.center.a22x.RecordState
import com.lorvono.center.a22x.ThermalState
import com.lorvono.center.a22x.onvif.RemoteDevice
import com.lorvono.center.a22x.repo.ConfigRepo
import com.lorvono.device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ThermalProcessTest {

    private var standIn: DeviceStandIn? = null

    private val states = mutableListOf<PlayState>()

    private val errors = mutableListOf<Int>()

    /**
     * Written by the frame callback and read by the test's polling, hence the atomic counter and
     * the volatile size.
     */
    private val frames = AtomicInteger()

    @Volatile
    private var size = ""

    private val state = StateProcess(object : StateHandle {
        override fun handleCmd(state: CmdState) {}
        override fun handleRecord(state: RecordState) {}
        override fun handlePlayState(state: PlayState) { states += state }
    })

    /** Passes the states to a StateProcess, as the main screen does. */
    private val handle = object : ThermalHandle {
        override fun handleThermalState(state: ThermalState) = this@ThermalProcessTest.state.set(state)
        override fun handleThermalBytes(bytes: ByteArray, width: Int, height: Int) {
            size = "${width}x$height ${bytes.size}"
            frames.incrementAndGet()
        }
        override fun handlePlayerError(code: Int) { errors += code }
        override fun isLoading() = state.isLoading()
        override fun isPlaying() = state.isPlaying()
        override fun isPlayEnd() = state.isPlayEnd()
    }

    @Before
    fun setUp() {
        ConfigRepo.setDevice(RemoteDevice("127.0.0.1", "rtsp://127.0.0.1:8554/stream/av1_0"))
        // ThermalProcess is an object, so its handle is set again for every test, and state is
        // started before any report can reach it.
        ThermalProcess.thermalHandle = handle
        state.start()
    }

    @After
    fun tearDown() {
        ThermalProcess.stop()
        standIn?.stop()
    }

    private fun play() {
        standIn = DeviceStandIn().start()
        assertTrue(state.isPlayEnd())
        ThermalProcess.start(RuntimeEnvironment.getApplication())
        // start sets Loading before it returns.
        assertTrue(state.isLoading())
        awaitMain { state.isPlaying() && frames.get() > 1 }
        // 76800 bytes for 160x120 is 4 bytes per pixel.
        assertEquals("160x120 76800", size)
    }

    @Test
    fun framesPlayUntilTheStreamEnds() {
        play()
        standIn!!.endStream()
        awaitMain { state.isPlayEnd() }
        assertEquals(listOf(PlayState.Loading, PlayState.Playing, PlayState.PlayEnd), states)
        // The end of the stream is reported once as player error 6, alongside PlayEnd.
        assertEquals(listOf(6), errors)
    }

    @Test
    fun aStopAskedForReportsNothingMore() {
        play()
        ThermalProcess.stop()
        standIn!!.endStream()
        // Gives real time for any late report to be posted, then one idle runs it; no further
        // state may arrive.
        Thread.sleep(300)
        awaitMain { true }
        assertEquals(listOf(PlayState.Loading, PlayState.Playing), states)
    }

    @Test
    fun noStreamIsAPlayFailure() {
        ThermalProcess.start(RuntimeEnvironment.getApplication())
        awaitMain { state.isPlayEnd() }
        assertEquals(listOf(5), errors)
    }
}
