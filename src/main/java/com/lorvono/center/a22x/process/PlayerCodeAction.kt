/*
 * Handles a player status code as a callable. Code 0 tells the thermal handle that the stream is
 * Prepared. Any other code reports PlayEnd first and then passes the code to handlePlayerError.
 */
package com.lorvono.center.a22x.process

import com.lorvono.center.a22x.ThermalState
import com.ralbenex.libs.util.logger.logDebug

internal class PlayerCodeAction(private val code: Int) : () -> Unit {
    override fun invoke() {
        logDebug("onFFmpegPlayerCode---视频流Code---$code\n1-INIT_FAILED\n2-INVALID_ADDRESS\n3-MISS_PARAM\n4-FPLAYER_INIT_FAILED\n5-FPLAYER_PLAY_FAILED\n6-FPLAYER_END")
        when (code) {
            0 -> {//实时流已解码，可以获得红外信息
                // When ThermalProcess.thermalHandle is null, nothing is reported beyond the debug
                // log.
                ThermalProcess.thermalHandle?.handleThermalState(
                    ThermalState.Prepared
                )
            }
            else -> {
                ThermalProcess.thermalHandle?.handleThermalState(
                    ThermalState.PlayEnd
                )
                ThermalProcess.thermalHandle?.handlePlayerError(code)
            }
        }
    }
}
