/*
 * Lets the user send balance to the reseller whose id and user name come in the navigation
 * arguments, and lists that reseller's balance transactions. onViewCreated takes the view model
 * shared through the host activity, then onActivityCreated builds the loading dialog, wires the
 * buttons, requests the history and subscribes to the transfer and history event streams. Pressing
 * send checks the amount and PIN fields and hands them to the view model. A successful transfer
 * clears the form and asks for the history again, so the list refreshes through the second
 * observer. While a transfer is loading, a modal dialog blocks input.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.balance.TransactionData
import com.android.v5recharge.data.models.card.CardHistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.databinding.FragmentAddBalanceBinding
import com.android.v5recharge.databinding.LayoutInvoiceDetailsBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterBalanceAddReceive
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Locale

class FragmentAddBalance : Fragment(R.layout.fragment_add_balance), AdapterBalanceAddReceive.OnItemClickListener {
    private val binding by viewBinding(FragmentAddBalanceBinding::bind)
    /**
     * Taken from ActivityHome rather than created here, so this fragment shares one MainViewModel
     * with whatever else the activity hosts. It must be set before setupAction runs.
     */
    lateinit var viewModel: MainViewModel
    lateinit var adapterHistory: AdapterBalanceAddReceive
    private val navArgs by navArgs<FragmentAddBalanceArgs>()
    private lateinit var loading: Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if this fragment is hosted by any activity other than ActivityHome.
        viewModel = (activity as ActivityHome).viewModel
    }

    /**
     * Runs after onViewCreated, so viewModel is already set. setupAction runs first so that
     * loading and adapterHistory exist before either observer can touch them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAction()
        setupViews()
    }

    private fun setupViews() {
        // Both subscriptions are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again when the view is recreated.
        LiveEvent(viewModel.balanceTransferResponse, viewLifecycleOwner, EventSource.EventObserver {
            when (it) {
                is Resource.Success -> {
                    val transfer = it.data
                    if (transfer != null) {
                        Utility.showSuccessMessage(requireView(), transfer.message.trim())
                        binding.etAmount.setText("")
                        binding.etPin.setText("")
                        binding.etNote.setText("")
                        dismissLoadingDialog()
                        // Fetches the history again so the new transfer shows in the list.
                        viewModel.getBalanceTransactionResponse(navArgs.resellerId)
                    }
                }
                is Resource.Error -> {
                    dismissLoadingDialog()
                    Utility.showErrorMessage(requireView(), it.message.toString())
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        })
        LiveEvent(viewModel.balanceTransactionResponse, viewLifecycleOwner, EventSource.EventObserver {
            when (it) {
                is Resource.Success -> {
                    val response = it.data
                    // With no data, the adapter keeps its previous rows, but the list is still
                    // made visible.
                    if (response != null)
                        adapterHistory.updateList(response.data)
                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                }
                is Resource.Error -> {
                    // On error both the list and the shimmer are hidden, so the history area stays
                    // empty until refresh is pressed.
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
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
        initializeLoadingDialog()
        // The stored username only decides whether the label is set. The text shown is the
        // reseller user from the navigation arguments.
        SharedPref.getString(requireContext(), "appx_username")?.let {
            binding.tvUserName.text = "Username : ${navArgs.resellerUser}"
        }
        // The first history request is sent here, and its result is delivered through the observer
        // that setupViews registers right after.
        viewModel.getBalanceTransactionResponse(navArgs.resellerId)
        adapterHistory = AdapterBalanceAddReceive()
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.adapter = adapterHistory
        adapterHistory.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {
            viewModel.getBalanceTransactionResponse(navArgs.resellerId)
        }

        binding.bashboardBtn.setOnClickListener {
            Utility.findNavControllerSafely(this)?.navigate(R.id.action_fragmentAddBalance_to_fragmentDashboard)
        }

        binding.sendBtn.setOnClickListener {
            sendBalanceOperations()
        }
    }

    private fun sendBalanceOperations() {
        val amounts = binding.etAmount.text.toString().trim()
        val pins = binding.etPin.text.toString().trim()
        val notes = binding.etNote.text.toString().trim()
        if (amounts.isEmpty()) {
            // An empty error string marks the field without a message. Returning at once means
            // only the first empty field is flagged.
            binding.etAmount.error = ""
            return
        }
        if (pins.isEmpty()) {
            binding.etPin.error = ""
            return
        }
        val resellerId = navArgs.resellerId
        // The note may be empty and the amount is passed as the trimmed text, with no number check
        // here.
        viewModel.getBalanceTransferResponse(resellerId, amounts, notes, pins)
    }

    /**
     * Builds a receipt from a card history entry. A null entry gives rows with null values, and
     * the Date row is left out when there is no date.
     */
    private fun showInvoiceDialog(history: CardHistoryData?) {
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.setCancelable(true)
        val bindingD: LayoutInvoiceDetailsBinding = LayoutInvoiceDetailsBinding.inflate(layoutInflater)
        dialoge.setContentView(bindingD.root)
        val invoiceList = ArrayList<Invoice>()
        invoiceList.add(Invoice("Type", history?.type))
        invoiceList.add(Invoice("Operator", history?.operator))
        invoiceList.add(Invoice("SL", history?.serial))
        invoiceList.add(Invoice("PIN", history?.pin))
        invoiceList.add(Invoice("-------", "-------", false, true))
        invoiceList.add(Invoice("Amount", history?.amount))
        history?.date?.let {
            invoiceList.add(Invoice("Date", it.uppercase(Locale.getDefault())))
        }

        val adapterInvoice = AdapterInvoice(invoiceList)
        bindingD.invoiceView.adapter = adapterInvoice
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        bindingD.invoiceView.layoutManager = layoutManager
        bindingD.printBtn.setOnClickListener {
            Utility.showErrorToast(requireContext(), "This app is under development !")
            dialoge.dismiss()
        }
        bindingD.btnExit.setOnClickListener {
            dialoge.dismiss()
        }

        // Sets the size after setContentView so the dialog spans the full screen width and takes
        // only the height its content needs.
        dialoge.window!!.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        dialoge.show()

    }

    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
        // The transparent window background leaves only the loading layout visible.
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the back key cannot close it. Only dismissLoadingDialog hides it,
        // which the transfer observer calls on success with data and on error.
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }

    /**
     * Tapping a history row does nothing.
     */
    override fun onItemClicked(transaction: TransactionData, view: View) {
    }


}
