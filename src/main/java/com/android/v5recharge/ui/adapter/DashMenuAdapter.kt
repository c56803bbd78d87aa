/*
 * Shows ServiceX entries as dashboard menu tiles, each with a name and a rounded logo that Coil
 * loads from the stored "base_url" joined with the entry's logo path. updateList replaces the
 * rows, and onCreateViewHolder saves the parent context that bind later uses to read the base URL.
 * Taps go to the listener registered with setOnItemClickListener.
 */
package com.android.v5recharge.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.android.v5recharge.R
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.util.SharedPref

class DashMenuAdapter : RecyclerView.Adapter<DashMenuAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read in bind. This order holds because RecyclerView
     * always creates a holder before it binds one.
     */
    lateinit var context: Context

    /**
     * Call setOnItemClickListener before any row can be tapped; reading this lateinit property
     * while it is unset throws.
     */
    lateinit var  mOnItemClickLister: OnItemClickListener

    interface OnItemClickListener{
        fun onItemClicked(service:ServiceX, pos:Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mOnItemClickLister = listener
    }

    var listItems = mutableListOf<ServiceX>()


    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_menu, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listItems[position])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.item_title)
        val icon: ImageView = itemView.findViewById(R.id.item_icon)

        fun bind(service: ServiceX) {

            val baseURl = SharedPref.getString(context,"base_url")
            title.text = service.service_name

            // The base URL and logo path are joined with one slash. For example, base "B" and logo
            // "img/a.png" give "B/img/a.png".
            val uri = "$baseURl/${service.logo}"

            val imageLoader = Coil.imageLoader(icon.context)

            val request = ImageRequest.Builder(icon.context)
                .data(uri)
                .target(icon)
                .transformations(RoundedCornersTransformation(10F))
                .crossfade(true)
                .build()

            imageLoader.enqueue(request)
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so it is the row's current
                // position rather than the one it had at bind time.
                mOnItemClickLister.onItemClicked(service, adapterPosition)
            }
        }

    }

    /**
     * Copies the new entries into the existing listItems object, then redraws every row.
     */
    fun updateList(nlist: ArrayList<ServiceX>){
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }
}
