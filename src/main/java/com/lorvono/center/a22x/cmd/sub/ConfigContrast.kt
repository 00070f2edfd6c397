package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Contrast
 */
class ConfigContrast : BasicCMD {

    private constructor()

    private constructor(value: ContrastType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: ContrastType) = ConfigContrast(value).parse()

        fun get() = ConfigContrast().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray?
        val byteArray: ByteArray?
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x0C.toByte())
            byteArray = createByteArray(1)
            setCommandUnit2Get(byteArray, dataUnitByteArray)
        } else {
            // Id 0x0C, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x0C.toByte(), getDataUnitValue().toByte())
            byteArray = createByteArray(2)
            setCommandUnit2Set(byteArray, dataUnitByteArray)
        }

        checkCRC_BE(byteArray)

        return byteArray
    }
}
