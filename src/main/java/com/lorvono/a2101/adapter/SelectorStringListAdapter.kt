/*
 * Binds StringItem rows that show only the name, with the same single-selection rule as the
 * palette list. After a tap on an unchecked row, only that row stays checked. The optional
 * callback gets both the item and its bound position. The checked row uses the highlight color and
 * all others black.
 */
package com.lorvono.a2101.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalterel.thermalscope.fire.databinding.ItemStringViewBinding
import com.ralbenex.libs.ui.adapter.RecycleViewAdapter
import com.ralbenex.libs.util.parseColor

class SelectorStringListAdapter<Type>(
    private val checked: ((StringItem<Type>, Int) -> Unit)? = null
) : RecycleViewAdapter<ItemStringViewBinding, StringItem<Type>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemStringViewBinding> {
        val view = ItemStringViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder<ItemStringViewBinding>, position: Int, binding: ItemStringViewBinding, bean: StringItem<Type>) {
        binding.name.text = bean.name
        if (bean.isChecked) {
            // Same highlight color as the palette list, so both selectors mark their chosen row
            // alike.
            binding.name.setTextColor("#FF0c84FF".parseColor())
        } else {
            binding.name.setTextColor(Color.BLACK)
        }
        binding.root.setOnClickListener {
            // A repeated tap on the selected row is ignored, so the callback is not fired twice
            // for one choice.
            if (!bean.isChecked) {
                dataList.forEachIndexed { index, item ->
                    if (item.isChecked) {
                        item.isChecked = false
                        // Only formerly checked rows get notifyItemChanged. If several were
                        // checked, every one of them is cleared and redrawn here.
                        notifyItemChanged(index)
                    } else {
                        item.isChecked = false
                    }
                }
                bean.isChecked = true
                notifyItemChanged(position)
                // Position is the index captured when this row was bound, passed on together with
                // the item.
                checked?.invoke(bean, position)
            }
        }

    }

}
