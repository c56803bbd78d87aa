/*
 * Shows a searchable list of recharge history records for the service named in the navigation
 * arguments, and opens an invoice dialog when a record is tapped. Results arrive as Resource
 * states through the activity's shared MainViewModel. One observer switches between the list and a
 * shimmer placeholder for loading, success and error. Requests come from the first load, the
 * refresh button and a debounced search box, and each one passes navArgs.service. A tapped record
 * becomes Invoice rows for display, and the print button sends a formatted text version of it to
 * ActivityHome.actionPrintOrder.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.R
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.data.models.recharge.RechargeHistoryData
import com.android.v5recharge.databinding.FragmentHistoryBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.ui.adapter.AdapterRechargeHistory
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class FragmentRechargeHistory : Fragment(R.layout.fragment_history),
    AdapterRechargeHistory.OnItemClickListener {

    private val binding: FragmentHistoryBinding by viewBinding(FragmentHistoryBinding::bind)

    private val navArgs: FragmentRechargeHistoryArgs by navArgs()

    lateinit var viewModel: MainViewModel

    /**
     * Created in setupViews and filled by the success branch of the rechargeHistoryResponse
     * observer.
     */
    lateinit var adapterHistory: AdapterRechargeHistory

    // delay job
    private var timer: Timer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is taken from ActivityHome rather than created here, so this fragment and
        // the activity share the same rechargeHistoryResponse stream.
        viewModel = (activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so viewModel is already set. setupAction runs first so
        // the observer is registered before setupViews sends the first request.
        setupAction()
        setupViews()
    }

    private fun setupAction() {
        //get all recharge report
        viewModel.rechargeHistoryResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // A success with null data leaves the current list unchanged, but still shows
                    // it and hides the shimmer.
                    response.data?.let {
                        adapterHistory.updateList(it.data)
                    }

                    binding.apply {
                        historyList.visibility = View.VISIBLE
                        shimmerView.visibility = View.GONE
                        shimmerView.stopShimmer()
                    }

                }
                is Resource.Loading -> {
                    binding.apply {
                        historyList.visibility = View.GONE
                        shimmerView.visibility = View.VISIBLE
                        shimmerView.startShimmer()
                    }
                }

                is Resource.Error -> {
                    // On error both the list and the shimmer are hidden, so only the toast tells
                    // the user what happened.
                    binding.apply {
                        historyList.visibility = View.GONE
                        shimmerView.visibility = View.GONE
                        shimmerView.stopShimmer()
                    }
                    Utility.showErrorToast(requireContext(), response.message.toString())
                }
            }
        }


        binding.apply {
            //refresh data
            refreshBtn.setOnClickListener {
                // Refresh reloads the unfiltered list and ignores any text in the search box.
                viewModel.getRechargeHistoryResponse(navArgs.service)
            }
            bashboardBtn.setOnClickListener {
                root.findNavController()
                    .navigate(R.id.action_FragmentRechargeHistory_to_fragmentDashboard)
            }
            // search history
            etQuery.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // stop previous thread
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each keystroke cancels the pending search, so only the last edit inside a
                    // 600 ms window reaches the view model.
                    timer?.cancel()
                }

                //makes new thread
                override fun afterTextChanged(s: Editable) {
                    // A new Timer is needed each time because a cancelled Timer cannot schedule
                    // again. For example, if "12" is followed by "3" within 600 ms, the search for
                    // "12" is cancelled and only "123" is requested.
                    timer = Timer()
                    timer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // This runs on the Timer's own thread and reads the box text when it
                            // fires, not the Editable passed in. Leading and trailing spaces are
                            // trimmed before the request.
                            val query = binding.etQuery.text.toString().trim()
                            viewModel.getRechargeHistoryResponse(navArgs.service,query)
                        }
                    }, 600)
                }
            })
        }

    }

    private fun setupViews() {
        // The first load sends no query, and its result is applied by the observer registered in
        // setupAction.
        viewModel.getRechargeHistoryResponse(navArgs.service)
        adapterHistory = AdapterRechargeHistory()
        binding.apply {
            historyList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = adapterHistory
            }
            // Row taps come back to this fragment through onItemClicked.
            adapterHistory.setOnItemClickListener(this@FragmentRechargeHistory)
            etQuery.hint = "Enter account number to search"
        }
    }

    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onItemClicked(data: RechargeHistoryData, pos: Int) {
        showInvoiceDialog(data)
    }

    private fun showInvoiceDialog(history: RechargeHistoryData) {
        // A new dialog is built for each tap, and the back key can close it.
        val dialog = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialog.setCancelable(true)
        val bindingDialog=LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)

        // Rows are shown in the order they are added. The optional date section and USSD section
        // each start with a dashed separator row.
        val invoiceList=arrayListOf<Invoice>()
        invoiceList.add(Invoice("Number", history.number))
        invoiceList.add(Invoice("Amount", history.amount))
        invoiceList.add(Invoice("Status", history.status))
        invoiceList.add(Invoice("Operator", history.operator))
        invoiceList.add(Invoice("Type", history.type))
        invoiceList.add(Invoice("Sender", history.sim_no))
        invoiceList.add(Invoice("Trans Id", history.trx_id))

        history.date?.also {
            invoiceList.add(Invoice("-------", "-------", false, true))
            // The date is split on whitespace, and its first two parts are upper-cased as Date and
            // Time. A value "D T X" gives "D" and "T" and drops "X", so the value needs at least
            // two parts.
            val spDate= it.split("\\s+".toRegex())
            invoiceList.add(Invoice("Date", spDate[0].uppercase(Locale.getDefault())))
            invoiceList.add(Invoice("Time", spDate[1].uppercase(Locale.getDefault())))
        }

        // Only a non-null, non-empty USSD message gets a section, shown as one row with a null
        // value.
        history.ussd_message?.takeIf { it.isNotEmpty() }?.also {
            invoiceList.add(Invoice("-------", "-------", false, true))
            invoiceList.add(Invoice("USSD Message : ${history.ussd_message}", null, true))
        }

        val adapter= AdapterInvoice(invoiceList)
        bindingDialog.invoiceView.apply {
            this.adapter=adapter
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation=RecyclerView.VERTICAL
            }
        }

        // The print text follows the dialog, with some differences: it prints sender where the
        // dialog shows sim_no, puts the dashed line before Amount, and has no separator before the
        // date. The dialog closes once the text is handed over.
        bindingDialog.printBtn.setOnClickListener {
            val printText= StringBuilder().apply {
                append(Utility.strFormat("Number", history.number))
                append(Utility.strFormat("Operator", history.operator))
                append(Utility.strFormat("Sender", history.sender))
                append(Utility.strFormat("Type", history.type))
                append(Utility.strFormat("-------", "-------"))
                append(Utility.strFormat("Amount", history.amount))
                append(Utility.strFormat("Status", history.status))
                append(Utility.strFormat("Trans Id", history.trx_id))

                history.date?.also {
                    val spDate= it.split("\\s+".toRegex())
                    append(Utility.strFormat("Date", spDate[0].uppercase(Locale.getDefault())))
                    append(Utility.strFormat("Time", spDate[1].uppercase(Locale.getDefault())))
                }

                history.ussd_message?.takeIf { it.isNotEmpty() }?.also {
                    append(Utility.strFormat("-------", "-------"))
                    append("USSD Message  : ${history.ussd_message}")
                }
            }

            (activity as ActivityHome).actionPrintOrder(printText)
            dialog.dismiss()
        }

        bindingDialog.btnExit.setOnClickListener {
            dialog.dismiss()
        }

        // The window is stretched to full width, and its height follows the content.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
