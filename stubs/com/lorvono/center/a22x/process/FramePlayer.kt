// Stands in for the native FFmpeg player that decodes the device's RTSP stream (not available
// here). It reads the device stand-in's plain frame stream from the url's host and port instead:
// per frame a 4-byte big-endian width, a 4-byte big-endian height, then width * height * 4 bytes
// RGBA. It reports the native player's codes through PlayerCodeAction: 0 at the first frame,
// 2 INVALID_ADDRESS, 5 FPLAYER_PLAY_FAILED when it cannot connect, 6 FPLAYER_END when the stream
// ends.
package com.lorvono.center.a22x.process

import android.os.Handler
import android.os.Looper
import java.io.DataInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

internal class FramePlayer(private val url: String) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val socket = Socket()

    @Volatile
    private var stopped = false

    fun start() = Thread(::play, "FramePlayer").start()

    private fun play() {
        val uri = try { URI(url) } catch (e: Exception) { null }
        if (uri?.host == null) return post(2)
        try {
            socket.connect(InetSocketAddress(uri.host, if (uri.port == -1) 554 else uri.port), 3000)
        } catch (e: IOException) {
            return post(5)
        }
        try {
            val input = DataInputStream(socket.getInputStream().buffered())
            var first = true
            while (!stopped) {
                val width = input.readInt()
                val height = input.readInt()
                if (width !in 1..4096 || height !in 1..4096) break
                val bytes = ByteArray(width * height * 4)
                input.readFully(bytes)
                if (first) post(0)
                first = false
                if (!stopped) ThermalProcess.thermalHandle?.handleThermalBytes(bytes, width, height)
            }
        } catch (e: IOException) {
            // The stream ended or broke.
        }
        post(6)
        close()
    }

    /** Stops playing; no code is reported after this. */
    fun stop() {
        stopped = true
        close()
    }

    private fun close() {
        try { socket.close() } catch (_: IOException) {}
    }

    private fun post(code: Int) {
        mainHandler.post { if (!stopped) PlayerCodeAction(code).invoke() }
    }
}
