/*
 * Shows a review screen for a bill payment described by a JSON string passed as a navigation
 * argument, and submits it once confirmed. onViewCreated takes the shared MainViewModel from the
 * hosting ActivityHome, then onActivityCreated fills the views from the parsed request and
 * subscribes to billPayReviewResponse. A confirm click chooses a pin and calls
 * viewModel.getBillPayReviewResponse. The response comes back through the observed Resource
 * states, which show or dismiss the loading dialog, show an error, or navigate to the result
 * screen.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.billpay.BillPayRequestResponse
import com.android.v5recharge.databinding.FragmentBillpayReviewBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

class FragmentBillPayReview : Fragment(R.layout.fragment_billpay_review) {
    private lateinit var loading: Dialog
    private val binding by viewBinding(FragmentBillpayReviewBinding::bind)
    private val navArgs by navArgs<FragmentBillPayReviewArgs>()
    lateinit var viewModel: MainViewModel
    lateinit var params: BillPayRequestResponse
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the fragment to be hosted by ActivityHome; any other host throws
        // ClassCastException here.
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()
    }

    /**
     * This runs after onViewCreated, so viewModel and binding are already available to setupViews
     * and setupActionsForViews.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        setupActionsForViews()
    }

    private fun setupViews() {
        initializeLoadingDialog()

        // params is lateinit and is set only here, so confirmOperations relies on setupViews
        // having run first.
        params = Gson().fromJson<BillPayRequestResponse>(
            navArgs.params,
            BillPayRequestResponse::class.java
        )
        binding.tvBank.text = navArgs.serviceName
        // Nullable fields update their views only when present; otherwise the layout's own text
        // stays.
        params.account_holder?.let {
            binding.tvAccountName.text = it
        }
        params.account_no?.let {
            binding.tvAccountNo.text = it
        }
        binding.tvAmount.text = params.amount.toString()
        params.area?.let {
            binding.tvArea.text = it
        }
        binding.tvCost.text = params.cost.toString()
        binding.tvComission.text = params.commission.toString()
        // The pin field becomes visible only when a pin is required, which matches the check in
        // confirmOperations.
        if (params.pin_required) {
            binding.etPin.visibility = View.VISIBLE
        }
        binding.btnConfirm.setOnClickListener {
            confirmOperations()
        }
    }

    /**
     * Chooses the pin and fires the request; the outcome does not return here but arrives through
     * billPayReviewResponse.
     */
    private fun confirmOperations() {
        var pin: String
        val pinStr = binding.etPin.text.toString().trim()
        if (params.pin_required) {
            // An empty or whitespace-only pin stops the request before the view model is called.
            if (pinStr.isEmpty()) {
                binding.etPin.error = ""
                Utility.showErrorMessage(requireView(), "Enter pin to confirm payment !")
                return
            } else {
                pin = pinStr
            }
        } else {
            // Without a pin field the stored pin is used
            pin = SharedPref.getString(requireContext(), "appx_pin")
        }

        viewModel.getBillPayReviewResponse(
            serviceType = navArgs.serviceName,
            account_no = params.account_no,
            account_holder = params.account_holder,
            area = params.area,
            amount = params.amount,
            remark = params.remark,
            authpin = pin
        )
    }


    private fun setupActionsForViews() {
        // The observer is tied to viewLifecycleOwner, so updates reach it only while this
        // fragment's view exists.
        LiveEvent(viewModel.billPayReviewResponse, viewLifecycleOwner, EventSource.EventObserver {
            when (it) {
                is Resource.Success -> {
                    // A Success carrying null data skips navigation and only dismisses the dialog.
                    it.data?.let { response ->
                        val message = response.message
                        val action =
                            FragmentBillPayReviewDirections.actionFragmentBillPayReviewToFragmentResult(
                                1,
                                message,
                                "billpay",
                                "999"
                            )
                        // findNavControllerSafely may return null, and in that case the navigate
                        // call is skipped.
                        Utility.findNavControllerSafely(this@FragmentBillPayReview)
                            ?.navigate(
                                action
                            )
                    }

                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), it.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        })
    }

    private fun initializeLoadingDialog() {
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        loading = Dialog(requireActivity())
        loading.run {
            // The transparent background leaves only the loading_layout content visible.
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // requestWindowFeature must be called before setContentView, or Android throws an
            // AndroidRuntimeException.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The user cannot cancel the dialog, so it closes only through dismissLoadingDialog on
            // Success or Error.
            setCancelable(false)
            setContentView(R.layout.loading_layout)
        }
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }
}
