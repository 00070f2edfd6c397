package com.ralbenex.hti.module.cmd

import com.ralbenex.libs.util.be2toInt
import com.ralbenex.libs.util.toBE2
import java.io.DataInputStream
import java.io.InputStream

/**
 * A frame of the command channel. Every frame, from the app and from the device, is laid out as:
 *
 * | offset | size | field                                                                      |
 * |--------|------|----------------------------------------------------------------------------|
 * | 0      | 2    | header 0xAA 0x55                                                           |
 * | 2      | 1    | n, the length of the data unit                                             |
 * | 3      | 1    | command unit: [GET], [SET] or [RESET_SHUTTER]; an answer is that | [ANSWER] |
 * | 4      | n    | data unit: the setting's id first                                          |
 * | 4 + n  | 2    | CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF) of bytes 0 until 4 + n, big-endian |
 *
 * Data units: a get is `id`; a set is `id, value` (ids 0x14..0x17 carry two value bytes, low
 * byte first); a get answer is `id, value1, value2` as saveConfigFromDevice reads them; a set or
 * shutter reset answer is `id, status` (0 success, anything else failure).
 */
abstract class BasicCMD {

    private var dataUnitValue = DEFAULT_DATA_UNIT_VALUE

    fun setDataUnitValue(value: Int) {
        dataUnitValue = value
    }

    fun getDataUnitValue(): Int = dataUnitValue

    /** True while no value was set, which makes the command a get. */
    fun isDefaultDataUnitValue(): Boolean = dataUnitValue == DEFAULT_DATA_UNIT_VALUE

    /** A frame with the header and length written, for a data unit of [dataUnitLength] bytes. */
    fun createByteArray(dataUnitLength: Int): ByteArray = emptyFrame(dataUnitLength)

    fun setCommandUnit2Get(frame: ByteArray, dataUnit: ByteArray) = setCommandUnit(frame, GET, dataUnit)

    fun setCommandUnit2Set(frame: ByteArray, dataUnit: ByteArray) = setCommandUnit(frame, SET, dataUnit)

    abstract fun parse(): ByteArray

    companion object {
        const val HEADER_1 = 0xAA.toByte()
        const val HEADER_2 = 0x55.toByte()
        const val GET: Byte = 0x01
        const val SET: Byte = 0x02
        const val RESET_SHUTTER: Byte = 0x03
        const val ANSWER = 0x80
        const val HEADER_SIZE = 4
        const val CRC_SIZE = 2
        private const val DEFAULT_DATA_UNIT_VALUE = Int.MIN_VALUE

        /** A frame with [command] and [dataUnit], CRC written. */
        fun frame(command: Byte, dataUnit: ByteArray): ByteArray {
            val frame = emptyFrame(dataUnit.size)
            setCommandUnit(frame, command, dataUnit)
            writeCrc(frame)
            return frame
        }

        fun crc16(bytes: ByteArray, length: Int): Int {
            var crc = 0xFFFF
            for (i in 0 until length) {
                crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
                repeat(8) {
                    crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
                }
            }
            return crc and 0xFFFF
        }

        /**
         * Reads the next frame whose CRC holds, skipping bytes until a header. Throws
         * EOFException when the stream ends.
         */
        fun readFrame(input: InputStream): ByteArray {
            val data = DataInputStream(input)
            while (true) {
                if (data.readByte() != HEADER_1) continue
                if (data.readByte() != HEADER_2) continue
                val length = data.readUnsignedByte()
                val frame = emptyFrame(length)
                data.readFully(frame, 3, frame.size - 3)
                val crc = frame.copyOfRange(frame.size - CRC_SIZE, frame.size).be2toInt()
                if (length > 0 && crc == crc16(frame, frame.size - CRC_SIZE)) return frame
            }
        }

        private fun emptyFrame(dataUnitLength: Int): ByteArray {
            val frame = ByteArray(HEADER_SIZE + dataUnitLength + CRC_SIZE)
            frame[0] = HEADER_1
            frame[1] = HEADER_2
            frame[2] = dataUnitLength.toByte()
            return frame
        }

        private fun setCommandUnit(frame: ByteArray, command: Byte, dataUnit: ByteArray) {
            frame[3] = command
            dataUnit.copyInto(frame, HEADER_SIZE)
        }

        /** Computes the CRC of the frame and writes it, high byte first, into its last two bytes. */
        fun writeCrc(frame: ByteArray) {
            val crc = crc16(frame, frame.size - CRC_SIZE)
            crc.toBE2().copyInto(frame, frame.size - CRC_SIZE)
        }
    }
}
