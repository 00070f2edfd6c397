package com.ralbenex.hti.module.basic2.util.language

import android.content.Context
import android.content.res.Configuration
import com.ralbenex.libs.util.application
import java.util.Locale

private const val PREFS = "basic2_language"
private const val KEY_LOCALE = "locale"

private val localLanguageList = mutableListOf<Locale>()

private val prefs get() = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

/** The language the user chose, kept across starts; the system's until one is chosen. */
fun getAppLocalLanguage(): Locale =
    prefs.getString(KEY_LOCALE, null)?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()

fun setLocalLanguage(context: Context, locale: Locale) {
    prefs.edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply()
}

fun getLocalLanguageList(): List<Locale> = localLanguageList

fun setLocalLanguageList(vararg locales: Locale) {
    localLanguageList.clear()
    localLanguageList.addAll(locales)
}

/** The string [id] in the chosen language. */
fun getStringByLocale(context: Context, id: Int): String {
    val config = Configuration(context.resources.configuration)
    config.setLocale(getAppLocalLanguage())
    return context.createConfigurationContext(config).resources.getString(id)
}
