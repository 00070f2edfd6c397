package com.ralbenex.hti.module.media2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.hti.module.media.player.exo.EXOPlayer
import com.ralbenex.hti.module.media2.activity.GalleryActivity2
import com.ralbenex.hti.module.media2.adapter.MediaAdapter
import com.ralbenex.hti.module.media2.helper.MediaHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Opens GalleryActivity2 the way the app does and drives it with files written directly into
 * MediaHelper's image and video folders. The files are backdated with setLastModified so their
 * expected order is known. The first test walks through share and delete selection, and the second
 * plays a bundled mp4 through EXOPlayer until the viewer closes.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryActivity2Test {

    /**
     * One byte is enough for the file to be listed, and ageMs backdates its modification time from
     * now.
     */
    private fun saved(folder: String, name: String, ageMs: Long) = File(folder, name).apply {
        writeBytes(byteArrayOf(1))
        setLastModified(System.currentTimeMillis() - ageMs)
    }

    /** Opens the gallery the way the main screen does, from the top activity. */
    private fun openGallery(): GalleryActivity2 {
        // A plain resumed activity serves as the top activity that GalleryActivity2.start launches
        // from; the intent it starts is then used to build the gallery itself.
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        GalleryActivity2.start(GalleryType.LocalHttp)
        val intent = shadowOf(top).nextStartedActivity
        val gallery = Robolectric.buildActivity(GalleryActivity2::class.java, intent).setup().get()
        // Lets the gallery load its list before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return gallery
    }

    private fun GalleryActivity2.tap(id: Int) = findViewById<View>(id).performClick()

    private fun GalleryActivity2.tapItem(position: Int) {
        // A mode change rebinds the items on the next layout.
        shadowOf(Looper.getMainLooper()).idle()
        findViewById<RecyclerView>(R.id.m_media_list).findViewHolderForAdapterPosition(position)!!.itemView
            .performClick()
    }

    @Test
    fun listsNewestFirstSharesAndDeletesTheSelection() {
        val old = saved(MediaHelper.imageFolderAbsolutePath, "IMG_1.jpg", 3000)
        val video = saved(MediaHelper.videoFolderAbsolutePath, "VID_2.mp4", 2000)
        val newest = saved(MediaHelper.imageFolderAbsolutePath, "IMG_3.jpg", 1000)
        val gallery = openGallery()
        val adapter = gallery.findViewById<RecyclerView>(R.id.m_media_list).adapter as MediaAdapter
        // The list is newest first across both folders: IMG_3 (1 s old), VID_2 (2 s), then IMG_1
        // (3 s).
        assertEquals(listOf(newest, video, old).map { it.path }, adapter.dataList.map { it.localPath })
        assertEquals(listOf("IMAGE", "VIDEO", "IMAGE"), adapter.dataList.map { it.type })

        // The first share tap enters selection; once item 1, the video, is picked, the second tap
        // sends it.
        gallery.tap(R.id.m_media_share)
        gallery.tapItem(1)
        gallery.tap(R.id.m_media_share)
        // The send intent travels wrapped inside the started intent under EXTRA_INTENT, and it
        // carries a single content URI for the video.
        val send = shadowOf(gallery).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("video/mp4", send.type)
        assertEquals("content", send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().scheme)

        // Delete works the same way: the first tap starts selection, here of the two images, and
        // the second deletes them, ends selection mode and drops them from the list.
        gallery.tap(R.id.m_media_delete)
        gallery.tapItem(0)
        gallery.tapItem(2)
        assertEquals(
            String.format(gallery.getString(R.string.m_media_selected), 2),
            gallery.findViewById<TextView>(R.id.m_media_count).text.toString(),
        )
        gallery.tap(R.id.m_media_delete)
        assertFalse(old.exists() || newest.exists())
        assertTrue(video.exists())
        assertEquals(listOf(video.path), adapter.dataList.map { it.localPath })
        assertFalse(adapter.isSelectionMode)
    }

    @Test
    fun tappedVideoPlaysToItsEndThroughTheModulePlayer() {
        // A real playable mp4 from the test resources, so the player can reach its end.
        val video = File(MediaHelper.videoFolderAbsolutePath, "VID_1.mp4")
        javaClass.getResourceAsStream("/m_media_small.mp4")!!.use { input ->
            video.outputStream().use { input.copyTo(it) }
        }
        // The gallery plays through the player the module was initialized with.
        ModuleMedia.get.init(EXOPlayer())
        val gallery = openGallery()
        gallery.tapItem(0)
        val viewer = gallery.findViewById<View>(R.id.m_media_viewer)
        assertEquals(View.VISIBLE, viewer.visibility)
        // The viewer closes when the player reports the end.
        for (i in 0 until 300) {
            if (viewer.visibility != View.VISIBLE) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(View.GONE, viewer.visibility)
        assertNull(ShadowToast.getLatestToast())
    }
}
