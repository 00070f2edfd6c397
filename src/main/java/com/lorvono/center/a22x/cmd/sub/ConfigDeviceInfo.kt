/*
 * Builds a get frame with id 0x03; CMDProcess stores the device's answer and then calls
 * handleDeviceInfo.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Device information (get only)
 */
class ConfigDeviceInfo private constructor() : BasicCMD() {

    companion object {
        fun get() = ConfigDeviceInfo().parse()
    }

    override fun parse(): ByteArray {
        val frame = createByteArray(1)
        setCommandUnit2Get(frame, byteArrayOf(0x03.toByte()))
        writeCrc(frame)
        return frame
    }
}
