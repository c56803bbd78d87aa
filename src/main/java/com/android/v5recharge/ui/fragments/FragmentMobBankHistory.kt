/*
 * Shows the mobile banking history for one service id, which arrives as a navigation argument, and
 * searches it as the user types. The data comes from the MainViewModel held by ActivityHome and is
 * drawn by AdapterHistory. onViewCreated takes the view model first. onActivityCreated then calls
 * setupAction, which sends the first request and wires the list and controls, and setupViews,
 * which subscribes to the response. The Resource state of each response decides whether the list
 * or the shimmer placeholder is visible. Tapping a row opens a dialog that lists the record's
 * fields and can pass them as text to the activity's print action.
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
import com.android.v5recharge.R
import com.android.v5recharge.data.models.dashboard.HistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.FragmentHistoryBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterHistory
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class FragmentMobBankHistory : Fragment(R.layout.fragment_history), AdapterHistory.OnItemClickListener{

    private val binding by viewBinding(FragmentHistoryBinding::bind)

    lateinit var adapterHistory : AdapterHistory
    lateinit var viewModel: MainViewModel

    /**
     * Holds the one pending search, so at most one delayed request is queued at a time.
     */
    private var timer: Timer? = null

    private val navArgs by navArgs<FragmentMobBankHistoryArgs>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs the fragment to be hosted by ActivityHome, and this fragment uses the
        // activity's own view model instance.
        viewModel = (activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onViewCreated runs before onActivityCreated, so viewModel is set by now. setupAction
        // must come first because it creates adapterHistory, which the observer in setupViews
        // uses.
        setupAction()
        setupViews()
    }


    private fun setupViews() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving responses once the
        // view is destroyed.
        LiveEvent(viewModel.mbankHistoryResponse, viewLifecycleOwner, EventSource.EventObserver { response ->
            when (response) {
                is Resource.Success -> {
                    // A Success with null data still shows the list, holding whatever entries it
                    // already had.
                    response.data?.let {
                        adapterHistory.updateList(it.data)
                    }
                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }
                is Resource.Error -> {
                    // On an error both the list and the shimmer are hidden, leaving only the
                    // toast.
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                    Utility.showErrorToast(requireContext(), response.message.toString())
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
        // The first load and the refresh button send the service id alone. The search sends the
        // trimmed query as a second argument.
        viewModel.getMbankHistoryByNumber(navArgs.serviceId)

        adapterHistory = AdapterHistory()

        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterHistory
        }

        adapterHistory.setOnItemClickListener(this)


        binding.refreshBtn.setOnClickListener {
            viewModel.getMbankHistoryByNumber(navArgs.serviceId)
        }


        binding.bashboardBtn.setOnClickListener {
            binding.root.findNavController().navigate(R.id.action_fragmentHistory_to_fragmentDashboard)
        }


        binding.etQuery.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke cancels the pending search, and afterTextChanged schedules a new
                // one. For example, typing "abc" quickly schedules and cancels twice, so one
                // request goes out with "abc" 600 ms after the last key.
                timer?.cancel()
            }

            override fun afterTextChanged(s: Editable) {
                timer = Timer()

                // Debounce the search until typing pauses
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // This runs on the Timer's own thread and reads the field's text when it
                        // fires, not the text from the edit that scheduled it.
                        viewModel.getMbankHistoryByNumber(
                            navArgs.serviceId ,
                            binding.etQuery.text.toString().trim(),
                        )
                    }

                }, 600)
            }
        })
    }


// Open Invoice Dialoge

    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onItemClicked(history: HistoryData, pos: Int) {
        showInvoiceDialog(history)
    }

    private fun showInvoiceDialog( history: HistoryData) {
        // A new dialog and binding are built on every tap, and nothing from earlier dialogs is
        // reused.
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)
        val dialogBinding = LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(dialogBinding.root)

        with(dialogBinding){
            // Rows appear in the order they are added. The separator and the date and time rows
            // are added only when date is non-null, and the USSD row only when the message is
            // non-empty.
            val list = mutableListOf<Invoice>()

            list.add(Invoice("Number", history.number))
            list.add(Invoice("Amount", history.amount))
            list.add(Invoice("Status", history.status))
            list.add(Invoice("Operator", history.operator))
            list.add(Invoice("Type", history.type))
            list.add(Invoice("Sim No", history.sim_no))
            list.add(Invoice("Trans Id", history.trx_id))

            history.date?.let {
                list.add(Invoice("-------", "-------", replaceDot = true))

                // The date string is split on runs of whitespace. The first token becomes Date and
                // the second becomes Time, both uppercased in the default locale, and any further
                // tokens are dropped.
                val dateModel = it.split("\\s+".toRegex())
                list.add(Invoice("Date", dateModel[0].uppercase(Locale.getDefault())))
                list.add(Invoice("Time", dateModel[1].uppercase(Locale.getDefault())))
            }

            history.ussd_message?.let {
                if (it.isNotEmpty()) {
                    // The message is placed in the label of a large row, and the row's value is
                    // null.
                    list.add(Invoice("USSD Message : ${history.ussd_message}",null, isLageLevel = true))
                }
            }

            val invoiceAdapter = AdapterInvoice(list)
            invoiceView.adapter = invoiceAdapter
            invoiceView.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            printBtn.setOnClickListener {
                // The printed text orders the fields differently from the dialog. Operator, Sim No
                // and Type come before the separator, and Amount, Status and Trans Id come after
                // it. Date and time follow with no separator, and the USSD message gets its own
                // separator.
                val printFormattedText = StringBuilder()
                printFormattedText.append(Utility.strFormat("Number", history.number))
                printFormattedText.append(Utility.strFormat("Operator", history.operator))
                printFormattedText.append(Utility.strFormat("Sim No", history.sim_no))
                printFormattedText.append(Utility.strFormat("Type", history.type))
                printFormattedText.append(Utility.strFormat("-------","-------"))
                printFormattedText.append(Utility.strFormat("Amount", history.amount))
                printFormattedText.append(Utility.strFormat("Status", history.status))
                printFormattedText.append(Utility.strFormat("Trans Id", history.trx_id))

                history.date?.let {
                    val dateModel = it.split("\\s+".toRegex())
                    printFormattedText.append(Utility.strFormat("Date", dateModel[0].uppercase(Locale.getDefault())))
                    printFormattedText.append(Utility.strFormat("Time", dateModel[1].uppercase(Locale.getDefault())))
                }

                history.ussd_message?.let { ussd ->
                    if (ussd.isNotEmpty()) {
                        printFormattedText.append(Utility.strFormat("-------", "-------"))
                        printFormattedText.append("USSD Message  : ${history.ussd_message}")
                    }
                }

                (activity as ActivityHome).actionPrintOrder(printFormattedText)
                // The dialog closes after the text has been handed to the activity.
                dialoge.dismiss()
            }

            btnExit.setOnClickListener {
                dialoge.dismiss()
            }

            // The dialog fills the screen width, and its height fits its content.
            dialoge.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialoge.show()
        }
    }
}
