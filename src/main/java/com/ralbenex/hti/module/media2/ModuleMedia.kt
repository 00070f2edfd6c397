package com.ralbenex.hti.module.media2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralbenex.hti.module.media.player.exo.EXOPlayer
import java.io.File

/** What the gallery opens on; LocalHttp lists the photos and videos saved on this phone. */
enum class GalleryType { LocalHttp }

/** Told whether the device's command channel is connected. */
interface IFTPDeviceStatus {
    fun changed(connected: Boolean)
}

/**
 * Holds what the media module is given at start: the player the gallery plays videos with.
 */
class ModuleMedia private constructor() {

    lateinit var player: EXOPlayer
        private set

    fun init(player: EXOPlayer) {
        this.player = player
    }

    companion object {
        val get: ModuleMedia by lazy { ModuleMedia() }
    }
}

/** Shows the image file at [path]. */
fun ImageView.loadFileUrl(path: String) {
    Glide.with(this).load(File(path)).into(this)
}
