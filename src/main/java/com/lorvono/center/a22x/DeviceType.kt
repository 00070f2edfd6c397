package com.lorvono.center.a22x

/**
 * The device model; ConfigRepo.setDeviceType picks the entry whose value the reported type
 * contains.
 */
enum class DeviceType(val value: String) {
    A2101("A2101"),
}
