package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Palette
 */
class ConfigPalette : BasicCMD {

    private constructor()

    private constructor(value: PaletteType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: PaletteType) = ConfigPalette(value).parse()

        fun get() = ConfigPalette().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray?
        val byteArray: ByteArray?
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x02.toByte())
            byteArray = createByteArray(1)
            setCommandUnit2Get(byteArray, dataUnitByteArray)
        } else {
            // Id 0x02, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x02.toByte(), getDataUnitValue().toByte())
            byteArray = createByteArray(2)
            setCommandUnit2Set(byteArray, dataUnitByteArray)
        }

        checkCRC_BE(byteArray)

        return byteArray
    }
}
