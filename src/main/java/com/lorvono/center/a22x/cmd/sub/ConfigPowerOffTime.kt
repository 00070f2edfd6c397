/*
 * Builds the frame that reads or writes the power-off time. Both companion functions make a
 * one-use instance and call parse(). parse() sends a one-byte query when no value was stored and a
 * three-byte write otherwise, then adds the CRC.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD
import com.ralbenex.libs.util.toBE2

/**
 * 休眠时长
 */
class ConfigPowerOffTime : BasicCMD {

    private constructor()

    private constructor(value: PowerOffTimeType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: PowerOffTimeType): ByteArray {
            return ConfigPowerOffTime(value).parse()
        }

        fun get(): ByteArray {
            return ConfigPowerOffTime().parse()
        }

    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x15.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            val dataUnitValue = getDataUnitValue().toBE2()
            // The bytes from toBE2 go in reverse order, index 1 before index 0. Every enum value
            // up to 1800 fits in these two bytes.
            dataUnitByteArray = byteArrayOf(0x15.toByte(), dataUnitValue[1], dataUnitValue[0])
            frame = createByteArray(3)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
