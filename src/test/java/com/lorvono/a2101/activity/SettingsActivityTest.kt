package com.lorvono.a2101.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.hti.module.basic2.util.language.getAppLocalLanguage
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale
import com.ralbenex.hti.module.basic2.util.language.setLocalLanguage
import com.zalterel.thermalscope.fire.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs SettingsActivity from a known English start and checks the version shown. It then opens the
 * language list and picks the Chinese row, expecting the app language, its strings and the shown
 * choice to follow while the list closes. Finally, tapping the title finishes the activity.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun choosingLanguageKeepsItAndBackFinishes() {
        // Starting from English makes the Chinese choice a real change.
        setLocalLanguage(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("1.0.0", activity.findViewById<TextView>(R.id.version_content).text)

        activity.findViewById<View>(R.id.language_layout).performClick()
        // Lets the list lay out its rows before they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.language_list)
        // Rows are matched by their shown name, not by position, so the order of languages does
        // not matter.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "中文" }
        row.performClick()

        assertEquals("zh", getAppLocalLanguage().language)
        assertEquals("设置", getStringByLocale(activity, R.string.settings_title))
        assertEquals("中文", activity.findViewById<TextView>(R.id.language_content).text)
        assertEquals(View.GONE, list.visibility)

        // The title acts as the back control.
        activity.findViewById<View>(R.id.text_title).performClick()
        assertTrue(activity.isFinishing)
    }
}
