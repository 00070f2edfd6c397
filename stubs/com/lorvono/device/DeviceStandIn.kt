// Stands in for the thermal scope, the Wi-Fi device the app drives (not available here). A plain
// program: it serves, on one host, the command channel on CMDProcess.CMD_PORT (8600: answers get
// and set frames in BasicCMD's format, keeps the values that were set, answers a shutter reset)
// and a frame stream on STREAM_PORT (8554: synthetic 160x120 thermal frames at about 10 fps, per
// frame a 4-byte big-endian width, a 4-byte big-endian height, then width * height * 4 bytes
// RGBA), which the app's player replacement (FramePlayer) reads.
// Run: java -cp target/classes:<kotlin-stdlib.jar> com.lorvono.device.DeviceStandInKt [host]
// In-process (tests): DeviceStandIn().start() ... stop().
package com.lorvono.device

import com.lorvono.center.a22x.process.CMDProcess
import com.ralbenex.hti.module.cmd.BasicCMD
import com.ralbenex.libs.util.le2toInt
import com.ralbenex.libs.util.toBE2
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin

class DeviceStandIn(private val host: String = "127.0.0.1") {

    companion object {
        const val STREAM_PORT = 8554
        const val WIDTH = 160
        const val HEIGHT = 120
    }

    /** The device's settings by command id (zoom, scene, palette, info, CVBS, distance, ...). */
    private val values = ConcurrentHashMap(
        mapOf(0 to 0, 1 to 0, 2 to 0, 3 to 0, 4 to 0, 5 to 0, 11 to 1, 12 to 5, 14 to 1, 20 to 0, 21 to 0, 22 to 0)
    )

    /** For tests: while true, no command is answered. */
    @Volatile
    var silent = false

    /** For tests: while true, sets and shutter resets are answered as failed and change nothing. */
    @Volatile
    var failSets = false

    private val servers = CopyOnWriteArrayList<ServerSocket>()

    private val commandClients = CopyOnWriteArrayList<Socket>()

    private val streamClients = CopyOnWriteArrayList<Socket>()

    fun start(): DeviceStandIn {
        listen(CMDProcess.CMD_PORT, commandClients, ::serveCommands)
        listen(STREAM_PORT, streamClients, ::serveStream)
        return this
    }

    fun stop() {
        servers.forEach { it.close() }
        servers.clear()
        dropCommandConnection()
        endStream()
    }

    /** For tests: closes the command connections (the device goes away). */
    fun dropCommandConnection() = commandClients.forEach { it.close() }

    /** For tests: ends the running streams; a new connection gets a new stream. */
    fun endStream() = streamClients.forEach { it.close() }

    private fun listen(port: Int, clients: MutableList<Socket>, serve: (Socket) -> Unit) {
        val server = ServerSocket()
        server.reuseAddress = true
        server.bind(InetSocketAddress(host, port))
        servers += server
        thread(name = "DeviceStandIn:$port", isDaemon = true) {
            try {
                while (true) {
                    val socket = server.accept()
                    clients += socket
                    thread(name = "DeviceStandIn:$port client", isDaemon = true) {
                        try {
                            serve(socket)
                        } catch (e: IOException) {
                            // The app or a test closed the connection.
                        } finally {
                            clients -= socket
                            socket.close()
                        }
                    }
                }
            } catch (e: IOException) {
                // stop() closed the server.
            }
        }
    }

    private fun serveCommands(socket: Socket) {
        val input = socket.getInputStream()
        val output = socket.getOutputStream()
        while (true) {
            val frame = BasicCMD.readFrame(input)
            if (silent) continue
            val unit = frame.copyOfRange(BasicCMD.HEADER_SIZE, frame.size - BasicCMD.CRC_SIZE)
            val id = unit[0].toInt() and 0xFF
            val answer = when (frame[3]) {
                BasicCMD.GET -> byteArrayOf(unit[0]) + answerValue(id, values[id] ?: 0)
                BasicCMD.SET -> {
                    if (!failSets && unit.size > 1) {
                        values[id] = if (unit.size > 2) le2toInt(byteArrayOf(unit[1], unit[2])) else unit[1].toInt() and 0xFF
                    }
                    byteArrayOf(unit[0], if (failSets) 1 else 0)
                }
                BasicCMD.RESET_SHUTTER -> byteArrayOf(unit[0], if (failSets) 1 else 0)
                else -> continue
            }
            output.write(BasicCMD.frame((frame[3] + BasicCMD.ANSWER).toByte(), answer))
            output.flush()
        }
    }

    /** value1, value2 in the order saveConfigFromDevice reads the id. */
    private fun answerValue(id: Int, value: Int): ByteArray = when (id) {
        // Read as le2toInt(value2, value1): high byte first.
        20, 23 -> value.toBE2()
        // Read as le2toInt(value1, value2): low byte first.
        21, 22 -> value.toBE2().reversedArray()
        else -> byteArrayOf(value.toByte(), 0)
    }

    private fun serveStream(socket: Socket) {
        val output = DataOutputStream(socket.getOutputStream().buffered())
        var t = 0
        while (true) {
            output.writeInt(WIDTH)
            output.writeInt(HEIGHT)
            output.write(thermalFrame(t++))
            output.flush()
            Thread.sleep(100)
        }
    }

    /** White-hot RGBA: a vertical warmth gradient with a warm spot circling the middle. */
    private fun thermalFrame(t: Int): ByteArray {
        val spotX = WIDTH / 2 + WIDTH / 3 * cos(t * 0.1)
        val spotY = HEIGHT / 2 + HEIGHT / 4 * sin(t * 0.1)
        val bytes = ByteArray(WIDTH * HEIGHT * 4)
        for (y in 0 until HEIGHT) for (x in 0 until WIDTH) {
            val d2 = (x - spotX) * (x - spotX) + (y - spotY) * (y - spotY)
            val v = (40 + 80 * y / HEIGHT + 135 * exp(-d2 / 200)).toInt().coerceIn(0, 255).toByte()
            val i = (y * WIDTH + x) * 4
            bytes[i] = v
            bytes[i + 1] = v
            bytes[i + 2] = v
            bytes[i + 3] = -1
        }
        return bytes
    }
}

fun main(args: Array<String>) {
    val host = args.getOrElse(0) { "127.0.0.1" }
    DeviceStandIn(host).start()
    println("Device stand-in on $host: commands on port ${CMDProcess.CMD_PORT}, frames on port ${DeviceStandIn.STREAM_PORT}")
    Thread.currentThread().join()
}
