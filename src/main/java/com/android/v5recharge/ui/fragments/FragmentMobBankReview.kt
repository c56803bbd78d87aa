/*
 * Shows a mobile-bank request for confirmation and then submits it. The navigation argument is a
 * JSON string that setupViews parses into RequestMbankResponse and copies into the text views. The
 * confirm button chooses a PIN and calls the MainViewModel taken from the hosting activity. The
 * view model's mbankReviewResponse stream then drives the loading dialog, the error messages and
 * the move to the result screen. Both params and the loading dialog must be set before the
 * observer or the click handler runs.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.mbank.MbankReviewResponse
import com.android.v5recharge.data.models.mbank.RequestMbankResponse
import com.android.v5recharge.databinding.FragmentMbankReviewBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe

class FragmentMobBankReview : Fragment(R.layout.fragment_mbank_review) {
    private val binding : FragmentMbankReviewBinding by viewBinding(FragmentMbankReviewBinding::bind)
    private val navArgs by navArgs<FragmentMobBankReviewArgs>()
    private lateinit var loading: Dialog
    lateinit var viewModel: MainViewModel
    lateinit var params: RequestMbankResponse

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast assumes the host is ActivityHome; under any other activity it throws
        // ClassCastException.
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews runs before the observer is registered, so params is already assigned when a
        // Success handler reads params.service.
        setupViews()
        setUpViewsForAction()
    }

    private fun setUpViewsForAction() {
        viewModel.mbankReviewResponse.observe(viewLifecycleOwner){
            // Loading shows the dialog. Error shows the message and hides the dialog. Success with
            // a body navigates to the result screen with status 1, the server message, the type
            // "mbank" and the request's service.
            when (it) {
                is Resource.Success -> {
                    val response: MbankReviewResponse? = it.data
                    if (response != null) {
                        val action = FragmentMobBankReviewDirections
                            .actionFragmentMobBankReviewToFragmentResult(
                                1,
                                response.message,
                                "mbank",
                                params.service
                            )
                        findNavController().navigate(action)
                    }

                    // The dialog is dismissed on every Success, including one with a null body, in
                    // which case the screen stays as it is.
                    dismissLoadingDialog()
                }
                is Resource.Loading -> showLoadingDialog()
                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), it.message.toString())
                    dismissLoadingDialog()
                }
            }
        }
    }

    private fun setupViews() {
        initializeLoadingDialog()
        // Fields missing from the JSON stay null after parsing, which is why each view update
        // below is guarded by a null check.
        params = Gson().fromJson(navArgs.params, RequestMbankResponse :: class.java)
        params?.let {request ->
            try {
                request.number?.let {text-> binding.tvNumber.text = text }
                request.amount?.let {text-> binding.tvAmount.text = text.toString() }
                request.service_name?.let {text-> binding.tvMbank.text = text }
                request.type_name?.let {text-> binding.tvType.text = text }
                request.cost?.let {text-> binding.tvCost.text = text }
                request.commission?.let {text-> binding.tvCommission.text = text }

                // The PIN field is shown only when the request requires a PIN; the click handler
                // checks the same flag.
                if (params.pin_required) {
                    binding.etPin.visibility = View.VISIBLE
                } else {
                    binding.etPin.visibility = View.GONE
                }

            }catch (t :Throwable){
                t.printStackTrace()
            }
        }

        // When a PIN is required, an empty trimmed entry stops here with an error. When none is
        // required, the value stored under "appx_pin" is sent instead and any typed text is
        // ignored.
        binding.confirmBtn.setOnClickListener {
            val pin = binding.etPin.text.toString().trim()
            val appPin : String
            if (params.pin_required) {
                if (pin.isEmpty()) {
                    Utility.showErrorMessage(requireView(), "Enter pin to confirm payment !")
                    return@setOnClickListener
                } else {
                    appPin = pin
                }
            } else {
                appPin = SharedPref.getString(requireContext(), "appx_pin")
            }


            params.let {
                // The result arrives later through mbankReviewResponse, which is observed in
                // setUpViewsForAction.
                viewModel.getMbankReviewResponse(appPin, it.number, it.amount, it.service, it.type)
            }


        }
    }



    private fun initializeLoadingDialog() {
        // Each call creates a new dialog and replaces the one held in loading.
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // requestWindowFeature has to be called before setContentView, otherwise Android throws.
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses cannot close the dialog, so only dismissLoadingDialog removes it.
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
