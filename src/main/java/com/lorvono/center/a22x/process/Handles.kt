package com.lorvono.center.a22x.process

import com.lorvono.center.a22x.CmdState
import com.lorvono.center.a22x.PlayState
import com.lorvono.center.a22x.RecordState
import com.lorvono.center.a22x.ThermalState

/** What [CMDProcess] reports, always on the main thread. */
interface CMDHandle {
    fun handleCmdState(state: CmdState)

    /** The device answered the device information query (id 3). */
    fun handleDeviceInfo()

    /** The connection was lost after it had been made. */
    fun handleDisconnect()

    fun handleConnectFailed()

    /** The device answered the distance query (id 5) with [distance]. */
    fun handleDistance(distance: Int)

    /** The device answered a set of setting [cmd]. */
    fun handleSetConfigComplete(success: Boolean, cmd: Byte)

    fun handleResetShutterComplete(success: Boolean)

    /** The device answered a command for [cmd]; any wait for it is over. */
    fun handleLoadComplete(cmd: Byte)

    /** The device's value of [cmd] has been stored in ConfigRepo. */
    fun handleGetParamComplete(cmd: Byte)
}

/** What [StateProcess] reports on each change. */
interface StateHandle {
    fun handleCmd(state: CmdState)

    fun handleRecord(state: RecordState)

    fun handlePlayState(state: PlayState)
}

/** What [ThermalProcess] and its player report. */
interface ThermalHandle {
    /** On the main thread. */
    fun handleThermalState(state: ThermalState)

    /** Each frame, RGBA, [width] x [height], on the player's thread. */
    fun handleThermalBytes(bytes: ByteArray, width: Int, height: Int)

    /** A player failure or end code (see PlayerCodeAction), on the main thread. */
    fun handlePlayerError(code: Int)

    fun isLoading(): Boolean

    fun isPlaying(): Boolean

    fun isPlayEnd(): Boolean
}
