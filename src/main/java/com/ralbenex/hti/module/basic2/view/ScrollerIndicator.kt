package com.ralbenex.hti.module.basic2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A scrollable strip of tabs, each an icon over a label, of which one is selected (coloured and
 * scaled). Only a tap on a tab calls the listener; [setCurrentIndex] and [moveTo] select silently.
 */
class ScrollerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** LinearLayout.HORIZONTAL or LinearLayout.VERTICAL, from the layout's android:orientation. */
    val orientation: Int

    private val scroller: FrameLayout

    private val strip = LinearLayout(context)

    private var tabs: Array<Tab> = emptyArray()

    private var currentIndex = -1

    private var listener: ((index: Int, tab: Tab, selected: Boolean) -> Unit)? = null

    private var selectedTextColor = Color.WHITE
    private var selectedImageColor = Color.WHITE
    private var normalImageColor = Color.WHITE
    private var centerScale = 1f
    private var scrollMode = false
    private var scaleOnlyImage = false
    private var numberShow = 5
    private var imageIsVector = true

    // Kept for the callers; they pick visual modes this widget does not draw differently.
    private var gradientMode = 0
    private var scaleMode = 0
    private var childLayoutMode = 0
    private var keepNormal = false

    /** Set when the selected tab must be centred at the next layout. */
    private var scrollPending = false

    init {
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.orientation))
        orientation = attributes.getInt(0, 0)
        attributes.recycle()
        strip.orientation = if (orientation == LinearLayout.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        scroller = if (orientation == LinearLayout.VERTICAL) ScrollView(context) else HorizontalScrollView(context)
        scroller.isHorizontalScrollBarEnabled = false
        scroller.isVerticalScrollBarEnabled = false
        scroller.addView(
            strip,
            if (orientation == LinearLayout.VERTICAL) LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        )
        addView(scroller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Replaces the tabs; the current index stays. */
    fun setTabs(tabs: Array<Tab>) {
        this.tabs = tabs
        strip.removeAllViews()
        tabs.forEachIndexed { i, tab -> strip.addView(createTabView(i, tab)) }
        scrollPending = true
        refresh()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        refresh()
    }

    fun setSelectedImageColor(color: Int) {
        selectedImageColor = color
        refresh()
    }

    fun setNormalImageColor(color: Int) {
        normalImageColor = color
        refresh()
    }

    fun setGradientMode(mode: Int) {
        gradientMode = mode
    }

    fun setScaleMode(mode: Int) {
        scaleMode = mode
    }

    /** The scale of the selected tab. */
    fun setCenterScale(scale: Float) {
        centerScale = scale
        refresh()
    }

    /** True keeps the selected tab centred, with room before the first tab and after the last. */
    fun setScrollMode(scroll: Boolean) {
        scrollMode = scroll
        scrollPending = true
        requestLayout()
    }

    /** True scales only the selected tab's icon, false its label too. */
    fun setScaleOnlyImage(only: Boolean) {
        scaleOnlyImage = only
        refresh()
    }

    /** How many tabs fit the visible length. */
    fun setNumberShow(number: Int) {
        numberShow = number
        scrollPending = true
        requestLayout()
    }

    fun setChildLayoutMode(mode: Int) {
        childLayoutMode = mode
    }

    /** False leaves icons untinted (bitmaps); true tints them with the normal/selected colour. */
    fun setImageIsVector(vector: Boolean) {
        imageIsVector = vector
        refresh()
    }

    fun setKeepNormal(keep: Boolean) {
        keepNormal = keep
    }

    /** Whether taps select tabs. */
    fun getInEnableClick(): Boolean = isEnabled

    /** Selects [index] without calling the listener, jumping straight to it. */
    fun setCurrentIndex(index: Int) {
        select(index, false)
    }

    /** Selects [index] without calling the listener, scrolling smoothly to it. */
    fun moveTo(index: Int) {
        select(index, true)
    }

    /** Called once per tap with the tapped tab and selected = true. */
    fun setOnSelectedChangedListener(listener: (index: Int, tab: Tab, selected: Boolean) -> Unit) {
        this.listener = listener
    }

    private fun createTabView(index: Int, tab: Tab): View {
        val image = ImageView(context)
        if (tab.icon != 0) image.setImageResource(tab.icon) else image.visibility = View.GONE
        val text = TextView(context).apply {
            this.text = tab.text
            gravity = Gravity.CENTER
            textSize = 12f
            maxLines = 1
            if (tab.text.isEmpty()) visibility = View.GONE
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            clipChildren = false
            addView(image, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(text, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            layoutParams = if (this@ScrollerIndicator.orientation == LinearLayout.VERTICAL) {
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            setOnClickListener {
                if (!this@ScrollerIndicator.isEnabled) return@setOnClickListener
                select(index, true)
                listener?.invoke(index, tabs[index], true)
            }
        }
    }

    private fun select(index: Int, smooth: Boolean) {
        currentIndex = index
        refresh()
        if (isLaidOut && !isLayoutRequested) scrollToCurrent(smooth) else scrollPending = true
    }

    private fun refresh() {
        for (i in 0 until strip.childCount) {
            val tabView = strip.getChildAt(i) as LinearLayout
            val image = tabView.getChildAt(0) as ImageView
            val text = tabView.getChildAt(1) as TextView
            val selected = i == currentIndex
            text.setTextColor(if (selected) selectedTextColor else Color.WHITE)
            if (imageIsVector) {
                image.setColorFilter(if (selected) selectedImageColor else normalImageColor)
            } else {
                image.clearColorFilter()
            }
            val scale = if (selected) centerScale else 1f
            image.scaleX = scale
            image.scaleY = scale
            text.scaleX = if (scaleOnlyImage) 1f else scale
            text.scaleY = text.scaleX
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each tab gets 1/numberShow of the visible length; in scroll mode the strip is padded by
        // half the rest so the first and last tabs can be centred.
        val length = MeasureSpec.getSize(if (orientation == LinearLayout.VERTICAL) heightMeasureSpec else widthMeasureSpec)
        if (length > 0) {
            val size = length / maxOf(numberShow, 1)
            for (i in 0 until strip.childCount) {
                val lp = strip.getChildAt(i).layoutParams
                if (orientation == LinearLayout.VERTICAL) lp.height = size else lp.width = size
            }
            val pad = if (scrollMode) (length - size) / 2 else 0
            if (orientation == LinearLayout.VERTICAL) strip.setPadding(0, pad, 0, pad) else strip.setPadding(pad, 0, pad, 0)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed || scrollPending) {
            scrollPending = false
            scrollToCurrent(false)
        }
    }

    private fun scrollToCurrent(smooth: Boolean) {
        if (!scrollMode) return
        val tabView = strip.getChildAt(currentIndex) ?: return
        if (orientation == LinearLayout.VERTICAL) {
            val y = strip.top + tabView.top + tabView.height / 2 - scroller.height / 2
            if (smooth) (scroller as ScrollView).smoothScrollTo(0, y) else scroller.scrollTo(0, y)
        } else {
            val x = strip.left + tabView.left + tabView.width / 2 - scroller.width / 2
            if (smooth) (scroller as HorizontalScrollView).smoothScrollTo(x, 0) else scroller.scrollTo(x, 0)
        }
    }
}
