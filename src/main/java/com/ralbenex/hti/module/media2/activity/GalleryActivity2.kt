/*
 * Lists the files in MediaHelper's image and video folders in a three-column grid and lets the
 * user view one item or act on a checked set. The buttons switch MediaAdapter between its modes,
 * and the adapter reports back through onStatus, which redraws the buttons, rebuilds the list or
 * updates the checked count. Opening an item shows an overlay that loads the image through
 * loadFileUrl or plays the video with the EXOPlayer held by ModuleMedia.get, so ModuleMedia.init
 * must have run before a video is opened. The overlay closes on a tap, on Back, in onStop and when
 * playback ends or fails.
 */
package com.ralbenex.hti.module.media2.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale
import com.ralbenex.hti.module.media2.GalleryType
import com.ralbenex.hti.module.media2.MediaInfo
import com.ralbenex.hti.module.media2.MediaMode
import com.ralbenex.hti.module.media2.MediaType
import com.ralbenex.hti.module.media2.ModuleMedia
import com.ralbenex.hti.module.media2.R
import com.ralbenex.hti.module.media2.adapter.MediaAdapter
import com.ralbenex.hti.module.media2.adapter.MediaAdapter.SelectionType
import com.ralbenex.hti.module.media2.helper.MediaHelper
import com.ralbenex.hti.module.media2.loadFileUrl
import com.ralbenex.libs.ui.adapter.RecycleViewAdapter
import com.ralbenex.libs.util.topActivity
import java.io.File

/**
 * The saved photos and videos, newest first. A tap opens an item; Select, Share and Delete enter
 * the adapter's selection modes, where Share sends and Delete removes the checked items.
 */
class GalleryActivity2 : AppCompatActivity() {

    private val adapter = MediaAdapter(MediaMode.Local, MediaType.All, ::onStatus)

    private lateinit var count: TextView
    private lateinit var select: Button
    private lateinit var all: Button
    private lateinit var none: Button
    private lateinit var share: Button
    private lateinit var delete: Button
    private lateinit var cancel: Button
    private lateinit var viewer: View
    private lateinit var viewerImage: ImageView
    private lateinit var viewerVideo: TextureView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.m_media_activity_gallery)
        count = findViewById(R.id.m_media_count)
        select = label(R.id.m_media_select, R.string.m_media_select)
        all = label(R.id.m_media_all, R.string.m_media_all)
        none = label(R.id.m_media_none, R.string.m_media_none)
        share = label(R.id.m_media_share, R.string.m_media_share)
        delete = label(R.id.m_media_delete, R.string.m_media_delete)
        cancel = label(R.id.m_media_cancel, R.string.m_media_cancel)
        viewer = findViewById(R.id.m_media_viewer)
        viewerImage = findViewById(R.id.m_media_viewer_image)
        viewerVideo = findViewById(R.id.m_media_viewer_video)

        findViewById<RecyclerView>(R.id.m_media_list).apply {
            layoutManager = GridLayoutManager(this@GalleryActivity2, 3)
            adapter = this@GalleryActivity2.adapter
        }
        adapter.itemClickListener = RecycleViewAdapter.OnItemClickListener { _, bean -> open(bean) }

        select.setOnClickListener { adapter.setSelectionMode(SelectionType.All) }
        all.setOnClickListener { adapter.setSelectAll() }
        none.setOnClickListener { adapter.clearSelectAll() }
        cancel.setOnClickListener { adapter.setDefaultMode() }
        // Outside selection mode these enter their own mode; inside it they act on the selection.
        share.setOnClickListener {
            if (adapter.isSelectionMode) shareSelected() else adapter.setSelectionMode(SelectionType.Share)
        }
        delete.setOnClickListener {
            if (adapter.isSelectionMode) deleteSelected() else adapter.setSelectionMode(SelectionType.Delete)
        }
        viewer.setOnClickListener { closeViewer() }

        showButtons()
        load()
    }

    /**
     * Finds a button and sets its text from getStringByLocale, so the label comes from that lookup
     * rather than from the layout.
     */
    private fun label(id: Int, textId: Int): Button =
        findViewById<Button>(id).apply { text = getStringByLocale(this@GalleryActivity2, textId) }

    /**
     * Default and Selection both redraw the buttons, Reload rebuilds the list from the folders,
     * and Selected fills the selected-count string with the number of checked items.
     */
    private fun onStatus(status: MediaAdapter.Status) {
        when (status) {
            MediaAdapter.Status.Default, is MediaAdapter.Status.Selection -> showButtons()
            MediaAdapter.Status.Reload -> load()
            is MediaAdapter.Status.Selected -> count.text =
                String.format(getStringByLocale(this, R.string.m_media_selected), status.size)
        }
    }

    /**
     * Outside selection mode Select, Share and Delete show, and All, None, Cancel and the count
     * are hidden. Inside it the reverse holds, except that Share mode hides Delete and Delete mode
     * hides Share, while mode All keeps both.
     */
    private fun showButtons() {
        val selecting = adapter.isSelectionMode
        val type = adapter.currSelectionType
        select.isVisible = !selecting
        all.isVisible = selecting
        none.isVisible = selecting
        cancel.isVisible = selecting
        count.isVisible = selecting
        share.isVisible = !selecting || type != SelectionType.Delete
        delete.isVisible = !selecting || type != SelectionType.Share
    }

    /**
     * Clearing first keeps a reload from adding the items twice. A file whose parent path equals
     * the video folder's is a VIDEO and any other is an IMAGE, and both path fields get the
     * absolute path, which marks the item as local.
     */
    private fun load() {
        val videoFolder = MediaHelper.videoFolderAbsolutePath
        adapter.dataList.clear()
        MediaHelper.newestFirst(MediaHelper.imageFolderAbsolutePath, videoFolder).mapTo(adapter.dataList) {
            val type = if (it.parent == videoFolder) "VIDEO" else "IMAGE"
            MediaInfo(type, true, it.absolutePath, it.name, it.absolutePath)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The overlay shows exactly one of its two views, chosen by the item's type.
     */
    private fun open(bean: MediaInfo) {
        val video = bean.type == "VIDEO"
        viewer.isVisible = true
        viewerImage.isVisible = !video
        viewerVideo.isVisible = video
        if (video) {
            // The viewer closes when the video has played to its end, or cannot be played.
            ModuleMedia.get.player.play(File(bean.localPath), viewerVideo) { played ->
                closeViewer()
                // A video that played to its end closes silently; only one that could not be
                // played shows the failure toast.
                if (!played) {
                    Toast.makeText(this, getStringByLocale(this, R.string.m_media_play_failed), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            viewerImage.loadFileUrl(bean.localPath)
        }
    }

    /**
     * Stopping is harmless when an image was shown, since EXOPlayer.stop does nothing without a
     * player.
     */
    private fun closeViewer() {
        ModuleMedia.get.player.stop()
        viewer.isVisible = false
    }

    private fun shareSelected() {
        val selected = adapter.selectedFile()
        // With nothing checked, the tap does nothing and the gallery stays in selection mode.
        if (selected.isEmpty()) return
        val uris = selected.mapTo(ArrayList<Uri>()) {
            FileProvider.getUriForFile(this, "$packageName.m_media.fileprovider", File(it.localPath))
        }
        val type = selected.map { if (it.type == "VIDEO") "video/mp4" else "image/jpeg" }.distinct()
        val send = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType(type.singleOrNull() ?: "*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
        // The mode resets as soon as the chooser is started, not when the user finishes sharing.
        adapter.setDefaultMode()
    }

    private fun deleteSelected() {
        val selected = adapter.selectedFile()
        if (selected.isEmpty()) return
        // The list is rebuilt from the folders afterwards, so it shows whatever files remain.
        selected.forEach { File(it.localPath).delete() }
        // Back to default mode, then Reload lists the folders again.
        adapter.reset()
    }

    /**
     * Back closes an open viewer first and leaves the gallery only when no viewer is open.
     */
    override fun onBackPressed() {
        if (viewer.isVisible) closeViewer() else super.onBackPressed()
    }

    /**
     * Leaving the screen stops playback and frees the player.
     */
    override fun onStop() {
        super.onStop()
        closeViewer()
    }

    companion object {
        /** Opens the gallery over the top activity; [type] LocalHttp is the only one: local files. */
        fun start(type: GalleryType) {
            topActivity.startActivity(Intent(topActivity, GalleryActivity2::class.java))
        }
    }
}
