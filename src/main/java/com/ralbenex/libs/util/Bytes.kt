package com.ralbenex.libs.util

/** The low two bytes of this value, high byte first. */
fun Int.toBE2(): ByteArray = byteArrayOf((this shr 8).toByte(), toByte())

/** The first two bytes read as an unsigned value, high byte first. */
fun ByteArray.be2toInt(): Int = ((this[0].toInt() and 0xFF) shl 8) or (this[1].toInt() and 0xFF)

/** The first two bytes of [bytes] read as an unsigned value, low byte first. */
fun le2toInt(bytes: ByteArray): Int = (bytes[0].toInt() and 0xFF) or ((bytes[1].toInt() and 0xFF) shl 8)
