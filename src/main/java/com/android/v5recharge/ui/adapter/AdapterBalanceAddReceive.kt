/*
 * Shows a list of balance transactions in RecyclerView rows, using the ItemTransactionHistory
 * binding. The adapter keeps its own list, whose contents updateList replaces as a whole before
 * redrawing every row. Each row shows the prefixed amounts, the name in add_by, and the part of
 * the date before the first space.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.data.models.balance.TransactionData
import com.android.v5recharge.databinding.ItemTransactionHistoryBinding

class AdapterBalanceAddReceive : RecyclerView.Adapter<AdapterBalanceAddReceive.AdapterBalanceAddReceiveHolder>() {
    /**
     * Holds its own copy of the items, so changes the caller later makes to the list passed to
     * updateList do not reach the adapter.
     */
    private val list: MutableList<TransactionData> = arrayListOf()
    lateinit var mOnItemClickLister: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickLister = listener
    }

    inner class AdapterBalanceAddReceiveHolder(val binding: ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterBalanceAddReceiveHolder {
        val binding = ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterBalanceAddReceiveHolder(binding)
    }

    override fun onBindViewHolder(holder: AdapterBalanceAddReceiveHolder, position: Int) {
        val item = list[position]

        holder.binding.run {
            // A null field shows no text, also in a recycled row.
            tvPreBal.text = item.pre_balance?.let { "Pre Balance : $it" }
            tvReceived.text = item.amount?.let { "Received : $it" }
            tvBalance.text = item.current_balance?.let { "Balance : $it" }
            tvReceiver.text = item.add_by?.let { "By : $it" }
            // If the value contains a space, only the text before the first space is kept, so "a b
            // c" gives "a". A value with no space is shown whole, and one that starts with a space
            // gives "".
            tvDate.text = item.date?.let {
                val splitDate = it.split(' ')
                if (splitDate.size > 1) {
                    splitDate[0]
                } else {
                    it
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the list, then redraws every row, since there is no per-item diffing.
     */
    fun updateList(nlist: List<TransactionData>) {
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }


    interface OnItemClickListener {
        fun onItemClicked(transaction: TransactionData, view: View)
    }
}
