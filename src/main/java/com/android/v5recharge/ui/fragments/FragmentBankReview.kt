/*
 * Shows a bank transfer request, decoded from a JSON string navigation argument, so the user can
 * confirm it, then submits it through the activity's shared view model. setupViews fills the
 * labels, reveals the pin field when the request needs a pin and wires the confirm button to
 * confirmOperations, which sends the request fields and a pin to
 * viewModel.getBankPayReviewResponse. setupActionsForViews observes the no-argument
 * getBankPayReviewResponse() through LiveEvent: Loading shows a non-cancelable dialog, Error shows
 * the message and hides the dialog, and Success opens the result screen. The binding exists only
 * between onCreateView and onDestroyView, and setupViews must run before any click or event
 * touches params or the dialog.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.bank.BankRequestResponse
import com.android.v5recharge.databinding.FragmentBankConfirmBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.liveevent.LiveEvent

class FragmentBankReview : Fragment(R.layout.fragment_bank_confirm) {
    private var _binding: FragmentBankConfirmBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private val navArgs : FragmentBankReviewArgs by navArgs()

    lateinit var params: BankRequestResponse
    private lateinit var loading: Dialog

    lateinit var viewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankConfirmBinding.inflate(inflater, container, false)
        // The cast fails unless this fragment is hosted by ActivityHome.
        viewModel = (activity as ActivityHome).viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews runs first so the dialog and params exist before the observer can deliver a
        // Loading event that shows the dialog.
        setupViews()
        setupActionsForViews()
    }

    private fun setupViews() {
        initializeLoadingDialog()
        // Gson throws on malformed JSON here, and params stays uninitialized, so later reads of it
        // would fail.
        params = Gson().fromJson(navArgs.params, BankRequestResponse::class.java)

        // Nullable text fields are set only when present, keeping the layout's text otherwise,
        // while amount, cost and commission are written with toString without a null check.
        params.bank_name?.let{
            binding.tvBank.setText(it)
        }
        params.account_holder?.let{
            binding.tvAccountName.setText(it)
        }
        params.account_no?.let{
            binding.tvAccountNo.setText(it)
        }
        binding.tvAmount.setText(params.amount.toString())
        params.branch?.let{
            binding.tvBranch.setText(it)
        }
        binding.tvCost.setText(params.cost.toString())
        binding.tvComission.setText(params.commission.toString())

        // The pin field is only ever made visible here, never hidden, so it keeps its layout
        // visibility when no pin is required.
        if(params.pin_required){
            binding.etPin.setVisibility(View.VISIBLE)
        }

        binding.confirmBtn.setOnClickListener { confirmOperations() }

    }

    private fun confirmOperations() {
        // Trimmed, so a pin of only spaces counts as empty and is rejected when a pin is required.
        var pin : String = binding.etPin.text.toString().trim()

        if(params.pin_required){
            if (pin.isEmpty()){
                binding.etPin.setError("")
                Utility.showErrorMessage(requireView(), "Enter pin to confirm payment !")
                return
            }
        }else{
            // No pin asked for: the stored one is sent instead
            pin = SharedPref.getString(requireContext(), "appx_pin")
        }

        // Only starts the request; its outcome arrives later through the observer set up in
        // setupActionsForViews.
        viewModel.getBankPayReviewResponse(params.bank_name, params.account_no, params.account_holder, params.branch,params.amount, params.remark,pin)

    }

    private fun setupActionsForViews() {
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed and
        // binding is cleared.
        LiveEvent(viewModel.getBankPayReviewResponse(), viewLifecycleOwner, EventSource.EventObserver{event ->
            when(event){
                is Resource.Success -> {
                    // Success with null data skips navigation and only dismisses the dialog.
                    event.data?.let{
                        val action = FragmentBankReviewDirections.actionFragmentBankConfirmToFragmentResult(1, it.message, "bank", "999")
                        // When no NavController is found this returns null and no navigation
                        // happens.
                        Utility.findNavControllerSafely(this)?.navigate(action)
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error ->{
                    Utility.showErrorMessage(requireView(), event.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        })
    }

    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
        // The !! throws if the dialog has no window.
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press cannot close it, so only a Success or Error event dismisses it.
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
