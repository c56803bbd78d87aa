/*
 * Shows a recharge request, decoded from a JSON navigation argument, for the user to review and
 * asks for a PIN when the request needs one. It sends the recharge through the activity's shared
 * MainViewModel. The view model is fetched in onViewCreated before onActivityCreated registers the
 * observer and fills the views, because both steps use it. The outcome comes back through the
 * observed event: loading shows a modal dialog, success opens the result screen and an error shows
 * a message.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.recharge.RechargeRequestResponse
import com.android.v5recharge.databinding.FragmentRechargeReviewBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe

class FragmentRechargeReview: Fragment(R.layout.fragment_recharge_review) {

    lateinit var viewModel: MainViewModel
    private val navArgs by navArgs<FragmentRechargeReviewArgs>()
    private val binding by viewBinding(FragmentRechargeReviewBinding::bind)
    private lateinit var loading: Dialog
    /**
     * Kept in a field so the success handler can still read the service after the request has been
     * sent.
     */
    private var params: RechargeRequestResponse? = null
    private var isPinRequired = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //get_viewmodel_instance
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //setup_clicks
        setupActionForViews()
        //setup_views
        setupViews()
    }

    private fun setupViews()
    {
        try {
            // A parse failure lands in the catch, which leaves the labels empty and confirmBtn
            // without a listener. A literal JSON null gives null params, so the block is skipped.
            params = Gson().fromJson(navArgs.attributes, RechargeRequestResponse::class.java)
            params?.let {
                binding.tvNumber.text = it.number
                binding.tvAmount.text = it.amount.toString()
                binding.tvOperator.text = it.operator_name
                binding.tvType.text = it.type_name
                binding.tvCost.text = it.cost.toString()
                binding.tvCommission.text = it.commission.toString()

                if (it.pin_required) {
                    //show_pin_box
                    isPinRequired = true
                    binding.etPin.visibility = View.VISIBLE
                } else {
                    //hide_pin_box
                    isPinRequired = false
                    binding.etPin.visibility = View.GONE
                }

                // The listener reads the params field when it is clicked, not the local value that
                // existed when the listener was set.
                binding.confirmBtn.setOnClickListener {params?.let { request -> rechargeOperation(request) } }
            }
        }
        catch (exception: Exception)
        {
            exception.printStackTrace()
        }
    }

    private fun rechargeOperation(params: RechargeRequestResponse)
    {
        var pin : String
        // If a PIN is required, a blank entry after trimming stops here with an error. Otherwise
        // the PIN stored in shared preferences under "appx_pin" is sent.
        if (params.pin_required)
        {
            pin = binding.etPin.text.toString().trim()
            if (pin.isEmpty()) {
                binding.etPin.error = ""
                Utility.showErrorMessage(requireView(), "Please enter pin to confirm transaction !")
                return
            }
        }
        else
            pin = SharedPref.getString(requireContext(), "appx_pin")

        // Only starts the request; the result reaches the observer registered in
        // setupActionForViews.
        viewModel.getRechargeReviewResponse(
            params.number,params.amount,params.service,params.operator,params.type,pin
        )
    }

    private fun setupActionForViews() {

        viewModel.getRechargeReviewResponse().observe(viewLifecycleOwner){

            when(it){
                is Resource.Loading -> showLoadingDialog()
                is Resource.Success->{
                    // A success with null data skips navigation but still closes the dialog; the
                    // service falls back to "" when params is null.
                    it.data?.let {

                        Utility.findNavControllerSafely(this@FragmentRechargeReview)
                            ?.navigate(
                                FragmentRechargeReviewDirections.actionFragmentRechargeReviewToFragmentResult(
                                    1, it.message, "flexi", params?.service ?: ""))
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error->{
                    Utility.showErrorMessage(requireView(),it.message.toString())
                    dismissLoadingDialog()
                }
            }
        }
    }

    private fun initializeLoadingDialog() {
        // Built once for each view, with no title and no cancel, so the user can't dismiss it
        // while a request is running. requestWindowFeature must run before setContentView.
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }
}
