/*
 * Runs the dashboard screen. It borrows the view model from the hosting ActivityHome, asks it for
 * the notice and the reseller services, and asks for the balance on each tap, then draws each
 * Resource state into the bound views. onViewCreated must run before onActivityCreated, and
 * setUpViews must create serviceAdapter before setUpActionForViews registers the observer that
 * fills it. Tapping a service tile opens a popup whose send, history and package buttons pick a
 * destination from the service's type string, passing the service as Gson JSON or its serviceid.
 * noticeText is shared state: the notice observer writes it and showNoticeDialog reads it.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.android.v5recharge.R
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.databinding.ErrorLayoutBinding
import com.android.v5recharge.databinding.FragmentDashboardBinding
import com.android.v5recharge.databinding.LayoutNoticePopupBinding
import com.android.v5recharge.databinding.LayoutResetPopupBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.DashMenuAdapter
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

/**
 * Serves as DashMenuAdapter's click listener, so tile taps arrive in onItemClicked.
 */
class FragmentDashboard : Fragment(R.layout.fragment_dashboard),
    DashMenuAdapter.OnItemClickListener {

    //user name
    lateinit var userName: String

    //view model
    lateinit var viewModel: MainViewModel

    //view bindings and adapter
    private val binding by viewBinding(FragmentDashboardBinding::bind)
    /**
     * Binds ErrorLayoutBinding against this fragment's root view, so errorMessage and retryBtn are
     * looked up inside fragment_dashboard, next to binding.errorLayout, which toggles their
     * visibility.
     */
    private val errorBinding by viewBinding(ErrorLayoutBinding::bind)
    /**
     * Assigned in setUpViews; the servicesResponse observer calls updateList on it, so the
     * observer must be registered after that assignment or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceAdapter: DashMenuAdapter

    /**
     * Last notice received; while it is empty, showNoticeDialog returns without opening anything.
     */
    private var noticeText = ""

    //on view created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException under any other host activity; the view model is the
        // activity's instance, not one scoped to this fragment.
        viewModel = (activity as ActivityHome).viewModel
        // Reads the stored username under the key "appx_username".
        userName = SharedPref.getString(activity, "appx_username")
    }

    //on activity created
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: setUpViews creates serviceAdapter and fires the first requests, then
        // setUpActionForViews attaches the observers that use them.
        setUpViews()
        setUpActionForViews()
    }

    private fun setUpActionForViews() {
        // Each LiveEvent is tied to viewLifecycleOwner, so the callback goes away with the
        // fragment's view rather than with the fragment itself.
        LiveEvent(viewModel.noticeResponse, viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Only a non-null notice is applied; a Success without data or notice leaves
                    // both the text and noticeText as they were.
                    it.data?.notice?.let { notice ->
                        binding.noticeTextView.text = notice
                        // Selecting the TextView is what lets a marquee ellipsize scroll, if the
                        // layout sets one.
                        binding.noticeTextView.isSelected = true
                        noticeText = notice
                    }
                }
                is Resource.Error -> {
                    // Error and Loading show the app name instead, but noticeText keeps its
                    // earlier value, so the dialog can still open with the previous notice.
                    binding.noticeTextView.text = resources.getString(R.string.app_name)
                }
                is Resource.Loading -> {
                    binding.noticeTextView.text = resources.getString(R.string.app_name)
                }
            }
        }

        LiveEvent(viewModel.balanceResponse, viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // With a null balance the button keeps whatever text Loading set, normally the
                    // empty string.
                    it.data?.balance?.let { balance ->
                        binding.btnBalance.text = balance
                    }
                    binding.balanceProgress.visibility = View.GONE
                }
                is Resource.Error -> {
                    binding.balanceProgress.visibility = View.GONE
                    binding.btnBalance.text = "ERROR."
                }
                is Resource.Loading -> {
                    // Loading shows the spinner and clears the button text until Success or Error
                    // replaces it.
                    binding.balanceProgress.visibility = View.VISIBLE
                    binding.btnBalance.text = ""
                }
            }
        }

        LiveEvent(viewModel.servicesResponse, viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // With null data nothing here runs, so the shimmer stays as Loading left it.
                    if (it.data != null) {
                        serviceAdapter.updateList(it.data.service_list)
                        // Called with the default status false, so the message is passed but not
                        // shown; this call stops the shimmer and shows the grid.
                        showErrorView(it.data.message)
                    }

                }
                is Resource.Error -> {
                    // toString turns a null error message into the text "null" in the error panel.
                    showErrorView(it.message.toString(), true)
                }
                is Resource.Loading -> {
                    binding.shimmerView.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                }
            }
        }
    }

    /**
     * Every call stops the shimmer; status picks the panel. Example: Error("timeout") gives status
     * true, so errorLayout is visible, the grid is gone and errorMessage reads "timeout".
     */
    private fun showErrorView(message: String?, status: Boolean = false) {
        binding.shimmerView.apply {
            visibility = View.GONE
            stopShimmer()
        }

        if (status) {
            binding.errorLayout.visibility = View.VISIBLE
            binding.itemListView.visibility = View.GONE
            errorBinding.errorMessage.text = message
        } else {
            binding.errorLayout.visibility = View.GONE
            binding.itemListView.visibility = View.VISIBLE
        }
    }

    private fun setUpViews() {
        // Runs on each view creation; the balance is not fetched here, only when btnBalance is
        // tapped.
        viewModel.getNoticeResponse()
        viewModel.getResellerServices()

        binding.apply {
            btnBalance.setOnClickListener {
                viewModel.getBalanceResponse()
            }
        }

        serviceAdapter = DashMenuAdapter()

        binding.itemListView.apply {
            // Three tiles per row.
            layoutManager = GridLayoutManager(activity, 3)
            adapter = serviceAdapter
        }.also {
            // Here this is the fragment, because also's lambda has no receiver and this call sits
            // outside any apply block.
            serviceAdapter.setOnItemClickListener(this)
        }

        // Retry only requests the services again; the error panel stays visible until a later
        // Success or Error reaches showErrorView.
        errorBinding.retryBtn.setOnClickListener {
            viewModel.getResellerServices()
        }

        binding.apply {
            noticeBtn.setOnClickListener {
                showNoticeDialog()
            }
            // The notice button and the scrolling notice text open the same dialog.
            noticeTextView.setOnClickListener {
                showNoticeDialog()
            }

            resetBtn.setOnClickListener {
                showResetDialog()
            }
            commonHistory.setOnClickListener {
                commonHistoryOpearions()
            }

            myProfile.setOnClickListener {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(FragmentDashboardDirections.actionFragmentDashboardToFragmentProfile())
            }

            btnReceiveBalance.setOnClickListener {

                // The receive and transfer buttons go to the same destination and differ only in
                // their three arguments.
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentTransactionHistory(
                        "receive",
                        false,
                        "Receive List"
                    )
                )
            }

            btnBalanceTransfer.setOnClickListener {

                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentTransactionHistory(
                        "transfer",
                        true,
                        "Transfer List"
                    )
                )
            }
            myMyRate.setOnClickListener {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(R.id.action_fragmentDashboard_to_fragmentMyRate)
            }
            btnResellerList.setOnClickListener {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(R.id.action_fragmentDashboard_to_fragmentResellerList)
            }
            btnDevice.setOnClickListener {
                // Reads the username again from SharedPref at tap time; this local hides the field
                // of the same name.
                val userName = SharedPref.getString(requireContext(), "appx_username")
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentDeviceList(
                        "",
                        userName,
                        true
                    )
                )
            }
        }
    }

    private fun commonHistoryOpearions() {
        // An empty query opens common history unfiltered; showSearchDialog sends its typed query
        // to the same action.
        Utility.findNavControllerSafely(
            this@FragmentDashboard
        )?.navigate(
            FragmentDashboardDirections.actionFragmentDashboardToFragmentCommonHistory("")
        )
    }

    override fun onResume() {
        super.onResume()
    }

    //show search dialog
    private fun showSearchDialog() {

        // Shows a short toast, then builds a search popup from layout_search_popup.
        Toast.makeText(requireContext(), "CLicked", Toast.LENGTH_SHORT).show()

        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        // window!! throws if the dialog has no window; the transparent background lets the
        // layout's own shape show.
        dialoge.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialoge.setCancelable(true)
        dialoge.setContentView(R.layout.layout_search_popup)
        val etQuery = dialoge.findViewById<TextView>(R.id.et_query)
        val exitBtn = dialoge.findViewById<Button>(R.id.exit_btn)
        val srcBtn = dialoge.findViewById<Button>(R.id.search_btn)
        exitBtn.setOnClickListener {
            dialoge.dismiss()
        }
        srcBtn.setOnClickListener {
            val query = etQuery.text.toString().trim()
            // Example: input of three spaces trims to "", so the field shows an error and the
            // dialog stays open.
            if (query.isEmpty()) {
                etQuery.error = "Please enter your query"
                return@setOnClickListener
            } else {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentCommonHistory(
                        query
                    )
                )
                dialoge.dismiss()
            }
        }
        dialoge.show()
    }

    //on item click interface
    override fun onItemClicked(service: ServiceX, pos: Int) {
        // The position is not used; only the service decides the popup.
        showActionDialoge(service)
    }

    private fun showActionDialoge(item: ServiceX) {
        val dialoge = Dialog(requireActivity())
        dialoge.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialoge.setCancelable(true)
        dialoge.setContentView(R.layout.dashboard_item_popup)
        val nameOfService = dialoge.findViewById<TextView>(R.id.nameOfService)
        val sendBtn = dialoge.findViewById<LinearLayout>(R.id.sendBtn)
        val histBtn = dialoge.findViewById<LinearLayout>(R.id.historyBtn)
        val packageBtn = dialoge.findViewById<LinearLayout>(R.id.packageBtn)

        item.service_name?.let { nameOfService.text = it }

        // Hides the package button for these four types; for any other type it stays visible, but
        // its listener acts only for "flexi".
        if (item.type == "mbank" || item.type == "bank" || item.type == "billpay" ||
            item.type == "card"
        ) {
            packageBtn.visibility = View.GONE
        }

        // The send and package actions pass the whole ServiceX as a JSON string, so the receiving
        // screen must parse it back into the same shape.
        val gson = Gson()

        // An unmatched type navigates nowhere; the dialog is still dismissed.
        sendBtn.setOnClickListener {
            if (item.type == "mbank") {
                val serviceJson = gson.toJson(item)
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections
                        .actionFragmentDashboardToFragmentMobBankRequest(serviceJson)
                )
            } else if (item.type == "bank") {
                val serviceJson = gson.toJson(item)
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections
                        .actionFragmentDashboardToFragmentBank(serviceJson)
                )
            } else if (item.type == "billpay") {
                val serviceJson = gson.toJson(item)
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections
                        .actionFragmentDashboardToFragmentBillPayRequest(serviceJson)
                )
            } else if (item.type == "flexi") {
                val serviceJson = gson.toJson(item)
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentRechargeRequest(
                        serviceJson
                    )
                )
            } else if (item.type == "card") {
                val serviceJson = gson.toJson(item)
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentCardRequest(
                        serviceJson
                    )
                )
            }
            dialoge.dismiss()
        }
        histBtn.setOnClickListener {
            // mbank, flexi and card history get item.serviceid; bank and billpay history take no
            // argument.
            if (item.type == "mbank") {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentMobBankHistory(
                        item.serviceid
                    )
                )
            } else if (item.type == "bank") {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentBankHistory()
                )
            } else if (item.type == "billpay") {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentBillPayHistories()
                )
            } else if (item.type == "flexi") {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentRechargeHistory(
                        item.serviceid
                    )
                )
            } else if (item.type == "card") {
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentCardHistory(
                        item.serviceid
                    )
                )
            }
            dialoge.dismiss()
        }
        packageBtn.setOnClickListener {
            if (item.type == "flexi") {
                val serviceJson = gson.toJson(item)
                Utility.findNavControllerSafely(
                    this@FragmentDashboard
                )?.navigate(
                    FragmentDashboardDirections.actionFragmentDashboardToFragmentPackage(serviceJson)
                )
            }
            dialoge.dismiss()
        }
        dialoge.show()
    }


    private fun showNoticeDialog() {
        // Nothing happens until a notice has arrived.
        if (noticeText.isEmpty())
            return

        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Stretches the dialog window to the full screen in both directions.
        dialoge.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialoge.setCancelable(true)

        // Inflating with the dialog's own inflater applies the dialog's theme to the popup views.
        val pb = LayoutNoticePopupBinding.inflate(dialoge.layoutInflater)
        dialoge.setContentView(pb.root)

        pb.apply {
            tvNotice.text = noticeText
            exitBtn.setOnClickListener {
                dialoge.dismiss()
            }
        }
        dialoge.show()
    }

    private fun showResetDialog() {
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        dialoge.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialoge.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialoge.setCancelable(true)

        val pb = LayoutResetPopupBinding.inflate(dialoge.layoutInflater)
        dialoge.setContentView(pb.root)

        pb.apply {
            exitBtn.setOnClickListener {
                dialoge.dismiss()
            }
            resetBtn.setOnClickListener {
                (activity as ActivityHome).resetEveryThing(1)
                dialoge.dismiss()
            }
        }
        dialoge.show()
    }
}
