package com.ralbenex.hti.module.media2.thread

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import com.ralbenex.hti.module.media2.helper.MediaHelper
import java.io.IOException

/**
 * Records the frames [OnRecordVideoListener.onRecordFrame] gives, [FPS] a second, into an H.264
 * MP4 file in the video folder. Frames are fed to the encoder as NV12 bytes made from the bitmap's
 * ARGB pixels (scaled to the record size when they differ).
 */
class RecordVideoThread private constructor(
    private val width: Int,
    private val height: Int,
    private val codec: MediaCodec,
) : Thread("RecordVideoThread") {

    interface OnRecordVideoListener {
        /** The frame to record now, or null to skip this turn. */
        fun onRecordFrame(): Bitmap?
    }

    @Volatile
    private var recording = false
    private lateinit var listener: OnRecordVideoListener
    private lateinit var muxer: MediaMuxer
    private var track = -1
    private val info = MediaCodec.BufferInfo()
    private val pixels = IntArray(width * height)
    private val yuv = ByteArray(width * height * 3 / 2)

    fun record(listener: OnRecordVideoListener) {
        this.listener = listener
        recording = true
        start()
    }

    /** Ends the recording and returns once the file is complete. */
    fun stopRecord() {
        recording = false
        join()
    }

    override fun run() {
        val file = MediaHelper.newFile(MediaHelper.videoFolderAbsolutePath, "VID", "mp4")
        val startNs = System.nanoTime()
        try {
            muxer = MediaMuxer(file.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            codec.start()
            while (recording) {
                val frameStartMs = System.currentTimeMillis()
                listener.onRecordFrame()?.let { queueFrame(it, (System.nanoTime() - startNs) / 1000) }
                drain(false)
                val left = FRAME_MS - (System.currentTimeMillis() - frameStartMs)
                if (left > 0) sleep(left)
            }
            val index = codec.dequeueInputBuffer(TIMEOUT_US)
            if (index >= 0) {
                codec.queueInputBuffer(
                    index, 0, 0, (System.nanoTime() - startNs) / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                )
            }
            drain(true)
        } catch (e: Exception) {
            // A codec or file error ends the recording; what was written so far is kept.
            e.printStackTrace()
        } finally {
            codec.release()
            if (this::muxer.isInitialized) {
                if (track >= 0) runCatching { muxer.stop() }
                muxer.release()
            }
            // No frame was written: leave no empty file in the gallery.
            if (track < 0) file.delete()
        }
    }

    private fun queueFrame(frame: Bitmap, presentationUs: Long) {
        val index = codec.dequeueInputBuffer(TIMEOUT_US)
        // No free input buffer in time: this frame is dropped.
        if (index < 0) return
        val bitmap = if (frame.width == width && frame.height == height) frame
        else Bitmap.createScaledBitmap(frame, width, height, true)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        argbToNv12()
        codec.getInputBuffer(index)!!.apply {
            clear()
            put(yuv)
        }
        codec.queueInputBuffer(index, 0, yuv.size, presentationUs, 0)
    }

    /** BT.601 limited range: a Y plane, then interleaved U and V, one pair for each 2x2 block. */
    private fun argbToNv12() {
        var uv = width * height
        for (j in 0 until height) {
            for (i in 0 until width) {
                val c = pixels[j * width + i]
                val r = c shr 16 and 0xff
                val g = c shr 8 and 0xff
                val b = c and 0xff
                yuv[j * width + i] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte()
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uv++] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte()
                    yuv[uv++] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte()
                }
            }
        }
    }

    /**
     * Writes the encoded output to the muxer, which starts when the encoder gives its output format.
     * At the end of the stream it waits (at most about a second) for the encoder's last buffer.
     */
    private fun drain(endOfStream: Boolean) {
        var waits = 0
        while (true) {
            val index = codec.dequeueOutputBuffer(info, if (endOfStream) TIMEOUT_US else 0)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    track = muxer.addTrack(codec.outputFormat)
                    muxer.start()
                }

                index >= 0 -> {
                    // The codec config (SPS/PPS) is already in the output format.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                    if (info.size > 0 && track >= 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(index)!!, info)
                    }
                    codec.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }

                index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!endOfStream || ++waits > 100) return
            }
        }
    }

    companion object {
        private const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
        private const val FPS = 15
        private const val FRAME_MS = 1000L / FPS
        private const val TIMEOUT_US = 10_000L

        /** A recorder of [width] x [height] frames (rounded down to even), or null with no encoder. */
        fun create(width: Int, height: Int): RecordVideoThread? {
            val w = width and 1.inv()
            val h = height and 1.inv()
            val format = MediaFormat.createVideoFormat(MIME, w, h).apply {
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                )
                setInteger(MediaFormat.KEY_BIT_RATE, w * h * 8)
                setInteger(MediaFormat.KEY_FRAME_RATE, FPS)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            val codec = try {
                MediaCodec.createEncoderByType(MIME)
            } catch (e: IOException) {
                return null
            }
            return try {
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                RecordVideoThread(w, h, codec)
            } catch (e: Exception) {
                // The encoder does not take this size or colour format.
                codec.release()
                null
            }
        }
    }
}
