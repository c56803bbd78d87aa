/*
 * Shows history entries as RecyclerView rows, each with a number, amount, balance, cost,
 * commission, status badge and service logo. updateList swaps in a new set of entries and redraws
 * every row. onBindViewHolder hands each entry to HistoryHolder.bind, which resets the row's views
 * and then fills them. A row click goes to the listener set through setOnItemClickListener, along
 * with the entry and its position at click time.
 */
package com.android.v5recharge.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.android.v5recharge.R
import com.android.v5recharge.data.models.dashboard.HistoryData

class AdapterHistory : RecyclerView.Adapter<AdapterHistory.HistoryHolder>() {
    /**
     * The list is public and mutable, but updateList is the path that also redraws the rows;
     * updateList copies the caller's elements into it, so adding to or removing from the caller's
     * list later has no effect here.
     */
    var listItems: MutableList<HistoryData> = ArrayList()
    internal fun updateList(nlist: List<HistoryData>) {
        listItems.clear()
        listItems.addAll(nlist)
        // notifyDataSetChanged rebinds every visible row without per-item animations.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClicked(history: HistoryData, pos: Int)
    }

    /**
     * setOnItemClickListener must be called before any row is clicked, because reading an unset
     * lateinit field throws UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClickLister: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val data = listItems[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class HistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNumber: TextView = itemView.findViewById(R.id.tvNumber)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvBalance: TextView = itemView.findViewById(R.id.tvBalance)
        val tvCost: TextView = itemView.findViewById(R.id.tvCost)
        val tvCommission: TextView = itemView.findViewById(R.id.tvCommission)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val serviceImg: ImageView = itemView.findViewById(R.id.serviceImg)
        /**
         * This captures the layout's own amount colour once, when the holder is created. bind
         * restores it on every call, so a reused row that last showed a green "Success" amount
         * goes back to normal.
         */
        private val amountColor = tvAmount.textColors
        fun bind(data: HistoryData) {
            // A null field shows no text, also in a recycled row.
            tvNumber.text = data.number
            tvAmount.text = data.amount?.let { "Amt : $it" }
            tvBalance.text = data.net_bal?.let { "Bal : $it" }
            tvCost.text = data.cost?.let { "Cost : $it" }
            tvCommission.text = data.commission?.let { "Commission : $it" }
            tvAmount.setTextColor(amountColor)
            // The status is cleared first so that a null status does not keep the previous entry's
            // badge.
            tvStatus.text = null
            tvStatus.background = null
            data.status?.let {
                // The match is exact and case-sensitive. "Success" turns the amount green and uses
                // the success badge, and "Pending" uses the pending badge. Any other non-null
                // text, for example "Failed", gets the canceled badge.
                when (it) {
                    "Success" -> {
                        tvAmount.setTextColor(Color.parseColor("#4CAF50"))
                        tvStatus.setBackgroundResource(R.drawable.bg_status_success)
                    }

                    "Pending" -> {
                        tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                    }

                    else -> {
                        tvStatus.setBackgroundResource(R.drawable.bg_status_canceled)
                    }
                }
                tvStatus.text = it
            }
            // If there is a URL, Coil loads it with a crossfade; if it is null, the bundled logo
            // is shown, so the row never keeps the previous entry's image.
            data.service_logo?.let { url ->
                serviceImg.load(url) {
                    crossfade(true)
                }
            } ?: serviceImg.load(R.drawable.logo)
            // adapterPosition is read when the click happens, not when the row is bound.
            itemView.setOnClickListener { mOnItemClickLister.onItemClicked(data, adapterPosition) }
        }
    }
}
