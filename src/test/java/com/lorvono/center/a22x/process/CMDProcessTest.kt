package com.lorvono.center.a22x.process

import com.lorvono.center.a22x.CmdState
import com.lorvono.center.a22x.cmd.saveConfigFromLocal
import com.lorvono.center.a22x.cmd.sub.ConfigContrast
import com.lorvono.center.a22x.cmd.sub.ConfigShutter
import com.lorvono.center.a22x.cmd.sub.ContrastType
import com.lorvono.center.a22x.cmd.sub.ShutterType
import com.lorvono.center.a22x.onvif.RemoteDevice
import com.lorvono.center.a22x.repo.ConfigRepo
import com.lorvono.device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CMDProcessTest {

    private val events = mutableListOf<String>()

    private var standIn: DeviceStandIn? = null

    /**
     * A single shared instance, so tearDown stops it before the next test uses it again.
     */
    private val cmd = CMDProcess.instance

    /** Records the reports; a confirmed set saves the held value, as the main screen does. */
    private val handle = object : CMDHandle {
        // States are recorded through their toString, giving entries such as Connecting, Connected
        // and Disconnected.
        override fun handleCmdState(state: CmdState) { events += "$state" }
        override fun handleDeviceInfo() {}
        override fun handleDisconnect() { events += "disconnect" }
        override fun handleConnectFailed() { events += "failed" }
        override fun handleDistance(distance: Int) {}
        override fun handleSetConfigComplete(success: Boolean, cmd: Byte) {
            events += "set $cmd $success"
            if (success) cmd.saveConfigFromLocal()
        }
        override fun handleResetShutterComplete(success: Boolean) {}
        override fun handleLoadComplete(cmd: Byte) { events += "load $cmd" }
        override fun handleGetParamComplete(cmd: Byte) { events += "get $cmd" }
    }

    @Before
    fun setUp() {
        ConfigRepo.setDevice(RemoteDevice("127.0.0.1", "rtsp://127.0.0.1:8554/stream/av1_0"))
        cmd.setHandle(handle)
    }

    @After
    fun tearDown() {
        cmd.stop()
        standIn?.stop()
    }

    private fun connect() {
        standIn = DeviceStandIn().start()
        cmd.start(RuntimeEnvironment.getApplication())
        awaitMain { "Connected" in events }
    }

    @Test
    fun answersToGetsAreStoredAndReported() {
        connect()
        cmd.send(ConfigContrast.get())
        awaitMain { "get 12" in events }
        assertEquals(ContrastType.X5, ConfigRepo.contrast)
        // A two-byte value set and read back.
        cmd.send(ConfigShutter.set(ShutterType.X300))
        cmd.send(ConfigShutter.get())
        awaitMain { "get 20" in events }
        assertEquals(ShutterType.X300, ConfigRepo.shutter)
    }

    @Test
    fun aConfirmedSetSavesTheHeldValueAndAFailedOneKeepsTheStoredValue() {
        connect()
        // The held value is set first because saveConfigFromLocal receives only the command byte,
        // so what it stores comes from the held value and not from the frame.
        ConfigRepo.tempContrast = ContrastType.X10
        cmd.send(ConfigContrast.set(ContrastType.X10))
        awaitMain { "load 12" in events }
        // A set is answered by its result and then by a load report for the same command.
        assertEquals(listOf("set 12 true", "load 12"), events.takeLast(2))
        assertEquals(ContrastType.X10, ConfigRepo.contrast)

        events.clear()
        standIn!!.failSets = true
        ConfigRepo.tempContrast = ContrastType.X3
        cmd.send(ConfigContrast.set(ContrastType.X3))
        awaitMain { "load 12" in events }
        // A rejected set still ends with a load report, but the stored contrast stays X10.
        assertEquals(listOf("set 12 false", "load 12"), events)
        assertEquals(ContrastType.X10, ConfigRepo.contrast)
    }

    @Test
    fun aLostConnectionIsReportedAndCanBeMadeAgain() {
        connect()
        // An answer shows that the stand-in holds the connection before it drops it.
        cmd.send(ConfigContrast.get())
        awaitMain { "get 12" in events }
        standIn!!.dropCommandConnection()
        awaitMain { "disconnect" in events }
        // The Disconnected state is reported just before the disconnect call.
        assertEquals("Disconnected", events[events.size - 2])
        assertFalse(cmd.isConnect())
        events.clear()
        // Calling start again on the same instance connects again.
        cmd.start(RuntimeEnvironment.getApplication())
        awaitMain { "Connected" in events }
    }

    @Test
    fun noDeviceIsAFailedConnection() {
        cmd.start(RuntimeEnvironment.getApplication())
        awaitMain { "failed" in events }
        assertEquals(listOf("Connecting", "Disconnected", "failed"), events)
        assertFalse(cmd.isConnect())
    }
}
