/*
 * Feeds a spinner from operators: updateList swaps the whole list and tells the spinner to redraw,
 * and the closed view and its dropdown rows bind through one helper that writes each operator's
 * name into a TextView, each with its own layout.
 */
package com.android.v5recharge.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.android.v5recharge.R
import com.android.v5recharge.data.models.recharge.Operator

/**
 * Spinner rows showing each operator's name.
 */
class OperatorListAdapter(private val context: Context) : BaseAdapter() {

    private var list: List<Operator> = emptyList()

    fun updateList(list: List<Operator>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Operator = list[position]

    /**
     * Ids are positions, so they do not follow an operator when updateList reorders the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bind(R.layout.spinner_dropdown_checked, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bind(R.layout.spinner_dropdown, position, convertView, parent)

    private fun bind(layout: Int, position: Int, convertView: View?, parent: ViewGroup?): View {
        // Both layouts need a TextView root for this cast.
        val view = (convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)) as TextView
        view.text = list[position].name
        return view
    }
}
