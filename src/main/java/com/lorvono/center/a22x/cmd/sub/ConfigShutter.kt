/*
 * Builds the frame that reads or writes the shutter refresh time. get() gives a one-byte query
 * with leading byte 0x14, and set() gives a three-byte write that carries the ShutterType value.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD
import com.ralbenex.libs.util.toBE2

/**
 * 快门刷新时间
 */
class ConfigShutter : BasicCMD {

    private constructor()

    private constructor(value: ShutterType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: ShutterType) = ConfigShutter(value).parse()

        fun get() = ConfigShutter().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x14.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            val dataUnitValue = getDataUnitValue().toBE2()
            dataUnitByteArray = byteArrayOf(0x14.toByte(), dataUnitValue[1], dataUnitValue[0])
            frame = createByteArray(3)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        // The CRC is written only after the command unit is in place, in both the query and the
        // write branch.
        writeCrc(frame)

        return frame
    }
}
