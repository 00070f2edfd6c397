/*
 * Builds the only frame this command offers: a get frame whose one-byte data unit is id 0x04,
 * finished by writeCrc.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * CVBS (analogue video) output (get only)
 */
class ConfigCVBS private constructor() : BasicCMD() {

    companion object {
        fun get() = ConfigCVBS().parse()
    }

    override fun parse(): ByteArray {
        val frame = createByteArray(1)
        setCommandUnit2Get(frame, byteArrayOf(0x04.toByte()))
        writeCrc(frame)
        return frame
    }
}
