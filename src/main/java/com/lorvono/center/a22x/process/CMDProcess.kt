package com.lorvono.center.a22x.process

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lorvono.center.a22x.CmdState
import com.lorvono.center.a22x.cmd.saveConfigFromDevice
import com.lorvono.center.a22x.repo.ConfigRepo
import com.ralbenex.hti.module.cmd.BasicCMD
import com.ralbenex.libs.util.be2toInt
import com.ralbenex.libs.util.logger.logDebug
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * The command channel: a TCP connection to [CMD_PORT] of ConfigRepo.device's ip, carrying
 * BasicCMD frames. Connecting and reading run on the channel's own thread, writing on a writer
 * thread; every report reaches the handle on the main thread.
 */
class CMDProcess private constructor() {

    companion object {
        const val CMD_PORT = 8600

        private const val CONNECT_TIMEOUT_MS = 3000

        val instance: CMDProcess by lazy { CMDProcess() }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var handle: CMDHandle? = null

    private var channel: Channel? = null

    fun setHandle(handle: CMDHandle) {
        this.handle = handle
    }

    /** Connects, unless a connection is already made or being made. */
    @Synchronized
    fun start(context: Context) {
        if (channel != null) return
        channel = Channel(ConfigRepo.device!!.ip).also { it.start() }
    }

    /** Closes the connection; nothing more is reported for it. */
    @Synchronized
    fun stop() {
        channel?.close(byApp = true)
        channel = null
    }

    /** Queues [frame] for the device; dropped while not connected. */
    fun send(frame: ByteArray) {
        channel?.takeIf { it.connected }?.send(frame)
    }

    fun isConnect(): Boolean = channel?.connected == true

    @Synchronized
    private fun ended(endedChannel: Channel) {
        if (channel === endedChannel) channel = null
    }

    private inner class Channel(private val host: String) : Thread("CMDProcess") {

        private val socket = Socket()

        private val writer = Executors.newSingleThreadExecutor()

        @Volatile
        var connected = false

        @Volatile
        private var closedByApp = false

        override fun run() {
            post { it?.handleCmdState(CmdState.Connecting) }
            try {
                socket.connect(InetSocketAddress(host, CMD_PORT), CONNECT_TIMEOUT_MS)
            } catch (e: IOException) {
                logDebug("command channel: connect to $host failed: $e")
                close(byApp = false)
                post {
                    it?.handleCmdState(CmdState.Disconnected)
                    it?.handleConnectFailed()
                }
                return
            }
            connected = true
            post { it?.handleCmdState(CmdState.Connected) }
            try {
                val input = socket.getInputStream()
                while (true) answer(BasicCMD.readFrame(input))
            } catch (e: IOException) {
                logDebug("command channel: closed: $e")
            }
            close(byApp = false)
            post {
                it?.handleCmdState(CmdState.Disconnected)
                it?.handleDisconnect()
            }
        }

        /** Reports the device's answer in [frame]. */
        private fun answer(frame: ByteArray) {
            val unit = frame.copyOfRange(BasicCMD.HEADER_SIZE, frame.size - BasicCMD.CRC_SIZE)
            val id = unit[0]
            when (frame[3].toInt() and 0xFF) {
                BasicCMD.GET + BasicCMD.ANSWER -> if (unit.size >= 3) post {
                    id.saveConfigFromDevice(unit[1], unit[2])
                    when (id.toInt()) {
                        3 -> it?.handleDeviceInfo()
                        5 -> it?.handleDistance(byteArrayOf(unit[1], unit[2]).be2toInt())
                    }
                    it?.handleGetParamComplete(id)
                }

                BasicCMD.SET + BasicCMD.ANSWER -> if (unit.size >= 2) post {
                    it?.handleSetConfigComplete(unit[1].toInt() == 0, id)
                    it?.handleLoadComplete(id)
                }

                BasicCMD.RESET_SHUTTER + BasicCMD.ANSWER -> if (unit.size >= 2) post {
                    it?.handleResetShutterComplete(unit[1].toInt() == 0)
                }
            }
        }

        fun send(frame: ByteArray) {
            try {
                writer.execute {
                    try {
                        socket.getOutputStream().apply { write(frame); flush() }
                    } catch (e: IOException) {
                        // The reader sees the closed socket and reports the lost connection.
                        try { socket.close() } catch (_: IOException) {}
                    }
                }
            } catch (e: RejectedExecutionException) {
                // Closed meanwhile: dropped like any frame sent while not connected.
            }
        }

        fun close(byApp: Boolean) {
            if (byApp) closedByApp = true
            connected = false
            writer.shutdown()
            try { socket.close() } catch (_: IOException) {}
            ended(this)
        }

        /** Runs [block] with the handle on the main thread, unless the app stopped the channel. */
        private fun post(block: (CMDHandle?) -> Unit) {
            mainHandler.post {
                if (!closedByApp) block(handle)
            }
        }
    }
}
