/*
 * Shows balance add and receive records as rows of item_balance_layout. isTransfer, fixed when the
 * adapter is built, decides whether the sender and receiver labels are swapped between their
 * fields. The date field keeps only the text before the first space. A tap on a row passes the
 * record and the view to the listener, which must be set before any tap.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.v5recharge.data.models.balance.BalanceAddReceiveData
import com.android.v5recharge.databinding.ItemBalanceLayoutBinding

/**
 * Fixed for the adapter's life, so one instance shows only transfers or only non-transfers.
 */
class AdapterTransactions(val isTransfer:Boolean) : RecyclerView.Adapter<AdapterTransactions.TransactionHolder>() {
    private val list = mutableListOf<BalanceAddReceiveData>()

    interface OnItemClickListener {
        fun onItemClicked(transaction: BalanceAddReceiveData,view: View)
    }

    /**
     * Read only inside a row click; an unassigned lateinit throws when read.
     */
    lateinit var mOnItemClickLister: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    inner class TransactionHolder(val binding: ItemBalanceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHolder {
        return TransactionHolder(
            ItemBalanceLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TransactionHolder, position: Int) {
        val transaction = list[position]
        val bind = holder.binding
        // Set again on every bind so a recycled row reports its current record, not the one it
        // showed before.
        holder.itemView.setOnClickListener { mOnItemClickLister.onItemClicked(transaction, it) }
        // Each null value sets null text and clears stale text from a recycled row.
        bind.tvAmount.text = transaction.amount?.let { "Amt : $it" }
        bind.tvReceiveBy.text = transaction.receive_by?.let { "Rec : $it" }
        bind.tvPreBal.text = transaction.pre_balance?.let { "Pre Bal : $it" }
        bind.tvBalance.text = transaction.current_balance?.let { "Bal : $it" }
        bind.tvNote.text = transaction.note?.let { "Note : $it" }
        bind.tvAddBy.text = transaction.add_by?.let { "Add : $it" }
        // Transfers show receiver and sender in swapped fields
        if(isTransfer){
            // Only non-null values overwrite the fields. With add_by "A" and receive_by null,
            // tvAddBy keeps "Add : A" and tvReceiveBy also becomes "Add : A".
            transaction.receive_by?.let {
                bind.tvAddBy.text = "Rec : $it"
            }
            transaction.add_by?.let {
                bind.tvReceiveBy.text = "Add : $it"
            }
        }
        // Splits on a single space: "D T" shows "D", a value with no space shows whole, and " x"
        // shows the empty first part.
        bind.tvDate.text = transaction.date?.let {
            val dateTime = it.split(" ")
            if(dateTime.size>1)
                dateTime[0]
            else
                it
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies the given entries into the private list, then redraws every row.
     */
    fun updateList(nlist: MutableList<BalanceAddReceiveData>) {
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }
}
