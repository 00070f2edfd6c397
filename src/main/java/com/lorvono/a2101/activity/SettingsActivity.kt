/*
 * Shows the app version, a language row and a hidden list built from ConfigRepo.languageList, with
 * the current language's entry checked. Tapping the row shows or hides the list. Picking an entry
 * stores that locale with setLocalLanguage, hides the list and rewrites every label through
 * renewLabels, so the screen changes language without being recreated.
 */
package com.lorvono.a2101.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvono.a2101.adapter.SelectorStringListAdapter
import com.lorvono.a2101.adapter.StringItem
import com.lorvono.center.a22x.repo.ConfigRepo
import com.ralbenex.hti.module.basic2.util.language.getAppLocalLanguage
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale
import com.ralbenex.hti.module.basic2.util.language.setLocalLanguage
import com.zalterel.thermalscope.fire.R
import java.util.Locale

/**
 * Settings screen: the app's language (a tap on the row lists [ConfigRepo.languageList]) and its
 * version. The title bar's back arrow returns to the main screen.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<View>(R.id.text_title).setOnClickListener { finish() }
        findViewById<TextView>(R.id.version_content).text =
            packageManager.getPackageInfo(packageName, 0).versionName

        val list = findViewById<RecyclerView>(R.id.language_list)
        // The picked row's type is its Locale, which every row built below carries, so the !!
        // holds; the labels are rewritten only after the locale is stored, so they read the new
        // one.
        val adapter = SelectorStringListAdapter<Locale> { item, _ ->
            setLocalLanguage(this, item.type!!)
            list.visibility = View.GONE
            renewLabels()
        }
        // Rows are matched on the language code alone, so a stored zh_CN still checks a row built
        // from zh; dataList is filled before the adapter is attached to the list.
        val current = getAppLocalLanguage().language
        ConfigRepo.languageList.mapTo(adapter.dataList) {
            StringItem(it.language == current, displayName(it), it)
        }
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.language_layout).setOnClickListener {
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Sets the labels once at start, in the app's stored language rather than the system's.
        renewLabels()
    }

    /** Shows the labels and the language row in the app's chosen language. */
    private fun renewLabels() {
        findViewById<TextView>(R.id.text_title).text = getStringByLocale(this, R.string.settings_title)
        findViewById<TextView>(R.id.language_title_tv).text =
            getStringByLocale(this, R.string.settings_title_language)
        findViewById<TextView>(R.id.version_title_tv).text =
            getStringByLocale(this, R.string.settings_title_version)
        findViewById<TextView>(R.id.language_content).text = displayName(getAppLocalLanguage())
    }

    /** The language's name in itself, e.g. "English", "中文", "Русский". */
    private fun displayName(locale: Locale) =
        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}
