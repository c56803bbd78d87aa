/*
 * Shows card history records in the same row layout as bill history: serial, amount, balance,
 * cost, commission, a coloured status badge and the operator logo. updateList swaps in a new list
 * and redraws all rows, and RecyclerView then binds visible positions through
 * CardHistoryHolder.bind. A row tap is passed on with the record and its position to the listener
 * set through setOnItemClickListener.
 */
package com.android.v5recharge.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.android.v5recharge.R
import com.android.v5recharge.data.models.card.CardHistoryData

class AdapterCardHistory : RecyclerView.Adapter<AdapterCardHistory.CardHistoryHolder>() {

    var listItems: MutableList<CardHistoryData> = ArrayList()

    /**
     * Never set inside this class, so a caller must supply it before rows can be tapped, because
     * the click handler reads it without a check.
     */
    lateinit var mOnItemClickLister: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    interface OnItemClickListener {
        fun onItemClicked(history: CardHistoryData, pos: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun updateList(nlist: List<CardHistoryData>) {
        // Contents are replaced, not merged, so an empty list clears every row.
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHistoryHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return CardHistoryHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CardHistoryHolder, position: Int) {
        val historyData = listItems[position]
        holder.bind(historyData)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * An inner class so that its click handler can reach the adapter's listener. Each view is
     * looked up once in init and reused on every rebind of a recycled holder.
     */
    inner class CardHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNumber: TextView
        val tvAmount: TextView
        val tvBalance: TextView
        val tvCost: TextView
        val tvCommission: TextView
        val tvStatus: TextView
        val serviceImg: ImageView

        init {
            tvNumber=itemView.findViewById(R.id.tvNumber)
            tvAmount=itemView.findViewById(R.id.tvAmount)
            tvBalance=itemView.findViewById(R.id.tvBalance)
            tvCost=itemView.findViewById(R.id.tvCost)
            tvCommission=itemView.findViewById(R.id.tvCommission)
            tvStatus=itemView.findViewById(R.id.tvStatus)
            serviceImg=itemView.findViewById(R.id.serviceImg)
        }

        @SuppressLint("SetTextI18n")
        fun bind(data: CardHistoryData) {
            // a null field shows no text, also in a recycled row
            tvNumber.text = data.serial?.let { "SL : $it" }

            // shown with no label prefix, and an empty amount shows no text, the same as a null one
            tvAmount.text = data.amount?.takeIf { it.isNotEmpty() }

            tvBalance.text = data.net_bal?.let { "Bal : $it" }

            tvCost.text = data.cost?.let { "Cost : $it" }

            tvCommission.text = data.commission?.let { "Commission : $it" }

            // Reset before the null check, because a reused holder would otherwise show the status
            // of the record it held before.
            tvStatus.text = null
            tvStatus.background = null
            // The comparison is case sensitive, and anything other than exactly "Success" or
            // "Pending", including "pending", falls to the canceled background.
            data.status?.let {
                when {
                    it.contentEquals("Success") -> tvStatus.setBackgroundResource(R.drawable.bg_status_success)
                    it.contentEquals("Pending") -> tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                    else -> tvStatus.setBackgroundResource(R.drawable.bg_status_canceled)
                }
                tvStatus.text = it
            }

            // The fallback runs only when operator_logo is null, since load returns a request
            // object and never null.
            data.operator_logo?.let {
                serviceImg.load(it) {
                    crossfade(true)
                }
            } ?: serviceImg.load(R.drawable.logo)

            // A new listener replaces the previous one on each bind, so a tap always reports the
            // record bound last.
            itemView.setOnClickListener {
                mOnItemClickLister.onItemClicked(data, adapterPosition)
            }

        }
    }
}
