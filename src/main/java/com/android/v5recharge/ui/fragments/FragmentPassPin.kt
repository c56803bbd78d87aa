/*
 * Lets a user set a new password or PIN for the reseller named in the navigation arguments, after
 * checking each value against its confirmation field, and sends the change through the activity's
 * MainViewModel. onViewCreated takes the view model from ActivityHome and builds the loading
 * dialog, and only then does onActivityCreated subscribe to changeResellerPassPinResponse and wire
 * the buttons. A Loading state shows a non-cancelable dialog, while Success or Error hides it and
 * shows a message; Success also clears all four inputs.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.databinding.FragmentPassPinBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe

class FragmentPassPin : Fragment(R.layout.fragment_pass_pin) {
    private val binding by viewBinding(FragmentPassPinBinding::bind)
    private lateinit var loading: Dialog
    private val navArgs by navArgs<FragmentPassPinArgs>()
    lateinit var viewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // ActivityHome.
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAction()
        setupViews()
    }

    override fun onDestroyView() {
        // A loading dialog still up would outlive the view and its activity.
        loading.dismiss()
        super.onDestroyView()
    }

    private fun setupAction() {
        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle, so
        // binding and requireView can be used inside the callback.
        viewModel.changeResellerPassPinResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // A Success with null data skips the message and the clearing, but still hides
                    // the dialog below.
                    response.data?.let { universal ->
                        Utility.showSuccessMessage(requireView(), universal.message)
                        binding.etConPassword.clear()
                        binding.etPassword.clear()
                        binding.etPin.clear()
                        binding.etConfirmPin.clear()
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    // toString is called on the nullable message, so a null message is shown as
                    // the text "null".
                    Utility.showErrorMessage(requireView(), response.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }

        }
    }


    private fun setupViews() {
        // Reading navArgs here throws if the screen was opened without reseller_id or
        // reseller_username.
        binding.tvUserName.text = "Reseller : ${navArgs.resellerUsername}"
        binding.updatePassword.setOnClickListener {
            updatePasswordAction()
        }
        binding.updatePin.setOnClickListener {
            updatePinAction()
        }
        binding.bashboardBtn.setOnClickListener {
            // findNavControllerSafely may return null, and then the tap does nothing.
            Utility.findNavControllerSafely(this)?.navigate(R.id.action_fragmentPassPin_to_fragmentDashboard)
        }
    }

    private fun updatePinAction() {
        val pin = binding.etPin.text.toString().trim()
        val conPin = binding.etConfirmPin.text.toString().trim()
        // Validation stops at the first failing check, so only one field is marked per tap and
        // nothing is sent.
        if (pin.isEmpty()) {
            binding.etPin.error = ""
            return
        }
        if (conPin.isEmpty()) {
            binding.etConfirmPin.error = ""
            return
        }
        // Both values were trimmed, so " 1234" and "1234" count as a match and "1234" is what gets
        // sent.
        if (pin != conPin) {
            binding.etConfirmPin.error = ""
            binding.etConfirmPin.error = ""
            Utility.showErrorMessage(
                requireView(),
                "Pin & Confrim Password should be matched !"
            )
            return
        }
        // which_want selects what the request changes: this path sends "PIN" and the password path
        // sends "Password", with that exact casing.
        viewModel.getResellerPassPinChangeResponse(
            reseller_id = navArgs.resellerId,
            which_want = "PIN",
            value = pin
        )
    }

    private fun updatePasswordAction() {
        val password = binding.etPassword.text.toString().trim()
        val conPassword = binding.etConPassword.text.toString().trim()
        if (password.isEmpty()) {
            binding.etPassword.error = ""
            return
        }
        if (conPassword.isEmpty()) {
            binding.etConPassword.error = ""
            return
        }
        if (password != conPassword) {
            binding.etConPassword.error = ""
            binding.etConPassword.error = ""
            Utility.showErrorMessage(
                requireView(),
                "Password & Confirm Password should be matched !"
            )
            return
        }
        viewModel.getResellerPassPinChangeResponse(
            reseller_id = navArgs.resellerId,
            which_want = "Password",
            value = password
        )
    }

    /**
     * Must run before setupAction's observer can fire, because loading is lateinit and show or
     * dismiss on it would throw before this assignment.
     */
    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because it cannot be cancelled, the dialog stays up until a Success or Error arrives or
        // the view is destroyed.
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
     * A member extension, usable only inside this class, that empties the field's Editable in
     * place.
     */
    fun EditText.clear() = text.clear()
}
