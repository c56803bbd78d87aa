/*
 * Binds bank history entries to rows built from item_bank_history, with each holder looking up its
 * views once. bind writes prefixed texts, picks a status background from the status string, loads
 * the service logo with Coil, and reports clicks with the row's current adapter position. Every
 * field that can be null is cleared or replaced on each bind, so recycled rows show nothing left
 * over from the previous entry. updateList replaces the items and redraws the whole list.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.android.v5recharge.R
import com.android.v5recharge.data.models.bank.BankHistoryData

class AdapterBankHistory : RecyclerView.Adapter<AdapterBankHistory.BankHistoryHolder>() {
    /**
     * Public and mutable, but only updateList also tells the RecyclerView that the data changed.
     */
    var listItems: MutableList<BankHistoryData> = arrayListOf()
    /**
     * Has to be set before any row is tapped, because the click handler reads it with no check and
     * an unset lateinit throws.
     */
    lateinit var mOnItemClickLister: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClicked(history: BankHistoryData, pos: Int)
    }


    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickLister = listener
    }

    internal fun updateList(nlist: List<BankHistoryData>) {
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }


    /**
     * The findViewById lookups run once, when the holder is created, and bind reuses these views
     * on every recycle.
     */
    inner class BankHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNumber: TextView = itemView.findViewById(R.id.tvNumber)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvBalance: TextView = itemView.findViewById(R.id.tvBalance)
        val tvCost: TextView = itemView.findViewById(R.id.tvCost)
        val tvCommission: TextView = itemView.findViewById(R.id.tvCommission)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val serviceImg: ImageView = itemView.findViewById(R.id.serviceImg)

        fun bind(data: BankHistoryData) {
            tvNumber.text = data.acc_number?.let { "Ac No : $it" }
            val type = data.type
            val amount = data.amount
            // The line is blank only when both type and amount are null or empty. If just one is
            // missing, that side is blank, e.g. a null type with amount "50" gives " : 50".
            if (!(type.isNullOrEmpty() && amount.isNullOrEmpty())) {
                tvAmount.text = (type ?: "") + " : " + (amount ?: "")
            } else tvAmount.text = null
            tvBalance.text = data.net_bal?.let { "Bal : $it" }
            tvCost.text = data.cost?.let { "Cost : $it" }
            tvCommission.text = data.commission?.let { "Commission : $it" }
            // Clears the text and background first, so a recycled row whose new entry has a null
            // status shows neither.
            tvStatus.text = null
            tvStatus.background = null
            data.status?.let {
                // The match is exact and case-sensitive, so any other non-null value, such as
                // "success" or "Failed", gets the canceled background.
                if (it == "Success") {
                    tvStatus.setBackgroundResource(R.drawable.bg_status_success)
                } else if (it == "Pending") {
                    tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                } else {
                    tvStatus.setBackgroundResource(R.drawable.bg_status_canceled)
                }
                tvStatus.text = it
            }
            // A null logo shows the placeholder logo in place of an earlier row's image.
            data.service_logo?.let {
                val request = ImageRequest.Builder(serviceImg.context)
                    .data(it)
                    .target(serviceImg)
                    .crossfade(true)
                    .build()
                Coil.imageLoader(serviceImg.context).enqueue(request)
            } ?: serviceImg.load(R.drawable.logo)
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // moves and can be RecyclerView.NO_POSITION (-1) if the row was just removed.
            itemView.setOnClickListener {
                mOnItemClickLister.onItemClicked(data, adapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankHistoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bank_history, parent, false)
        return BankHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: BankHistoryHolder, position: Int) {
        // The position comes from RecyclerView and lies within 0 until listItems.size.
        val historyData = listItems[position]
        holder.bind(historyData)
    }

}
