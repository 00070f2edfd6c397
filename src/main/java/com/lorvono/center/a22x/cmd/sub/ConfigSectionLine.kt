/*
 * Builds the frame that reads or writes one threshold line together with its color. set() packs
 * the type and color into one int, and parse() splits it back into two bytes for a three-byte
 * write. get() builds a one-byte query, and both end with writeCrc.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD
import com.ralbenex.libs.util.be2toInt
import com.ralbenex.libs.util.toBE2

/**
 * 伪彩色阀值线
 */
class ConfigSectionLine : BasicCMD {

    private constructor()

    private constructor(type: SectionLineType, color: SectionLineColor) {
        // The type goes in the first byte and the color in the second. If be2toInt and toBE2 undo
        // each other, parse() writes these back in reverse, with the color before the type.
        setDataUnitValue(byteArrayOf(type.value.toByte(), color.value.toByte()).be2toInt())
    }

    companion object {
        fun set(type: SectionLineType, color: SectionLineColor): ByteArray {
            return ConfigSectionLine(type, color).parse()
        }

        fun get(): ByteArray {
            return ConfigSectionLine().parse()
        }
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x17.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            val dataUnitValue = getDataUnitValue().toBE2()
            dataUnitByteArray = byteArrayOf(0x17.toByte(), dataUnitValue[1], dataUnitValue[0])
            frame = createByteArray(3)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
