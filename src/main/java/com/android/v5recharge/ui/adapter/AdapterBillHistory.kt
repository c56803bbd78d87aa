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

/**
 * rows of bill-payment history; updateList replaces the whole list and redraws every row
 */
class AdapterBillHistory : RecyclerView.Adapter<AdapterBillHistory.BankHistoryHolder>() {

    var listItems: MutableList<BillPayHistoryData> = ArrayList()

    /**
     * must be set before any row is clicked, or the click throws
     * UninitializedPropertyAccessException
     */
    lateinit var mOnItemClickLister: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    interface OnItemClickListener {
        fun onItemClicked(news: BillPayHistoryData, pos: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun updateList(nlist: List<BillPayHistoryData>) {
        // clear then addAll keeps the same list instance, so passing listItems itself would leave
        // it empty
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankHistoryHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return BankHistoryHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BankHistoryHolder, position: Int) {
        val historyData = listItems[position]
        holder.bind(historyData)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class BankHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
            // each field is written only when non-null, so a null keeps the text from inflation or
            // from the row this holder last showed
            data.acc_number?.let {
                tvNumber.text = "Ac No : $it"
            }

            data.amount?.let {
                // an empty amount is skipped the same as a null one
                if (it.isNotEmpty()) tvAmount.text = "Amount : ${data.amount}"
            }

            data.net_bal?.let {
                tvBalance.text = "Bal : $it"
            }

            data.cost?.let {
                tvCost.text = "Cost : $it"
            }

            data.commission?.let {
                tvCommission.text = "Commission : $it"
            }

            data.status?.let {
                // exact, case-sensitive match: only "Success" and "Pending" get their own
                // backgrounds, and any other value, e.g. "success", gets the canceled one
                when {
                    it.contentEquals("Success") -> tvStatus.setBackgroundResource(R.drawable.bg_status_success)
                    it.contentEquals("Pending") -> tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                    else -> tvStatus.setBackgroundResource(R.drawable.bg_status_canceled)
                }
                tvStatus.text = "$it"
            }

            data.service_logo?.let {
                serviceImg.load(it) {
                    crossfade(true)
                }
            }

            // the clicked view's layout direction is passed as pos
            itemView.setOnClickListener {
                mOnItemClickLister.onItemClicked(data, itemView.layoutDirection)
            }

        }
    }
}
