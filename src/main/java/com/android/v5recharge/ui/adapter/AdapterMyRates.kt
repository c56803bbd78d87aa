/*
 * Lists RateData entries, each with a service logo, commission, charge and service name. Binding
 * happens directly in onBindViewHolder through the holder's exposed view binding. updateList
 * replaces the contents and redraws every row. A click reports the entry and the position it had
 * when it was bound.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.android.v5recharge.data.models.rates.RateData
import com.android.v5recharge.databinding.ItemMyRateBinding

class AdapterMyRates : RecyclerView.Adapter<AdapterMyRates.MyRatesHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(rate: RateData, pos: Int)
    }

    /**
     * setOnItemClickListener must be called before any row is clicked, or reading this lateinit
     * field throws.
     */
    lateinit var mOnItemClickLister: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickLister = listener
    }

    /**
     * The list is private, so updateList is the only way its contents change.
     */
    private val list: MutableList<RateData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRatesHolder {
        val binding =
            ItemMyRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyRatesHolder(binding)
    }

    override fun onBindViewHolder(holder: MyRatesHolder, position: Int) {
        val data = list[position]
        holder.binding.apply {
            // The logo loads only when service_logo is not null, with 10-pixel rounded corners and
            // a crossfade; when it is null, the image view is left as it was.
            data.service_logo?.let {
                imgRateLogo.load(it) {
                    transformations(RoundedCornersTransformation(10f))
                    crossfade(true)
                }
            }
            tvComission.text = data.commission?.let { "Commission : $it" }
            tvCharge.text = data.charge?.let { "Charge : $it" }
            tvCountry.text = data.service_name
            // position is captured when the row is bound, not read when it is clicked.
            holder.itemView.setOnClickListener { mOnItemClickLister.onItemClicked(data, position) }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The list is cleared and then refilled with copies of the caller's elements, and every row is
     * then rebound.
     */
    fun updateList(nlist: List<RateData>) {
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }

    inner class MyRatesHolder(val binding: ItemMyRateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
