package com.lorvono.a2101.render

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.TextureView

/**
 * Turns the player's RGBA frames into Bitmaps on its own thread and draws the latest one, scaled
 * to fit, onto the render view. Frames that arrive while it is busy replace each other.
 */
class RenderA20Thread {

    private class Frame(val bytes: ByteArray, val width: Int, val height: Int)

    private val lock = Object()

    /** The running render thread; null while stopped. */
    private var thread: Thread? = null

    /** The newest frame not yet converted. */
    private var pending: Frame? = null

    @Volatile
    private var renderView: TextureView? = null

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** The latest frame; a new Bitmap per frame, never recycled here. */
    @Volatile
    var oneFrame: Bitmap? = null
        private set

    @Volatile
    var frameWidth: Int? = null
        private set

    @Volatile
    var frameHeight: Int? = null
        private set

    fun startRender() {
        synchronized(lock) {
            if (thread != null) return
            thread = Thread(::renderLoop, "RenderA20Thread").apply { isDaemon = true; start() }
        }
    }

    fun stopRender() {
        synchronized(lock) {
            thread = null
            pending = null
            lock.notifyAll()
        }
    }

    /** Takes a copy of [bytes] (RGBA, 4 per pixel, row by row); ignored while not rendering. */
    fun pushFrame(bytes: ByteArray, width: Int, height: Int) {
        if (bytes.size < width * height * 4) return
        synchronized(lock) {
            if (thread == null) return
            pending = Frame(bytes.copyOf(width * height * 4), width, height)
            lock.notifyAll()
        }
    }

    fun setRenderView(view: TextureView) {
        renderView = view
    }

    private fun renderLoop() {
        val current = Thread.currentThread()
        while (true) {
            val frame = synchronized(lock) {
                while (thread === current && pending == null) lock.wait()
                if (thread !== current) return
                pending!!.also { pending = null }
            }
            val bitmap = toBitmap(frame)
            frameWidth = frame.width
            frameHeight = frame.height
            oneFrame = bitmap
            draw(bitmap)
        }
    }

    private fun toBitmap(frame: Frame): Bitmap {
        val b = frame.bytes
        val colors = IntArray(frame.width * frame.height) { i ->
            val p = i * 4
            Color.argb(b[p + 3].toInt() and 0xff, b[p].toInt() and 0xff, b[p + 1].toInt() and 0xff, b[p + 2].toInt() and 0xff)
        }
        return Bitmap.createBitmap(colors, frame.width, frame.height, Bitmap.Config.ARGB_8888)
    }

    private fun draw(bitmap: Bitmap) {
        val view = renderView ?: return
        if (!view.isAvailable) return
        // Null when the surface is not ready (and always under Robolectric): nothing is drawn.
        val canvas = view.lockCanvas() ?: return
        val scale = minOf(canvas.width.toFloat() / bitmap.width, canvas.height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val left = (canvas.width - w) / 2
        val top = (canvas.height - h) / 2
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, null, RectF(left, top, left + w, top + h), paint)
        view.unlockCanvasAndPost(canvas)
    }
}
