/*
 * Shows the user's rates as a list fed by the shared MainViewModel's myRatesResponse stream. The
 * view model comes from the host activity in onViewCreated; onActivityCreated then wires the
 * actions before it starts observing, so the adapter exists before any result reaches it. Loading
 * shows a shimmer placeholder, Success shows the list, and Error hides both and shows a toast. A
 * refresh button requests the rates again, and a second button goes to the dashboard. A separate
 * dialog lists card history fields as invoice rows.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.card.CardHistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.data.models.rates.RateData
import com.android.v5recharge.databinding.FragmentMyRatesBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.ui.adapter.AdapterMyRates
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe
import java.util.Locale

class FragmentMyRate : Fragment(R.layout.fragment_my_rates),
    AdapterMyRates.OnItemClickListener {
    private val binding by viewBinding(FragmentMyRatesBinding::bind)
    lateinit var viewModel: MainViewModel
    lateinit var listAdapter: AdapterMyRates

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be ActivityHome, or the cast throws. The fragment uses the activity's view
        // model instead of making its own.
        viewModel = (activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupAction must run first because it assigns listAdapter. If the observer delivers a
        // Success before that, updateList hits an uninitialized lateinit and throws.
        setupAction()
        setupViews()
    }

    private fun setupViews() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed.
        viewModel.myRatesResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // When the data is null, the list keeps its old rows but is still made
                    // visible.
                    it.data?.let { rates ->
                        listAdapter.updateList(rates.data)
                    }

                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }
                is Resource.Error -> {
                    // Both views are hidden, so an error leaves an empty screen apart from the
                    // toast. A null message is shown as the text "null".
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE


                    binding.shimmerView.stopShimmer()
                    Utility.showErrorToast(requireContext(),it.message.toString())

                }
                is Resource.Loading -> {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()

                }
            }
        }
    }

    private fun setupAction() {
        // The name label is set only when a stored username exists. Otherwise the layout's own
        // text stays.
        val username = SharedPref.getString(requireContext(), "appx_username")
        username?.let {
            binding.tvUserName.text = "Username : $username"
        }
        // The request is sent before the adapter and observer exist. The result is handled once
        // setupViews starts observing.
        viewModel.getMyRateResponse()
        listAdapter = AdapterMyRates()
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        binding.refreshBtn.setOnClickListener {
            viewModel.getMyRateResponse()
        }
        binding.bashboardBtn.setOnClickListener {
            Utility.findNavControllerSafely(this)?.navigate(R.id.action_fragmentMyRate_to_fragmentDashboard)
        }
        listAdapter.setOnItemClickListener(this)
    }

    private fun showInvoiceDialog(history: CardHistoryData?) {
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)
        val dialogInvoice = LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(dialogInvoice.root)
        // Rows appear in a fixed order. Without history, each value is null. The date row is added
        // only when a date exists, and is uppercased with the default locale.
        val invoiceList = mutableListOf<Invoice>().apply {
            add(Invoice(name = "Type", value = history?.type))
            add(Invoice(name = "Operator", value = history?.operator))
            add(Invoice(name = "SL", value = history?.serial))
            add(Invoice(name = "PIN", value = history?.pin))
            add(Invoice(name = "-------", value = "-------", replaceDot = true))
            add(Invoice(name = "Amount", value = history?.amount))
            history?.date?.let {
                add(Invoice(name ="Date", value = it.uppercase(Locale.getDefault())))
            }
        }

        val mAdapter = AdapterInvoice(invoiceList)
        dialogInvoice.invoiceView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        // Printing only shows a toast and then closes the dialog.
        dialogInvoice.printBtn.setOnClickListener {
            Utility.showErrorToast(requireContext(), "This app is under development !")
            dialoge.dismiss()

        }

        dialogInvoice.btnExit.setOnClickListener {
            dialoge.dismiss()
        }

        // The dialog is sized to full width and its content's height. The !! throws if the dialog
        // has no window.
        dialoge.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialoge.show()
    }

    /**
     * A tap on a rate row changes nothing on screen.
     */
    override fun onItemClicked(rate: RateData, pos: Int) {

    }
}
