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
        val byteArray = createByteArray(1)
        setCommandUnit2Get(byteArray, byteArrayOf(0x04.toByte()))
        checkCRC_BE(byteArray)
        return byteArray
    }
}
