/*
 * Backs a phone number suggestion dropdown with History rows. The base adapter holds its own copy
 * of historyList, so the filter clears and refills that copy while historyList stays the full
 * source for later queries. Row taps go to the listener set through setOnItemClickListener, if
 * any.
 */
package com.android.v5recharge.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.faysal.smsautomation.database.History

/**
 * Suggests saved numbers for an AutoCompleteTextView; the filter keeps numbers containing the typed
 * text.
 */
class HistoryAdapter(
    context: Context,
    private val resource: Int,
    private val historyList: ArrayList<History>
) : ArrayAdapter<History>(context, resource, ArrayList(historyList)) {

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(history: History)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The resource must have a TextView root, because both recycled and newly inflated views
        // are cast to it.
        val view = (convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)) as TextView
        val history = getItem(position)!!
        view.text = history.phone_number
        view.setOnClickListener { listener?.onClick(history) }
        return view
    }

    override fun getFilter(): Filter = historyFilter

    private val historyFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Matching is by substring, not prefix: 017 keeps both 01711 and 88017; a null or
            // empty query restores the whole list.
            val list = if (constraint.isNullOrEmpty()) historyList
            else historyList.filter { it.phone_number.contains(constraint) }
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            addAll(results.values as List<History>)
        }

        // Choosing a suggestion puts its phone number into the text field.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as History).phone_number
    }
}
