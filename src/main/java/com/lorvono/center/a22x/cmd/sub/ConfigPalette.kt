/*
 * Builds palette frames. get() builds a get frame holding only id 0x02; set() builds a set frame
 * with id and the PaletteType value, which is the palette's tab index: set(IRON_RED) gives the
 * unit 0x02, 0x04, and the device's answer later reaches handleLoadComplete.
 */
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
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x02.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            // Id 0x02, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x02.toByte(), getDataUnitValue().toByte())
            frame = createByteArray(2)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
