package com.lorvono.a2101.adapter

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Checks SelectorStringListAdapter's single-choice rule by binding three rows directly through
 * onCreateViewHolder and onBindViewHolder, with a FrameLayout as parent and no RecyclerView.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorStringListAdapterTest {
    @Test
    fun keepsOneSelectionAndCallsBackOnlyOnNewChoice() {
        val calls = mutableListOf<Pair<String, Int>>()
        val adapter = SelectorStringListAdapter<Int> { item, position -> calls += item.name to position }
        adapter.dataList += listOf(StringItem(true, "a", 0), StringItem(false, "b", 1), StringItem(false, "c", 2))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val rows = (0..2).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }

        // Row 0 is already checked, so clicking it calls nothing; row 2 calls back once, and a
        // repeat click on it calls nothing, leaving c as the only checked item.
        rows[0].performClick()
        rows[2].performClick()
        rows[2].performClick()

        assertEquals(listOf("c" to 2), calls)
        assertEquals(listOf(false, false, true), adapter.dataList.map { it.isChecked })
    }
}
