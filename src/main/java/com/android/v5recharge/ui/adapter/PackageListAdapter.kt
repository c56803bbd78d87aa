/*
 * Renders Packages as cards through view binding. Each card shows the operator, data, validity,
 * minutes, SMS, price, commission, logo and an optional description. updateList swaps the whole
 * list and redraws it. A tap sends the package and its bound position to the listener set with
 * setOnItemClickListener, which must be set before any tap.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.android.v5recharge.R
import com.android.v5recharge.data.models.packages.Packages
import com.android.v5recharge.databinding.ItemPackageBinding

class PackageListAdapter: RecyclerView.Adapter<PackageListAdapter.PackageListHolder>() {

    lateinit var  mOnItemClickLister: OnItemClickListener

    interface OnItemClickListener{
        fun onItemClicked(packages: Packages, pos:Int)
    }

    fun setOnItemClickListener(listener:OnItemClickListener){
        this.mOnItemClickLister = listener
    }

    /**
     * Private, and changed only through updateList, so every change goes through
     * notifyDataSetChanged.
     */
    private val list = mutableListOf<Packages>()

    inner class PackageListHolder(val binding: ItemPackageBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageListHolder {
        val binding = ItemPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageListHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageListHolder, position: Int) {
        val pkinfo : Packages = list[position]

        holder.binding.run {
            // Each of these views is written only when its field is non-null; a null field leaves
            // the view holding whatever text it had before.
            pkinfo.operator_name?.let { optName.text = it }

            pkinfo.pk_data?.let { tvData.text = it }

            pkinfo.pk_duration?.let {
                tvValidation.text = it
            }

            // Minutes, SMS and commission get suffixes or prefixes. For example, pk_voice "100"
            // shows "100 Min", pk_sms "50" shows "50 SMS" and commission "5" shows "C: 5".
            pkinfo.pk_voice?.let {
                tvVoice.text = "$it Min"
            }
            pkinfo.pk_sms?.let {
                tvSMS.text = "$it SMS"
            }
            pkinfo.amount?.let {
                tvAmount.text = it
            }
            pkinfo.commission?.let {
                tvCommission.text = "C: $it"
            }

            // The logo value is used as the complete image address. If loading fails, Coil shows
            // the ic_package drawable instead.
            pkinfo.operator_logo?.let {

                val imageLoader = Coil.imageLoader(optLogo.context)

                val request = ImageRequest.Builder(optLogo.context)
                    .data(it)
                    .target(optLogo)
                    .crossfade(true)
                    .error(R.drawable.ic_package)
                    .build()

                imageLoader.enqueue(request)

            }

            // Unlike the fields above, the description sets visibility in every case. Null or
            // empty hides the message view, and any other text shows it.
            if (pkinfo.desc!=null){
                if (pkinfo.desc.isNotEmpty()){
                    message.visibility = View.VISIBLE
                    message.text = pkinfo.desc
                }else{
                    message.visibility = View.GONE
                }
            }else{
                message.visibility = View.GONE
            }

            // The lambda captures pkinfo and the position from this bind call, so the listener
            // receives the values the row was bound with.
            holder.itemView.setOnClickListener {
                mOnItemClickLister.onItemClicked(pkinfo,position)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(nlist: ArrayList<Packages>){
        list.clear()
        list.addAll(nlist)
        notifyDataSetChanged()
    }

}
