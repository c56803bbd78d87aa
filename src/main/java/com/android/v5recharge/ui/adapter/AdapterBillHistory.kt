/*
 * Shows bill-payment history records as rows with labelled text, a status badge and a logo.
 * updateList replaces the whole contents and redraws every row, and RecyclerView then binds each
 * visible position through BillHistoryHolder.bind. A tap on a row goes to the listener stored by
 * setOnItemClickListener, so that setter has to run before the first tap.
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
import com.android.v5recharge.data.models.billpay.BillPayHistoryData

class AdapterBillHistory : RecyclerView.Adapter<AdapterBillHistory.BillHistoryHolder>() {

    var listItems: MutableList<BillPayHistoryData> = ArrayList()

    /**
     * Read only inside row click handlers, so a tap before setOnItemClickListener raises the
     * lateinit access error instead of doing nothing.
     */
    lateinit var mOnItemClickLister: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    interface OnItemClickListener {
        fun onItemClicked(history: BillPayHistoryData, pos: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun updateList(nlist: List<BillPayHistoryData>) {
        // The items are copied into this adapter's own list, so later edits to the caller's list
        // show only after another updateList call.
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillHistoryHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return BillHistoryHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BillHistoryHolder, position: Int) {
        val historyData = listItems[position]
        holder.bind(historyData)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class BillHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        fun bind(data: BillPayHistoryData) {
            // a null field shows no text, also in a recycled row
            tvNumber.text = data.acc_number?.let { "Ac No : $it" }

            // an empty amount shows no text, the same as a null one
            tvAmount.text = data.amount?.takeIf { it.isNotEmpty() }?.let { "Amount : $it" }

            tvBalance.text = data.net_bal?.let { "Bal : $it" }

            tvCost.text = data.cost?.let { "Cost : $it" }

            tvCommission.text = data.commission?.let { "Commission : $it" }

            // Cleared first so that a recycled row which showed a status keeps no old text or
            // badge when this record's status is null.
            tvStatus.text = null
            tvStatus.background = null
            // Matching is exact and case sensitive: "Success" gets the success badge, "Pending"
            // the pending one, and any other text, such as "success" or "Failed", gets the
            // canceled badge.
            data.status?.let {
                when {
                    it.contentEquals("Success") -> tvStatus.setBackgroundResource(R.drawable.bg_status_success)
                    it.contentEquals("Pending") -> tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                    else -> tvStatus.setBackgroundResource(R.drawable.bg_status_canceled)
                }
                tvStatus.text = it
            }

            // The elvis operator tests the result of let, which is the request returned by load,
            // so the bundled logo is loaded only when service_logo is null.
            data.service_logo?.let {
                serviceImg.load(it) {
                    crossfade(true)
                }
            } ?: serviceImg.load(R.drawable.logo)

            // adapterPosition is read at tap time, so it gives the row's position at that moment,
            // not the position it had when bound.
            itemView.setOnClickListener {
                mOnItemClickLister.onItemClicked(data, adapterPosition)
            }

        }
    }
}
