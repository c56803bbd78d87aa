/*
 * Shows the card purchase history for one service, loaded through the home activity's shared view
 * model and shown as a list, with a shimmer placeholder while a request is loading.
 * onActivityCreated first wires the actions, which sends the first request and creates the
 * adapter, and only then subscribes to the history events, so the adapter exists before any
 * Success arrives. Typing in the search box restarts a 600 ms timer, and when it fires it requests
 * the history filtered by the trimmed query. Tapping a row opens a dialog with that card's fields,
 * and the dialog can send the same details to the home activity for printing.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.card.CardHistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.FragmentHistoryBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterCardHistory
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class FragmentCardHistory : Fragment(R.layout.fragment_history),
    AdapterCardHistory.OnItemClickListener {

    private val binding by viewBinding(FragmentHistoryBinding::bind)
    private val navArgs by navArgs<FragmentCardHistoryArgs>()
    /**
     * Set from ActivityHome in onViewCreated, which runs before onActivityCreated reads it, so the
     * fragment shares the activity's view model.
     */
    lateinit var viewModel: MainViewModel
    lateinit var adapterHistory: AdapterCardHistory
    /**
     * Pending search timer: a new one is made on every text change and cancelled by the next
     * change or when the view is destroyed.
     */
    private var timer: Timer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be hosted by ActivityHome; any other host makes this cast throw
        // ClassCastException.
        viewModel = (activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupAction must run first because it assigns adapterHistory, which the Success branch
        // in setupViews calls updateList on.
        setupAction()
        setupViews()
    }

    private fun setupViews() {
        // Events are observed with viewLifecycleOwner, so the observer is bound to the view's
        // lifetime and not the fragment's.
        LiveEvent(viewModel.cardHistoryResponse, viewLifecycleOwner, EventSource.EventObserver { resource ->
            when (resource) {
                is Resource.Success -> {
                    // If a Success carries null data, the list is still shown and keeps its
                    // previous items.
                    resource.data?.let { adapterHistory.updateList(it.data) }
                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }
                is Resource.Error -> {
                    // On Error the list and the placeholder are both hidden, so only the toast
                    // tells the user what happened.
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                    Utility.showErrorToast(requireContext(), resource.message.toString())
                }
                is Resource.Loading -> {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                }
            }
        })
    }

    private fun setupAction() {
        // This is the first load, with no query. Reading navArgs here means the fragment must be
        // opened with a serviceId argument.
        viewModel.getCardHistoryReponse(navArgs.serviceId)
        adapterHistory = AdapterCardHistory()
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterHistory
        }
        adapterHistory.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {
            // Clearing the text also goes through the TextWatcher. That schedules a second request
            // with an empty query 600 ms after this unfiltered one.
            binding.etQuery.setText("")
            viewModel.getCardHistoryReponse(navArgs.serviceId)
        }

        binding.bashboardBtn.setOnClickListener {
            // findNavControllerSafely can return null, and in that case the tap does nothing.
            Utility.findNavControllerSafely(this)
                ?.navigate(R.id.action_FragmentCardHistory_to_fragmentDashboard)
        }

        binding.etQuery.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each edit cancels the pending search. For example, typing "0", "01" and
                    // "017" within 600 ms sends a single request, for "017".
                    timer?.cancel()
                }

                override fun afterTextChanged(s: Editable) {
                    // Debounce: search only after typing pauses
                    timer = Timer()
                    // A cancelled Timer cannot be reused, so a fresh one is made each time. run()
                    // executes on the Timer's background thread, so the view model call and the
                    // binding read happen off the main thread.
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            viewModel.getCardHistoryReponse(
                                navArgs.serviceId, binding.etQuery.text.toString().trim()
                            )
                        }
                    }, 600)
                }
            })
            hint = "Enter number to search"
        }

    }

    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onItemClicked(history: CardHistoryData, pos: Int) {
        // show dialog with history detail
        showInvoiceDialog(history)
    }

    private fun showInvoiceDialog(history: CardHistoryData) {
        // A new dialog is built on every row click and is not kept after it is dismissed.
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)

        val invoiceBinding = LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(invoiceBinding.root)

        // The order of this list is the order of the rows in the dialog. replaceDot entries act as
        // separators, and isLageLevel entries hold their text in the label with a null value.
        val list: ArrayList<Invoice> = ArrayList()
        list.add(Invoice("Type", history.type))
        list.add(Invoice("Operator", history.operator))
        list.add(Invoice("SL", history.serial))
        list.add(Invoice("PIN", history.pin))
        list.add(Invoice("-------", "-------", replaceDot = true))
        list.add(Invoice("Amount", history.amount))
        // The Date row appears only when date is non-null, and it is upper-cased in the device's
        // default locale.
        history.date?.let { list.add(Invoice("Date", it.uppercase(Locale.getDefault()))) }
        list.add(Invoice("-------", "-------", replaceDot = true))
        list.add(Invoice("Rule : " + history.rule, null, isLageLevel = true))
        list.add(Invoice("-------", "-------", replaceDot = true))
        // Calling toString() on a null description gives the text "null".
        list.add(Invoice(history.desc.toString(), null, isLageLevel = true))
        val invoiceAdapter = AdapterInvoice(list = list)
        with(invoiceBinding) {
            with(invoiceView) {
                adapter = invoiceAdapter
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            printBtn.setOnClickListener {
                // The printed text differs from the dialog. It adds Status, keeps only the first
                // separator, and appends "" to rule and desc, so a null value prints as "null".
                val strBuilder = StringBuilder().apply {
                    append(Utility.strFormat("Type", history.type))
                    append(Utility.strFormat("Operator", history.operator))
                    append(Utility.strFormat("SL", history.serial))
                    append(Utility.strFormat("PIN", history.pin))
                    append(Utility.strFormat("-------", "-------"))
                    append(Utility.strFormat("Amount", history.amount))
                    append(Utility.strFormat("Status", history.status))
                    history.date?.let {
                        append(Utility.strFormat("Date", it.uppercase(Locale.getDefault())))
                    }
                    append(Utility.strFormat("Rule ", history.rule + ""))
                    append(Utility.strFormat("Description", history.desc + ""))
                }
                (activity as ActivityHome).actionPrintOrder(strBuilder)
                // The dialog closes once the text has been passed to
                // ActivityHome.actionPrintOrder.
                dialoge.dismiss()
            }

            btnExit.setOnClickListener {
                dialoge.dismiss()
            }
        }

        // The content is set before this call, and the width is widened to the full screen before
        // the dialog is shown.
        dialoge.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialoge.show()

    }
}
