package com.lorvono.center.a22x.process

import android.content.Context
import com.lorvono.center.a22x.ThermalState
import com.lorvono.center.a22x.repo.ConfigRepo

/**
 * Plays the device's stream: the player's codes reach [thermalHandle] through PlayerCodeAction,
 * its frames through handleThermalBytes.
 */
object ThermalProcess {

    var thermalHandle: ThermalHandle? = null

    private var player: FramePlayer? = null

    /** Reports Loading, then plays ConfigRepo.device's url, replacing any running player. */
    fun start(context: Context) {
        player?.stop()
        thermalHandle?.handleThermalState(ThermalState.Loading)
        player = FramePlayer(ConfigRepo.device!!.url).also { it.start() }
    }

    /** Stops the player; nothing more is reported for it. */
    fun stop() {
        player?.stop()
        player = null
    }
}
