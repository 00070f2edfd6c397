/*
 * Runs MediaHelper and RecordVideoThread under Robolectric with native graphics. One test saves a
 * bitmap and reads it back through the path firstImagePath returns. The other records solid red
 * frames through a pass-through AVC encoder and checks the video file's layout and pixel values.
 */
package com.ralbenex.hti.module.media2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaFormat
import com.ralbenex.hti.module.media2.helper.MediaHelper
import com.ralbenex.hti.module.media2.thread.RecordVideoThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaCaptureRecordTest {

    /**
     * Builds a w by h ARGB_8888 bitmap in which every pixel is the given color.
     */
    private fun solid(w: Int, h: Int, color: Int) =
        Bitmap.createBitmap(IntArray(w * h) { color }, w, h, Bitmap.Config.ARGB_8888)

    @Test
    fun captureWritesImageThatFirstImagePathNames() {
        // No image exists before the save, so the path read below must come from this save.
        assertNull(MediaHelper.firstImagePath())
        assertTrue(MediaHelper.saveImage2File(solid(16, 12, Color.GREEN)))
        val saved = BitmapFactory.decodeFile(MediaHelper.firstImagePath())
        assertEquals(16, saved.width)
    }

    @Test
    fun recordStartStopLeavesVideoFileOfNv12Frames() {
        val w = 160
        val h = 120
        // One NV12 frame is a full luma plane plus half as many chroma bytes. Here that is 160 ×
        // 120 = 19200 bytes of luma plus 9600 bytes of chroma, so 28800 bytes.
        val frameSize = w * h * 3 / 2
        // The phone's H.264 encoder, as BUILD.md sets it up: here it passes the frames through.
        ShadowMediaCodec.addEncoder(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            ShadowMediaCodec.CodecConfig(frameSize, frameSize) { input, output -> output.put(input) },
        )
        val red = solid(w, h, Color.RED)
        // create may return null, and the test needs a recorder.
        val recorder = RecordVideoThread.create(w, h)!!
        recorder.record(object : RecordVideoThread.OnRecordVideoListener {
            override fun onRecordFrame() = red
        })
        // Gives the recording thread time to take and encode frames before it is stopped.
        Thread.sleep(400)
        recorder.stopRecord()

        // single() requires that the video folder holds exactly one file.
        val bytes = File(MediaHelper.videoFolderAbsolutePath).listFiles()!!.single().readBytes()
        // The encoder copies its input unchanged, so the file must be one or more whole frames.
        assertTrue(bytes.size >= frameSize && bytes.size % frameSize == 0)
        // Pure red in NV12: Y 82, then the chroma plane starts U 90, V 240.
        assertEquals(listOf(82, 90, 240), listOf(0, w * h, w * h + 1).map { bytes[it].toInt() and 0xff })
    }
}
