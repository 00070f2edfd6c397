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
        val byteArray = createByteArray(1)
        setCommandUnit2Get(byteArray, byteArrayOf(0x01.toByte()))
        checkCRC_BE(byteArray)
        return byteArray
    }
}
