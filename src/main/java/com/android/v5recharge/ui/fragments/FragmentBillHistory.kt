/*
 * Shows the user's bill payment history from the host activity's MainViewModel, with a list, a
 * refresh button, a text search and a link back to the dashboard. onViewCreated takes the view
 * model from ActivityHome. onActivityCreated then runs setupAction, which requests the first load
 * and builds the adapter, before setupViews starts observing results. Each Resource state switches
 * between the list and a shimmer placeholder. Tapping a row opens a dialog of invoice rows, which
 * can also be sent as text to the activity's print action.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.R
import com.android.v5recharge.data.models.billpay.BillPayHistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.FragmentHistoryBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterBillHistory
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Timer
import java.util.TimerTask

class FragmentBillHistory : Fragment(R.layout.fragment_bank_history),
    AdapterBillHistory.OnItemClickListener {

    private val binding by viewBinding(FragmentHistoryBinding::bind)

    /**
     * Holds the one pending search; a new Timer is made after every edit and cancelled on the next
     * edit or when the view is destroyed.
     */
    private var timer: Timer? = null

    /**
     * Taken from ActivityHome rather than created here; it must be set in onViewCreated before
     * onActivityCreated uses it.
     */
    lateinit var viewModel: MainViewModel
    lateinit var adapterHistory: AdapterBillHistory


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = (activity as ActivityHome).viewModel
    }

    /**
     * setupAction must run first because it assigns adapterHistory, which the observer in
     * setupViews uses on Success.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAction()
        setupViews()
    }

    private fun setupViews() {
        // Tied to viewLifecycleOwner, so updates to the views stop with the view's lifecycle
        // rather than the fragment's.
        LiveEvent(viewModel.billPayHistories, viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val listResponse = it.data
                    // A Success with null data keeps the current rows but still shows the list and
                    // hides the shimmer.
                    if (listResponse != null) {
                        adapterHistory.updateList(listResponse.data)
                    }
                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }
                is Resource.Error -> {
                    // On error both the list and the shimmer are hidden, so only the error message
                    // is shown.
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()

                    Utility.showErrorMessage(
                        requireView(),
                        it.message.toString()
                    )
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
        // First load with no search text.
        viewModel.getBillPayHistories()

        adapterHistory = AdapterBillHistory()
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterHistory
        }
        adapterHistory.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {
            // Reloads with no query, so it ignores any text currently in the search box.
            viewModel.getBillPayHistories()
        }
        binding.bashboardBtn.setOnClickListener {
            binding.root.findNavController()
                .navigate(R.id.action_fragmentBillPayHistories_to_fragmentDashboard)
        }

        // Search is debounced: each keystroke cancels the pending query
        binding.etQuery.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A cancelled Timer cannot schedule again, which is why afterTextChanged always
                // builds a new one.
                if (timer != null) {
                    timer!!.cancel()
                }
            }

            // Example: typing "a" then "b" 200 ms later cancels the first task, and one request
            // for "ab" fires 600 ms after the "b".
            override fun afterTextChanged(s: Editable) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    // Runs on the Timer's own thread and reads the field's text when the task
                    // fires, not when it was typed.
                    override fun run() {
                        // Surrounding spaces are dropped, so " x " searches for "x".
                        val query = binding.etQuery.text.toString().trim()
                        viewModel.getBillPayHistories(query)
                    }
                }, 600)
            }

        })
    }


    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onItemClicked(history: BillPayHistoryData, pos: Int) {
        showInvoiceDialog(history)
    }

    private fun showInvoiceDialog(data: BillPayHistoryData) {
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)

        val detailsBinding = LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(detailsBinding.root)

        // Row order here matches the print text built in the print button's listener; keep the two
        // in step when adding fields.
        val invoiceList = mutableListOf<Invoice>()
        invoiceList.apply {
            add(Invoice("Bill", data.pay_category))
            add(Invoice("Ac No", data.acc_number))
            add(Invoice("Name", data.acc_holder))
            add(Invoice("-------", "-------", replaceDot = true))
            add(Invoice("Amount", data.amount))
            add(Invoice("Status", data.status))
            data.date?.let {
                // The date is split on whitespace, so a value "d t" shows Date "D" and Time "T" in
                // upper case.
                val date = it.split("\\s+".toRegex())
                add(Invoice("Date", date[0].uppercase()))
                add(Invoice("Time", date[1].uppercase()))
            }
            // The separator and note rows are added only when remark is neither null nor empty.
            if (!data.remark.isNullOrEmpty()) {
                add(Invoice("-------", "-------", replaceDot = true))
                add(Invoice("Note : ${data.remark}", null, true))
            }
        }

        val adapter = AdapterInvoice(invoiceList)
        detailsBinding.invoiceView.adapter = adapter

        detailsBinding.invoiceView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }

        detailsBinding.printBtn.setOnClickListener {
            // Rebuilds the same fields as text through Utility.strFormat, but the note line is
            // appended without that formatting.
            val sb = StringBuilder()
            sb.apply {
                append(Utility.strFormat("Bill", data.pay_category))
                append(Utility.strFormat("Ac No", data.acc_number))
                append(Utility.strFormat("Name", data.acc_holder))
                append(Utility.strFormat("-------", "-------"))
                append(Utility.strFormat("Amount", data.amount))
                append(Utility.strFormat("Status", data.status))
                data.date?.let {
                    val date = it.split("\\s+".toRegex())
                    append(Utility.strFormat("Date", date[0].uppercase()))
                    append(Utility.strFormat("Time", date[1].uppercase()))
                }
                if (!data.remark.isNullOrEmpty()) {
                    sb.apply {
                        append(Utility.strFormat("-------", "-------"))
                        append("Note : ${data.remark}")
                    }
                }
            }

            (activity as ActivityHome).actionPrintOrder(sb)
            // The dialog closes once the text has been handed to the activity's print action.
            dialoge.dismiss()
        }

        detailsBinding.btnExit.setOnClickListener {
            dialoge.dismiss()
        }

        // Sized to full width and to the height of its content after the content view is set, then
        // shown.
        dialoge.window!!.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        dialoge.show()
    }

}
