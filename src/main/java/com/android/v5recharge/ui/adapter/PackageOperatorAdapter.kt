/*
 * Lists Operator entries with a name and a rounded logo loaded by Coil, and highlights one row at
 * a time. selectedPosition records the tapped row. Each bind colours a row's title by comparing
 * its position with selectedPosition, so a full redraw is enough to move the highlight. updateList
 * replaces the entries, and the click listener must be set before any tap.
 */
package com.android.v5recharge.ui.adapter

import android.content.Context
import android.graphics.Color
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
import com.android.v5recharge.data.models.packages.Operator
import com.android.v5recharge.util.SharedPref

class PackageOperatorAdapter : RecyclerView.Adapter<PackageOperatorAdapter.ViewHolder>() {

    lateinit var context: Context

    lateinit var  mOnItemClickLister: OnItemClickListener

    interface OnItemClickListener{
        fun onItemClicked(operator: Operator, pos:Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mOnItemClickLister = listener
    }

    var listItems = mutableListOf<Operator>()

    /**
     * -1 means no row is highlighted. updateList leaves this value unchanged, so after a new list
     * arrives the same index stays highlighted.
     */
    var selectedPosition = -1

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_operator, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listItems[position], position)

        // Both branches set the colour on every bind. A recycled holder that was highlighted
        // before therefore returns to black when it shows any other row.
        if (selectedPosition == position) {
            holder.title.setTextColor(Color.parseColor("#0DA313"))
        } else {
            holder.title.setTextColor(Color.BLACK)
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.operatorName)
        val icon: ImageView = itemView.findViewById(R.id.operatorImage)

        fun bind(model: Operator, position: Int) {
            SharedPref.getString(context,"base_url")
            title.text = model.operator

            // The operator logo is passed to Coil as the full address; no base URL is added to it.
            val uri = model.operator_logo
            val imageLoader = Coil.imageLoader(icon.context)

            val request = ImageRequest.Builder(icon.context)
                .data(uri)
                .target(icon)
                .transformations(RoundedCornersTransformation(10F))
                .crossfade(true)
                .build()

            imageLoader.enqueue(request)
            // The new selection is stored first, then every row is redrawn so the old highlight
            // turns black and the new one turns green. Only after that is the listener called,
            // with the position from bind time.
            itemView.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                mOnItemClickLister.onItemClicked(model,position)
            }
        }

    }

    fun updateList(nlist: ArrayList<Operator>){
        listItems.clear()
        listItems.addAll(nlist)
        notifyDataSetChanged()
    }
}
