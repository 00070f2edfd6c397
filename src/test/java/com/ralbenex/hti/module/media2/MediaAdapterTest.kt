/*
 * Drives MediaAdapter under Robolectric and checks the Status values it reports through its
 * constructor callback as selection mode, select-all, clear and reset are used. It also checks
 * that an image item whose file is missing ends up showing a GradientDrawable. JUnit makes a new
 * test instance for each test, so every test starts with an empty adapter and an empty status
 * list.
 */
package com.ralbenex.hti.module.media2

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvono.center.a22x.process.awaitMain
import com.ralbenex.hti.module.media2.adapter.MediaAdapter
import com.ralbenex.hti.module.media2.adapter.MediaAdapter.SelectionType
import com.ralbenex.hti.module.media2.adapter.MediaAdapter.Status
import com.ralbenex.hti.module.media2.databinding.MMediaItemMediaBinding
import com.ralbenex.libs.ui.adapter.RecycleViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaAdapterTest {

    /**
     * Gets every Status the adapter reports, in order, so a test can compare the whole sequence or
     * just the last entry.
     */
    private val statuses = mutableListOf<Status>()
    private val adapter = MediaAdapter(MediaMode.Local, MediaType.All) { statuses += it }

    @Test
    fun emptyListFallsBackToDefaultMode() {
        // With no data, asking for Delete mode does not start selection mode, and only Default is
        // reported.
        adapter.setSelectionMode(SelectionType.Delete)
        assertFalse(adapter.isSelectionMode)
        assertEquals(listOf(Status.Default), statuses)
    }

    @Test
    fun selectAllAndNoneCountOnlyInSelectionMode() {
        repeat(3) { adapter.dataList += MediaInfo("IMAGE", true, "p$it", "n$it", "p$it") }
        adapter.setSelectAll()
        // Outside selection mode, select-all selects nothing and reports nothing, which is why the
        // list checked below starts with Selection.
        assertEquals(0, adapter.selectedSize)

        adapter.setSelectionMode(SelectionType.Share)
        adapter.setSelectAll()
        // Entering Share reports Selection, then Selected(0). Select-all then reports Selected(3)
        // for the three items.
        assertEquals(listOf(Status.Selection(SelectionType.Share), Status.Selected(0), Status.Selected(3)), statuses)
        adapter.clearSelectAll()
        assertEquals(Status.Selected(0), statuses.last())
        assertEquals(0, adapter.selectedSize)

        adapter.setSelectAll()
        // Cleared so that only what reset reports is compared.
        statuses.clear()
        adapter.reset()
        assertEquals(listOf(Status.Default, Status.Reload), statuses)
        assertEquals(0, adapter.selectedSize)
    }

    @Test
    fun aDeviceImageThatKeepsFailingEndsOnTheBrokenImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        adapter.dataList += MediaInfo("IMAGE", false, "/missing/IMG_1.jpg", "IMG_1.jpg", "")
        list.adapter = adapter
        // Running the main looper lets RecyclerView lay out and bind position 0 before its view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val image = ((list.findViewHolderForAdapterPosition(0) as RecycleViewAdapter.ViewHolder<*>).binding
            as MMediaItemMediaBinding).image
        // Passes once the bound image shows a GradientDrawable with this fill color, checked
        // through awaitMain.
        awaitMain { (image.drawable as? GradientDrawable)?.color?.defaultColor == 0xFF5A1010.toInt() }
    }
}
