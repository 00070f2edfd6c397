package com.lorvono.center.a22x.process

import com.lorvono.center.a22x.CmdState
import com.lorvono.center.a22x.PlayState
import com.lorvono.center.a22x.RecordState
import com.lorvono.center.a22x.ThermalState

/**
 * Holds the screen's states and reports each change to [handle] while started. Playback counts
 * as ended until it first starts, so the play button shows.
 */
class StateProcess(private val handle: StateHandle) {

    private var cmdState = CmdState.Disconnected

    private var playState = PlayState.PlayEnd

    private var recordState = RecordState.RecordEnd

    private var started = false

    /** Reports later changes to the handle. */
    fun start() {
        started = true
    }

    /** Stops reporting; the states are still kept. */
    fun stop() {
        started = false
    }

    fun set(state: CmdState) {
        cmdState = state
        if (started) handle.handleCmd(state)
    }

    fun set(state: RecordState) {
        recordState = state
        if (started) handle.handleRecord(state)
    }

    fun set(state: ThermalState) {
        playState = when (state) {
            ThermalState.Loading -> PlayState.Loading
            ThermalState.Prepared -> PlayState.Playing
            ThermalState.PlayEnd -> PlayState.PlayEnd
        }
        if (started) handle.handlePlayState(playState)
    }

    fun isLoading() = playState == PlayState.Loading

    fun isPlaying() = playState == PlayState.Playing

    fun isPlayEnd() = playState == PlayState.PlayEnd

    fun isRecording() = recordState == RecordState.Recording

    fun isCmdConnected() = cmdState == CmdState.Connected
}
