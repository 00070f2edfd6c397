/*
 * Binds palette items to rows that show a name and an icon, and keeps selection single. Tapping an
 * unchecked row unchecks every other item, checks the tapped one and passes it to the optional
 * checked callback. A checked row's name is drawn in the highlight color and all others in white.
 */
package com.lorvono.a2101.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalterel.thermalscope.fire.databinding.ItemPaletteViewBinding
import com.ralbenex.libs.ui.adapter.RecycleViewAdapter
import com.ralbenex.libs.util.parseColor

class PaletteListAdapter<Type>(
    private val checked: ((PaletteItem<Type>) -> Unit)? = null
) : RecycleViewAdapter<ItemPaletteViewBinding, PaletteItem<Type>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ItemPaletteViewBinding> {
        val view = ItemPaletteViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder<ItemPaletteViewBinding>, position: Int, binding: ItemPaletteViewBinding, bean: PaletteItem<Type>) {
        binding.name.text = bean.name
        binding.icon.setImageResource(bean.icon)
        if (bean.isChecked) {
            // Highlight color for the checked row, given as an ARGB hex string.
            binding.name.setTextColor("#FF0c84FF".parseColor())
        } else {
            binding.name.setTextColor(Color.WHITE)
        }
        binding.root.setOnClickListener {
            // Tapping an already checked row does nothing, so the callback fires only when the
            // selection changes.
            if (!bean.isChecked) {
                dataList.forEachIndexed { index, item ->
                    if (item.isChecked) {
                        item.isChecked = false
                        // Only rows that were checked are redrawn. For example, moving the
                        // selection from index 2 to 5 refreshes just rows 2 and 5.
                        notifyItemChanged(index)
                    } else {
                        item.isChecked = false
                    }
                }
                bean.isChecked = true
                notifyItemChanged(position)
                // Runs after the list state is updated, so the listener sees the new selection.
                checked?.invoke(bean)
            }
        }
    }
}
