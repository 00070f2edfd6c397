package com.ralbenex.hti.module.basic2

import android.view.View
import android.view.ViewGroup
import com.ralbenex.hti.module.basic2.util.setClickListener
import com.ralbenex.hti.module.basic2.view.ScrollerIndicator
import com.ralbenex.hti.module.basic2.view.Tab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Checks two view helpers: ScrollerIndicator reports only user taps on its tabs, and
 * setClickListener with an interval drops clicks that come too soon after the last one it ran.
 */
@RunWith(RobolectricTestRunner::class)
class ViewRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyATapFiresTheListenerOnceWithTheTappedTab() {
        val indicator = ScrollerIndicator(context)
        indicator.setTabs(arrayOf(Tab(0, "A", "a"), Tab(0, "B", "b"), Tab(0, "C", "c")))
        val calls = mutableListOf<Triple<Int, String, Boolean>>()
        indicator.setOnSelectedChangedListener { index, tab, selected -> calls += Triple(index, tab.tag, selected) }

        // Changing the index in code, through setCurrentIndex or moveTo, calls no listener.
        indicator.setCurrentIndex(1)
        indicator.moveTo(2)
        assertEquals(emptyList<Any>(), calls)

        // The tab views sit in a strip two levels below the indicator.
        val strip = (indicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        strip.getChildAt(1).performClick()
        assertEquals(listOf(Triple(1, "b", true)), calls)
    }

    @Test
    fun clicksWithinTheIntervalAreDropped() {
        val view = View(context)
        var runs = 0
        view.setClickListener(1000) { runs++ }

        // The interval counts from the last click that ran, not from the last attempt: the drops
        // at 0 ms and 999 ms do not restart it, and the click at exactly 1000 ms passes.
        view.performClick()
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        view.performClick()
        assertEquals(1, runs)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, runs)
    }
}
