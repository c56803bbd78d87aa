/*
 * Shows a card check result that arrives as JSON, lets the user confirm it, and passes the
 * server's review reply on to the preview screen as JSON. onViewCreated sets up the shared view
 * model and the loading dialog. onActivityCreated then uses both: it starts observing the review
 * response and fills the views. The confirm button sends the parsed fields to the view model. The
 * observer shows the loading dialog while the request is loading, then closes it and either
 * navigates or shows an error.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.card.CardCheckResponse
import com.android.v5recharge.databinding.FragmentCardConfirmBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

class FragmentCardReview : Fragment(
    R.layout.fragment_card_confirm
) {
  lateinit var viewModel: MainViewModel
  private val navArgs: FragmentCardReviewArgs by navArgs()
  private val binding by viewBinding(FragmentCardConfirmBinding::bind)
  /**
   * Stays null if the JSON in navArgs cannot be parsed, and in that case confirming sends nothing.
   */
  private var params: CardCheckResponse? = null
  private var isPinRequired = false

  private lateinit var loading: Dialog

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The host must be ActivityHome, so this fragment shares that activity's view model;
    // setupActionForViews later reads it.
    viewModel = (activity as ActivityHome).viewModel
    initializeLoadingDialog()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setupActionForViews()
    setupViews()
  }

  private fun setupViews() {
    try {
      // If parsing throws, the exception is only printed and the text views stay empty, but the
      // confirm listener below is still attached because it sits outside the try.
      params = Gson().fromJson(
          navArgs.params,
          CardCheckResponse::class.java
      )
      // fill all views
      if (params != null) {
        binding.tvAmount.setText(params?.price.toString())
        binding.tvOperator.setText(params?.operator)
        binding.tvCost.setText(params?.total_cost.toString())
        binding.tvCommission.setText(params?.commission.toString())
        binding.tvMessage.setText(params?.message.toString())
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    binding.confirmBtn.setOnClickListener {
      cardReviewOperation()
    }
  }

  private fun cardReviewOperation() {
    // apply on a null-safe receiver skips the request when parsing failed, so the user gets no
    // feedback.
    params?.apply {
      viewModel.getCardReviewResponse(
          type,
          type_name,
          operator_id,
          operator,
          price
      )
    }
  }

  private fun setupActionForViews() {
    LiveEvent(viewModel.cardReviewResponse, viewLifecycleOwner) { res ->
      when (res) {
        is Resource.Success -> {
          // A Success with null data skips navigation and only closes the dialog. The server
          // message is shown through showErrorMessage even on success.
          res.data?.let { data ->
            Utility.showErrorMessage(requireView(), data.message)
            // The reply is turned back into JSON because the next screen's argument is a single
            // String.
            val json = Gson().toJson(data)
            Utility.findNavControllerSafely(this)?.navigate(
                FragmentCardReviewDirections.actionFragmentCardReviewToFragmentCardPreview(
                    json
                )
            )
          }
          dismissLoadingDialog()
        }
        is Resource.Error -> {
          Utility.showErrorMessage(requireView(), res.message.toString())
          dismissLoadingDialog()
        }
        is Resource.Loading -> {
          showLoadingDialog()
        }
      }
    }
  }

  private fun initializeLoadingDialog() {
    loading = Dialog(
        requireActivity()
    )
    loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Because the dialog cannot be cancelled, only a Success or Error result from the observer
    // closes it.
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
