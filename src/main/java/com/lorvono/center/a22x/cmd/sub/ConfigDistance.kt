/*
 * Builds a get frame with id 0x05; CMDProcess passes the answer's two value bytes, through
 * be2toInt, to handleDistance.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Measured distance (get only)
 */
class ConfigDistance private constructor() : BasicCMD() {

    companion object {
        fun get() = ConfigDistance().parse()
    }

    override fun parse(): ByteArray {
        val frame = createByteArray(1)
        setCommandUnit2Get(frame, byteArrayOf(0x05.toByte()))
        writeCrc(frame)
        return frame
    }
}
