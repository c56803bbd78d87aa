/*
 * Shows a searchable list of bank history entries from the shared MainViewModel, and opens a
 * detail dialog for a tapped entry that can also be printed. The view model comes from the host
 * ActivityHome in onViewCreated, and onActivityCreated then wires the actions before observing the
 * results. Each request goes through getBankHistoryResponse, and the observer switches between the
 * list and a shimmer placeholder for Loading, Success and Error. Search text is debounced with a
 * Timer that is replaced on each edit and cancelled when the view is destroyed.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.bank.BankHistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.FragmentBankHistoryBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterBankHistory
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe
import java.util.Timer
import java.util.TimerTask

class FragmentBankHistory : Fragment(R.layout.fragment_bank_history),AdapterBankHistory.OnItemClickListener {

    private val binding by viewBinding(FragmentBankHistoryBinding::bind)

    lateinit var viewModel: MainViewModel

    /**
     * Holds only the latest pending search: each edit cancels it and afterTextChanged puts a new
     * one in its place.
     */
    private var timer:Timer?=null

    lateinit var adapterHistory: AdapterBankHistory

    override fun onViewCreated(view:View,savedState: Bundle?){
        super.onViewCreated(view,savedState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // sharing the activity's view model means the history data belongs to the activity, not to
        // this fragment.
        viewModel=(activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupAction must come first because it initializes adapterHistory, which the Success
        // branch of the observer in setupViews uses.
        setupAction()
        setupViews()
    }

    private fun setupViews() {
        viewModel.bankHistoryResponse.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Success with null data leaves the current list unchanged but still shows it
                    // and hides the shimmer.
                    resource.data?.let { bankHistoryList -> adapterHistory.updateList(bankHistoryList.data) }
                    binding.apply {
                        historyList.isVisible=true
                        shimmerView.isVisible = false
                        shimmerView.stopShimmer()
                    }
                }
                is Resource.Error -> {
                    binding.apply {
                        historyList.isVisible=false
                        shimmerView.isVisible = false
                        shimmerView.stopShimmer()
                    }
                    // toString turns a null message into the text "null" rather than skipping the
                    // message.
                    Utility.showErrorMessage(requireView(), resource.message.toString())
                }

                is Resource.Loading -> {
                    binding.apply {
                        historyList.isVisible=false
                        shimmerView.isVisible = true
                        shimmerView.startShimmer()
                    }

                }

            }
        }
    }

    private fun setupAction()
    {
        // The first load uses an empty query, so the list starts unfiltered.
        viewModel.getBankHistoryResponse("")
        adapterHistory= AdapterBankHistory()
        binding.historyList.apply {
            layoutManager=LinearLayoutManager(requireContext())
            adapter=adapterHistory
        }
        adapterHistory.setOnItemClickListener(this)
        binding.refreshBtn.setOnClickListener {
            // This passes no query, so the text currently in etQuery is not sent by this call.
            viewModel.getBankHistoryResponse()
        }

        binding.bashboardBtn.setOnClickListener {
            binding.root.findNavController().navigate(R.id.action_fragmentBankHistory_to_fragmentDashboard)
        }

        // Debounce search input: query only after typing pauses for 600 ms
        binding.etQuery.addTextChangedListener(object :TextWatcher{
            // Cancelling here drops the search scheduled after the previous edit, so a query only
            // runs once 600 ms pass with no further change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (timer!=null)
                {
                    timer!!.cancel()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // A new Timer is needed each time because a cancelled java.util.Timer throws
                // IllegalStateException if asked to schedule again.
                timer= Timer()
                timer!!.schedule(object :TimerTask(){
                    override fun run() {
                        // run executes on the Timer's own background thread and reads the text
                        // when it fires, so the latest text is sent, trimmed: "  abc " becomes
                        // "abc".
                        viewModel.getBankHistoryResponse(
                            binding.etQuery.text.toString().trim()
                        )
                    }
                },600)
            }

        })
    }

    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onItemClicked(history:BankHistoryData ,pos:Int) {
        showInvoiceDialog(history)
    }

    private fun showInvoiceDialog(history:BankHistoryData)
    {
        val dialoge=Dialog(requireActivity(),R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)
        val detailsBinding=LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(detailsBinding.root)

        val invoiceDataList= mutableListOf<Invoice>()
        invoiceDataList.apply {
            add(Invoice("Ac Number",history.acc_number))
            add(Invoice("Ac Holder",history.acc_holder))
            add(Invoice("Bank",history.bank_name))
            add(Invoice("Branch",history.branch))
            // A separator row, flagged with replaceDot, splits the account details from the
            // transaction details.
            add(Invoice("-------","-------", replaceDot = true))
            add(Invoice("Amount",history.amount))
            add(Invoice("Status",history.status))
            add(Invoice("Trans Id",history.trx_id))

            history.date?.let {
                // The date is split on runs of whitespace; the first token becomes Date and the
                // second Time, both upper-cased, and any further tokens are dropped.
                val dateParts=it.split("\\s+".toRegex())
                add(Invoice("Date",dateParts[0].uppercase()))
                add(Invoice("Time",dateParts[1].uppercase()))
            }

            // The note and its separator appear only for a non-null, non-empty remark.
            if (!history.remark.isNullOrEmpty())
            {
                add(Invoice("-------","-------", replaceDot = true))
                add(Invoice("Note : ${history.remark}",null, isLageLevel = true))
            }
        }


        val invoiceAdapter= AdapterInvoice(invoiceDataList)
        detailsBinding.invoiceView.apply {
            adapter=invoiceAdapter
            layoutManager=LinearLayoutManager(requireContext()).apply {
                orientation=LinearLayoutManager.VERTICAL
            }
        }

        // Printing rebuilds the same fields in the same order as the dialog rows, using
        // Utility.strFormat, but the note line is appended as plain text. The text then goes to
        // the host activity's actionPrintOrder, and the dialog closes.
        detailsBinding.printBtn.setOnClickListener {
            var formattedString=StringBuilder()
            formattedString.apply {
                append(Utility.strFormat("Ac Number",history.acc_number))
                append(Utility.strFormat("Ac Holder",history.acc_holder))
                append(Utility.strFormat("Bank",history.bank_name))
                append(Utility.strFormat("Branch",history.branch))
                append(Utility.strFormat("-------","-------"))
                append(Utility.strFormat("Amount",history.amount))
                append(Utility.strFormat("Status",history.status))
                append(Utility.strFormat("Trans Id",history.trx_id))
                history.date?.let {
                    val dateParts=it.split("\\s+".toRegex())
                    append(Utility.strFormat("Date",dateParts[0].uppercase()))
                    append(Utility.strFormat("Time",dateParts[1].uppercase()))
                }

                if (!history.remark.isNullOrEmpty())
                {
                    append(Utility.strFormat("-------","-------"))
                    append("Note : ${history.remark}")
                }



            }
            (activity as ActivityHome).actionPrintOrder(formattedString)
            dialoge.dismiss()
        }

        detailsBinding.btnExit.setOnClickListener {
            dialoge.dismiss()
        }

        // The width is set after setContentView and before show, so the dialog spans the screen
        // width and is as tall as its content.
        dialoge.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialoge.show()
    }
}
