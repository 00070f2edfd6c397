package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Brightness
 */
class ConfigBrightness : BasicCMD {

    private constructor()

    private constructor(value: BrightnessType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: BrightnessType) = ConfigBrightness(value).parse()

        fun get() = ConfigBrightness().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray?
        val byteArray: ByteArray?
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x0B.toByte())
            byteArray = createByteArray(1)
            setCommandUnit2Get(byteArray, dataUnitByteArray)
        } else {
            // Id 0x0B, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x0B.toByte(), getDataUnitValue().toByte())
            byteArray = createByteArray(2)
            setCommandUnit2Set(byteArray, dataUnitByteArray)
        }

        checkCRC_BE(byteArray)

        return byteArray
    }
}
