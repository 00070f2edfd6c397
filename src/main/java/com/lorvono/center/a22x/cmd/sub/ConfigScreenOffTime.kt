/*
 * Builds the frame that reads or writes the screen-off time, in the same way as the power-off
 * command but with 0x16 as the leading byte. get() leaves the value unset, so parse() builds a
 * one-byte query. set() stores the enum value and gets a three-byte write frame.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD
import com.ralbenex.libs.util.toBE2

/**
 * 息屏时长
 */
class ConfigScreenOffTime : BasicCMD {

    private constructor()

    private constructor(value: ScreenOffTimeType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: ScreenOffTimeType): ByteArray {
            return ConfigScreenOffTime(value).parse()
        }

        fun get(): ByteArray {
            return ConfigScreenOffTime().parse()
        }

    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x16.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            val dataUnitValue = getDataUnitValue().toBE2()
            // S65535 is the largest value two bytes can hold, so every ScreenOffTimeType value
            // fits after the 0x16 byte.
            dataUnitByteArray = byteArrayOf(0x16.toByte(), dataUnitValue[1], dataUnitValue[0])
            frame = createByteArray(3)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
