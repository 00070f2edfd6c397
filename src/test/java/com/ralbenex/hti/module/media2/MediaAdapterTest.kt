package com.ralbenex.hti.module.media2

import com.ralbenex.hti.module.media2.adapter.MediaAdapter
import com.ralbenex.hti.module.media2.adapter.MediaAdapter.SelectionType
import com.ralbenex.hti.module.media2.adapter.MediaAdapter.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaAdapterTest {

    private val statuses = mutableListOf<Status>()
    private val adapter = MediaAdapter(MediaMode.Local, MediaType.All) { statuses += it }

    @Test
    fun emptyListFallsBackToDefaultMode() {
        adapter.setSelectionMode(SelectionType.Delete)
        assertFalse(adapter.isSelectionMode)
        assertEquals(listOf(Status.Default), statuses)
    }

    @Test
    fun selectAllAndNoneCountOnlyInSelectionMode() {
        repeat(3) { adapter.dataList += MediaInfo("IMAGE", true, "p$it", "n$it", "p$it") }
        adapter.setSelectAll()
        assertEquals(0, adapter.selectedSize)

        adapter.setSelectionMode(SelectionType.Share)
        adapter.setSelectAll()
        assertEquals(listOf(Status.Selection(SelectionType.Share), Status.Selected(0), Status.Selected(3)), statuses)
        adapter.clearSelectAll()
        assertEquals(Status.Selected(0), statuses.last())
        assertEquals(0, adapter.selectedSize)

        adapter.setSelectAll()
        statuses.clear()
        adapter.reset()
        assertEquals(listOf(Status.Default, Status.Reload), statuses)
        assertEquals(0, adapter.selectedSize)
    }
}
