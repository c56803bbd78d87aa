/*
 * Shows reseller rows through view binding, each with name, phone, status and two balances.
 * updateList copies the given entries into a private list and redraws everything. The Add Balance,
 * PIN/Password and Device buttons all call one listener with the reseller and the tapped view, so
 * the listener must tell the actions apart by that view. setOnItemClickListener must run before
 * any button is tapped.
 */
package com.android.v5recharge.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.v5recharge.data.models.reseller.ResellerData
import com.android.v5recharge.databinding.ItemResellerLayoutBinding

class AdapterResellerList : RecyclerView.Adapter<AdapterResellerList.ResellerListHolder>() {
    private val list = mutableListOf<ResellerData>()

    interface OnItemClickListener {
        fun onItemClicked(reseller: ResellerData,view: View)
    }

    /**
     * Read only inside a button click; an unassigned lateinit throws when read, so set it before
     * rows can be tapped.
     */
    lateinit var mOnItemClickLister: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    inner class ResellerListHolder(val binding: ItemResellerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from the inflated layout when the holder is made, before any bind recolors it, so a
         * recycled row whose reseller is no longer active gets its original color back.
         */
        val statusColor = binding.tvStatus.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResellerListHolder {
        return ResellerListHolder(
            ItemResellerLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ResellerListHolder, position: Int) {
        val reseller = list[position]
        val bind = holder.binding
        bind.tvUserName.text = reseller.username
        bind.tvPhone.text = reseller.mobile
        reseller.status.let {
            // Only the exact text "Active" sets the green color; other statuses get the layout's.
            if(it=="Active")
                bind.tvStatus.setTextColor(Color.parseColor("#4CAF50"))
            else bind.tvStatus.setTextColor(holder.statusColor)
            bind.tvStatus.text = it
        }
        // A null balance sets null text, which clears what a recycled row showed; a main_balance
        // of 50 shows "Main Bal : 50".
        bind.tvStockBalance.text = reseller.stock_balance?.let { "Stock Bal : $it" }
        bind.tvMainBalance.text = reseller.main_balance?.let { "Main Bal : $it" }
        // The three buttons share one callback; the passed view is the only thing that tells which
        // action was chosen.
        bind.btnAddBalance.setOnClickListener {
            mOnItemClickLister.onItemClicked(reseller, it)
        }
        bind.btnPinPass.setOnClickListener {
            mOnItemClickLister.onItemClicked(reseller, it)
        }
        bind.btnDevice.setOnClickListener {
            mOnItemClickLister.onItemClicked(reseller, it)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Later changes to the caller's list do not reach the adapter; only the next updateList call
     * does, and it redraws every row.
     */
    fun updateList(nlist: MutableList<ResellerData>) {
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }
}
