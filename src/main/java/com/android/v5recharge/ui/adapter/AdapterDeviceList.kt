/*
 * Lists devices with their info, status and date, plus an activate or status button and a delete
 * button whose labels come from each record. When isOwn is true, the row whose device_info equals
 * this device's name hides both buttons. Taps on either button reach one listener with the tapped
 * view, so the receiver tells the actions apart by that view.
 */
package com.android.v5recharge.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.v5recharge.R
import com.android.v5recharge.data.models.reseller.DeviceListData
import com.android.v5recharge.databinding.ItemDeviceListBinding
import com.android.v5recharge.util.Utility

class AdapterDeviceList(val isOwn: Boolean): RecyclerView.Adapter<AdapterDeviceList.HolderDeviceList>() {

    lateinit var mOnItemClickLister: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    interface OnItemClickListener {
        fun onItemClicked(device: DeviceListData, view: View)
    }

    /**
     * Private and filled only by updateList, which clears it and copies the new items before
     * redrawing all rows.
     */
    private val list: MutableList<DeviceListData> = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderDeviceList {
        val binding: ItemDeviceListBinding = ItemDeviceListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HolderDeviceList(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HolderDeviceList, position: Int) {
        val device = list[position]

        with(holder.binding) {

            tvDevice.text = device.device_info?.let { "Device: $it" }

            tvStatus.text = device.status

            // When the name is null, this block sets neither the text nor the background. Any name
            // other than exactly "Active" gets the pending background.
            device.status_change_btn.name?.let {
                btnActive.text = it
                if (it=="Active") {
                    btnActive.setBackgroundResource(R.drawable.bg_status_success)
                } else {
                    btnActive.setBackgroundResource(R.drawable.bg_status_pending)
                }
            }

            btnDelete.text = device.delete_btn.name.toString()

            // Both buttons are made visible first, because a recycled holder may come from a row
            // where they were hidden.
            btnDelete.visibility = View.VISIBLE
            btnActive.visibility = View.VISIBLE
            // INVISIBLE keeps the buttons' space in the layout, so the row is laid out the same
            // size as the others.
            if (isOwn) {
                val deviceName = Utility.getDeviceName()
                if (deviceName != null) {
                    if (deviceName == device.device_info){
                        btnDelete.visibility = View.INVISIBLE
                        btnActive.visibility = View.INVISIBLE
                    }
                }
            }


            // Keeps only the text before the first space: "day time" shows "day", and a value with
            // no space is shown whole.
            tvDate.text = device.date?.let {
                if(it.split(" ").size>1) it.split(" ")[0] else it
            }

            // Both buttons call the same method, so the listener uses the passed view to tell
            // delete from the status change.
            btnDelete.setOnClickListener {
                mOnItemClickLister.onItemClicked(device, it)
            }
            btnActive.setOnClickListener {
                mOnItemClickLister.onItemClicked(device, it)
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class HolderDeviceList(val binding: ItemDeviceListBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(nlist: List<DeviceListData>) {
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }


}
