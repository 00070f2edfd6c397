/*
 * Builds a get frame with id 0x01; this class offers no set, so the scene is only read.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Scene (get only)
 */
class ConfigScene private constructor() : BasicCMD() {

    companion object {
        fun get() = ConfigScene().parse()
    }

    override fun parse(): ByteArray {
        val frame = createByteArray(1)
        setCommandUnit2Get(frame, byteArrayOf(0x01.toByte()))
        writeCrc(frame)
        return frame
    }
}
