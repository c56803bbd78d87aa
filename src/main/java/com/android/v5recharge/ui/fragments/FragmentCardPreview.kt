/*
 * Turns a JSON string passed as a navigation argument into a CardReviewResponse and lists its
 * operator, price, expiry, PIN, serial and message as label/value rows in a vertical RecyclerView.
 * The work happens in setupViews, called from onActivityCreated once the view exists, so the
 * view-binding delegate can reach the layout. The dashboard button navigates to the dashboard
 * screen, and the print button only shows a toast.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.R
import com.android.v5recharge.data.models.card.CardReviewResponse
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.FragmentCardPreviewBinding
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class FragmentCardPreview : Fragment(R.layout.fragment_card_preview) {
    private val binding by viewBinding(FragmentCardPreviewBinding::bind)
    private val navArgs by navArgs<FragmentCardReviewArgs>()
    /**
     * Holds the parsed argument; it stays null until setupViews runs, and stays null if parsing
     * fails.
     */
    private var params: CardReviewResponse? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        // Parsing and list setup share one try block, so malformed JSON leaves the list without an
        // adapter, while the button listeners below are still attached.
        try {
            params = Gson().fromJson(
                navArgs.params,
                CardReviewResponse::class.java
            )
            val sb = StringBuilder()

            sb.append(String.format("%15s%15s%15s%n", "Operator", ":", "${params?.operator}"))
            sb.append(String.format("%15s%15s%15s%n", "Amount", ":", "${params?.price}"))
            sb.append(String.format("%15s%15s%15s%n", "Date", ":", "${params?.card_expire}"))
            sb.append(String.format("%15s%15s%15s%n", "PIN", ":", "${params?.card_pin}"))
            sb.append(String.format("%15s%15s%15s%n", "SL", ":", "${params?.card_serial}"))
            sb.append(String.format("%15s%15s%15s%n", "Message", ":", "${params?.message}"))

            val invoices = arrayListOf<Invoice>()
            invoices.add(Invoice(name = "Operator", value = params?.operator))
            // Price alone goes through a string template, so a null price shows as the text
            // "null", whereas the other rows receive null itself.
            invoices.add(Invoice(name = "Amount", value = "${params?.price}"))
            invoices.add(Invoice(name = "Date", value = params?.card_expire))
            invoices.add(Invoice(name = "Pin", value = params?.card_pin))
            invoices.add(Invoice(name = "SL", value = params?.card_serial))
            invoices.add(Invoice(name = "Message", value = params?.message))
            val invoiceAdapter = AdapterInvoice(invoices)

            binding.invoiceView.adapter = invoiceAdapter
            val layoutManager = LinearLayoutManager(requireContext())
            layoutManager.orientation = RecyclerView.VERTICAL
            // Without a layout manager the RecyclerView lays out no rows.
            binding.invoiceView.layoutManager = layoutManager

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        binding.btnDashboard.setOnClickListener {
            val action =
                FragmentCardPreviewDirections.actionFragmentCardPreviewToFragmentDashboard()
            // When the helper returns null, the click does nothing.
            Utility.findNavControllerSafely(this)?.navigate(action)
        }

        binding.printBtn.setOnClickListener {
            Toast.makeText(requireContext(), "This app is under development", Toast.LENGTH_SHORT)
                .show()
        }
    }

}
