/*
 * Shows recharge history rows in a RecyclerView, one item_history layout per entry. updateList
 * replaces the whole backing list and redraws every row. onBindViewHolder hands each entry to the
 * holder's bind, which fills the text, status badge, amount color and operator logo. bind also
 * wires a row click that reports the entry and its position to the listener.
 * setOnItemClickListener must run before any row is tapped.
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
import com.android.v5recharge.data.models.recharge.RechargeHistoryData

class AdapterRechargeHistory:RecyclerView.Adapter<AdapterRechargeHistory.RechargeHistoryHolder>() {
    /**
     * Public and mutable, but only updateList also tells the view to redraw; changing it directly
     * leaves rows stale until the next notify.
     */
    var listItems = mutableListOf<RechargeHistoryData>()
    interface OnItemClickListener {
        fun onItemClicked(data: RechargeHistoryData,pos:Int)
    }

    /**
     * Read only inside a click, so an unset listener fails at tap time: an unassigned lateinit
     * throws when read.
     */
    lateinit var mOnItemClickLister: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    inner class RechargeHistoryHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvNumber = itemView.findViewById<TextView>(R.id.tvNumber)
        val tvAmount = itemView.findViewById<TextView>(R.id.tvAmount)
        val tvBalance = itemView.findViewById<TextView>(R.id.tvBalance)
        val tvCost = itemView.findViewById<TextView>(R.id.tvCost)
        val tvCommission = itemView.findViewById<TextView>(R.id.tvCommission)
        val tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
        val serviceImg = itemView.findViewById<ImageView>(R.id.serviceImg)
        /**
         * Taken once from the freshly inflated layout, before any bind recolors it, so bind can
         * put a recycled green row back to the layout's own color.
         */
        private val amountColor = tvAmount.textColors

        /**
         * A null field shows no text, also in a recycled row.
         */
        fun bind(data: RechargeHistoryData){
            tvNumber.text = data.number
            tvAmount.text = data.amount?.let { "Amt : $it" }
            tvBalance.text = data.net_bal?.let { "Bal : $it" }
            tvCost.text = data.cost?.let { "Cost : $it" }
            tvCommission.text = data.commission?.let { "Commission : $it" }
            // The color, text and badge are reset before the status branch, so a row that last
            // showed "Success" loses its green and badge when the new entry has a null status.
            tvAmount.setTextColor(amountColor)
            tvStatus.text = null
            tvStatus.background = null
            data.status?.let {status->
                if(status.contentEquals("Success")) {
                    tvAmount.setTextColor(Color.parseColor("#4CAF50"))
                    tvStatus.setBackgroundResource(R.drawable.bg_status_success)
                }
                else if(status.contentEquals("Pending")) {
                    tvStatus.setBackgroundResource(R.drawable.bg_status_pending)
                }else {
                    tvStatus.setBackgroundResource(R.drawable.bg_status_canceled)
                }
                tvStatus.text = status
            }
            // A null logo loads the bundled drawable, so a recycled row never keeps the previous
            // entry's image.
            data.operator_logo?.let {
                serviceImg.load(it) {
                    crossfade(true)
                }
            } ?: serviceImg.load(R.drawable.logo)
            itemView.setOnClickListener {
                // The position is read at click time, not bind time, so it follows later moves; it
                // can be RecyclerView's NO_POSITION (-1) while the row is being removed.
                mOnItemClickLister.onItemClicked(data,adapterPosition)
            }
        }
    }

    /**
     * Copies the new entries into the adapter's own list and redraws all rows, with no per-item
     * change events.
     */
    internal fun updateList(nlist: List<RechargeHistoryData>) {
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeHistoryHolder {
        return RechargeHistoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false))
    }

    override fun onBindViewHolder(holder: RechargeHistoryHolder, position: Int) {
        val historyData = listItems[position]
        holder.bind(historyData)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }
}
