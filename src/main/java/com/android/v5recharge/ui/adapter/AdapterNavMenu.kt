/*
 * Shows navigation menu entries by name in a RecyclerView. updateList replaces the entries and
 * redraws every row. A click passes the entry and the clicked row view to the listener set through
 * setOnItemClickListener, which must be set before any click.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.data.models.menu.NavMenuData
import com.android.v5recharge.databinding.ItemNavMenuBinding

class AdapterNavMenu : RecyclerView.Adapter<AdapterNavMenu.NavMenuHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(menu: NavMenuData, view: View)
    }

    lateinit var mOnItemClickLister: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    private val list: MutableList<NavMenuData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavMenuHolder {
        val binding = ItemNavMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavMenuHolder(binding)
    }

    override fun onBindViewHolder(holder: NavMenuHolder, position: Int) {
        val data = list[position]
        holder.binding.apply {
            // A null name leaves the text view unchanged rather than clearing it.
            data.name?.let { name.text = it }
            // it is the clicked root view of the row, which is passed on so the listener can work
            // with that view.
            root.setOnClickListener { mOnItemClickLister.onItemClicked(data, it) }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The caller's elements are copied into the private list, so later changes to nlist are not
     * seen here.
     */
    fun updateList(nlist: List<NavMenuData>) {
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }

    inner class NavMenuHolder(val binding: ItemNavMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
