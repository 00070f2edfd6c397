/*
 * Subclasses fill one row for each dataList entry: the framework's onBindViewHolder looks up the
 * bean at that position and hands it, with the holder's binding, to the abstract overload below.
 */
package com.ralbenex.libs.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over [dataList] whose rows are view bindings.
 */
abstract class RecycleViewAdapter<VB : ViewBinding, T> :
    RecyclerView.Adapter<RecycleViewAdapter.ViewHolder<VB>>() {

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, bean: T)
    }

    val dataList = mutableListOf<T>()

    var itemClickListener: OnItemClickListener<T>? = null

    override fun getItemCount(): Int = dataList.size

    /**
     * position must lie within dataList; a row bound after the list shrinks makes
     * dataList[position] throw IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        onBindViewHolder(holder, position, holder.binding, dataList[position])
    }

    abstract fun onBindViewHolder(holder: ViewHolder<VB>, position: Int, binding: VB, bean: T)
}
