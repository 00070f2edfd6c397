/*
 * Builds contrast frames. get() leaves the data unit at its default, so parse builds a get frame
 * with only id 0x0C. set() stores the ContrastType value, 1 to 10, giving id and value: set(X10)
 * makes the unit 0x0C, 0x0A, a two-byte unit matching createByteArray(2).
 */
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
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x0C.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            // Id 0x0C, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x0C.toByte(), getDataUnitValue().toByte())
            frame = createByteArray(2)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
