/*
 * Shows a list of Invoice entries that is fixed when the adapter is built. Each entry appears
 * either as a single large label or as a name, separator and value line. The adapter has no method
 * to replace the list, and bind switches the visibility of the two layouts for each entry.
 */
package com.android.v5recharge.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.ItemInvoiceLayoutBinding

class AdapterInvoice(val list: List<Invoice>) :
    RecyclerView.Adapter<AdapterInvoice.InvoiceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceHolder {
        val binding =
            ItemInvoiceLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class InvoiceHolder(private val binding: ItemInvoiceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(invoice: Invoice) {
            // Large-level entries hide the name/value content. The large label is shown and filled
            // only when name is not null.
            if (invoice.isLageLevel) {
                binding.content.visibility = View.GONE
                invoice.name?.let {
                    binding.largeLabel.visibility = View.VISIBLE
                    binding.largeLabel.text = it
                }
            } else {
                binding.content.visibility = View.VISIBLE
                // The large label is hidden explicitly because a reused holder may have shown it
                // for an earlier entry.
                binding.largeLabel.visibility = View.GONE
                binding.name.text = invoice.name
                binding.value.text = invoice.value
                // replaceDot chooses "+" as the separator between name and value; otherwise ":" is
                // used.
                binding.dot.text = if (invoice.replaceDot) "+" else ":"
            }
        }

    }

}
