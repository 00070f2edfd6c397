package com.ralbenex.libs.util.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Owns the [kv] store that its mmkv* properties are kept in, each under the property's name. */
interface MMKVOwner {
    val kv: MMKV
}

fun MMKVOwner.mmkvBool(default: Boolean) = object : ReadWriteProperty<MMKVOwner, Boolean> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): Boolean =
        thisRef.kv.decodeBool(property.name, default)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: Boolean) {
        thisRef.kv.encode(property.name, value)
    }
}

/** A stored Parcelable of [default]'s class; [default] while none is stored. */
fun <T : Parcelable> MMKVOwner.mmkvParcelable(default: T) = object : ReadWriteProperty<MMKVOwner, T> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): T =
        thisRef.kv.decodeParcelable(property.name, default.javaClass) ?: default

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: T) {
        thisRef.kv.encode(property.name, value)
    }
}
