/*
 * Shows a searchable list of past recharges, fetched through the host activity's shared view
 * model, and opens a detail dialog for a tapped entry. The view model is taken from the activity
 * in onViewCreated. Then onActivityCreated wires the list, buttons and search box before it starts
 * observing commonHistoryResponse. Each Resource state from that stream switches between the list
 * and a shimmer placeholder. The detail dialog lists the entry's fields and can pass a formatted
 * text block to the activity for printing.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class FragmentCommonHistory : Fragment(R.layout.fragment_history), AdapterRechargeHistory.OnItemClickListener {

    private val binding by viewBinding(FragmentHistoryBinding::bind)
    private val navArgs by navArgs<FragmentCommonHistoryArgs>()
    /**
     * Set in onViewCreated by casting the host activity, so this fragment must be hosted by
     * ActivityHome.
     */
    lateinit var viewModel: MainViewModel
    lateinit var adapterHistory: AdapterRechargeHistory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = (activity as ActivityHome).viewModel
    }

    /**
     * onActivityCreated runs after onViewCreated, so viewModel is already set here. setupAction
     * must come first so that adapterHistory exists before the observer can deliver a Success that
     * calls updateList.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAction()
        setupViews()
    }

    private fun setupViews() {

        // The observer is tied to viewLifecycleOwner, so its binding accesses happen while the
        // view exists.
        LiveEvent(viewModel.commonHistoryResponse, viewLifecycleOwner, EventSource.EventObserver { res ->

            when (res) {
                is Resource.Success -> {

                    // When data is null, the list keeps its previous items but is still made
                    // visible.
                    res.data?.let {
                        adapterHistory.updateList(it.data)
                    }

                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }

                is Resource.Error -> {
                    // On error both the list and the placeholder are hidden, leaving only the
                    // toast; a null message is shown as the text "null".
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                    Utility.showErrorToast(requireContext(), res.message.toString())
                }

                is Resource.Loading -> {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                }
            }
        })
    }

    /**
     * Holds the pending search. It is shared by the text watcher, which replaces it, and
     * onDestroyView, which cancels it.
     */
    private var timer : Timer? = null
    private fun setupAction() {
        // Initial load, before any query has been typed.
        viewModel.getCommonHistoryResponse()

        adapterHistory = AdapterRechargeHistory()
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterHistory
        }
        adapterHistory.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {
            viewModel.getCommonHistoryResponse()
        }
        binding.bashboardBtn.setOnClickListener {
            Utility.findNavControllerSafely(this)?.navigate(R.id.action_fragmentCommonHistory_to_fragmentDashboard)
        }


        // Debounced search: the query runs 600 ms after the last edit
        binding.etQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancelling here restarts the wait on every edit. For example, three digits typed
                // 200 ms apart produce one request, 600 ms after the third.
                timer?.cancel()

            }

            override fun afterTextChanged(s: Editable?) {

                // A new Timer is created for each edit because a cancelled Timer cannot be
                // scheduled again.
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    // Runs on the Timer's background thread and reads the field when it fires, so
                    // it sends the latest text rather than the text at the time of the edit.
                    override fun run() {
                        binding.etQuery.text.toString().trim().let { number ->
                            viewModel.getCommonHistoryResponse(number)
                        }
                    }
                }, 600)
            }
        })
        binding.etQuery.hint = "Enter number to search"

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

        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)

        val detailsBinding = LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(detailsBinding.root)

        // Rows appear in the dialog in the order they are added.
        val list = ArrayList<Invoice>().apply {
            add(Invoice("Number", history.number))
            add(Invoice("Amount", history.amount))
            add(Invoice("Status", history.status))

            add(Invoice("Operator", history.operator))
            add(Invoice("Type", history.type))
            add(Invoice("Sim No", history.sim_no))
            add(Invoice("Trans Id", history.trx_id))

            history.date?.let {
                add(Invoice("-------", "-------", replaceDot = true))
                // Splits on runs of whitespace: the first part becomes Date and the second becomes
                // Time, both uppercased. A date value with no whitespace has no second part, so
                // date[1] throws.
                val date = it.split("\\s+".toRegex())
                add(Invoice("Date", date[0].uppercase(Locale.getDefault())))
                add(Invoice("Time", date[1].uppercase(Locale.getDefault())))

            }

            if (!history.ussd_message.isNullOrEmpty())
                // The whole message goes into the label with a null value, and the flag marks it
                // for the larger row style.
                add(Invoice("USSD Message : ${history.ussd_message}", null, isLageLevel = true))
        }

        detailsBinding.invoiceView.adapter = AdapterInvoice(list)
        detailsBinding.invoiceView.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }

        detailsBinding.printBtn.setOnClickListener {
            // The printed text uses a different order from the dialog: Amount and Status come
            // after the first separator. The USSD line is appended raw, not through strFormat.
            val str = StringBuilder().apply {
                append(Utility.strFormat("Number", history.number))
                append(Utility.strFormat("Operator", history.operator))
                append(Utility.strFormat("Type", history.type))
                append(Utility.strFormat("Sim No", history.sim_no))
                append(Utility.strFormat("Trans Id", history.trx_id))
                append(Utility.strFormat("-------", "-------"))

                append(Utility.strFormat("Amount", history.amount))
                append(Utility.strFormat("Status", history.status))

                history.date?.let {
                    val date = it.split("\\s+".toRegex())
                    append(Utility.strFormat("Date", date[0].uppercase(Locale.getDefault())))
                    append(Utility.strFormat("Time", date[1].uppercase(Locale.getDefault())))
                }

                if (!history.ussd_message.isNullOrEmpty()) {
                    append(Utility.strFormat("-------", "-------"))
                    append("USSD Message : ${history.ussd_message}")
                }
            }

            (activity as ActivityHome).actionPrintOrder(str)

            // The dialog closes only after the text has been handed to the activity.
            dialoge.dismiss()
        }

        detailsBinding.btnExit.setOnClickListener {
            dialoge.dismiss()
        }

        // The width is set to fill the screen after the content is attached and before show, so
        // the dialog opens at full width.
        dialoge.window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        dialoge.show()
    }
}
