/*
 * Shows the user's profile as a list of label and value rows and lets the user update profile
 * details, password and PIN. onViewCreated takes the view model from the host ActivityHome and
 * builds a loading dialog. onActivityCreated then subscribes to four response streams before
 * setupViews hides the sections and requests the profile. Each stream shows the dialog on Loading
 * and dismisses it on Success or Error. profileData is set only by a successful profile load, and
 * the update buttons sit in sections that stay hidden until then.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.data.models.profile.ProfileData
import com.android.v5recharge.databinding.FragmentProfileBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Timer

class FragmentProfile : Fragment(R.layout.fragment_profile) {

    /**
     * Binding is tied to the view lifecycle through the delegate, so it is only usable between
     * view creation and destruction.
     */
    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * One dialog is shared by all four response streams; it must be built in onViewCreated before
     * any stream can emit.
     */
    private lateinit var loading: Dialog
    /**
     * Comes from the host activity, so the responses observed here are the activity's, not this
     * fragment's.
     */
    lateinit var viewModel: MainViewModel
    lateinit var profileData: ProfileData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host to be ActivityHome; any other host makes this cast throw.
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()
    }

    private var timer: Timer? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered first so the profile request made in setupViews already has a
        // listener for its Loading and result states.
        setupAction()
        setupViews()
    }

    private fun setupAction() {
        LiveEvent(viewModel.profileResponse, viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // A Success without data leaves the list unchanged but still reveals the
                    // sections.
                    response.data?.let {
                        profileData = it.data
                        showProfileData(profileData)
                    }
                    binding.profileInfoList.visibility = View.VISIBLE
                    binding.updateProfileLayout.visibility = View.VISIBLE
                    binding.updatePasswordLayout.visibility = View.VISIBLE
                    binding.updatePinLayout.visibility = View.VISIBLE
                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    // On failure all four sections are hidden again, so no update can run without
                    // loaded profile data.
                    Utility.showErrorMessage(requireView(), response.message.toString())
                    binding.profileInfoList.visibility = View.GONE
                    binding.updateProfileLayout.visibility = View.GONE
                    binding.updatePasswordLayout.visibility = View.GONE
                    binding.updatePinLayout.visibility = View.GONE
                    dismissLoadingDialog()
                }

                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }

        LiveEvent(viewModel.updateProfileResponse, viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    if (response.data != null) {
                        // Re-fetching the profile refreshes the list with the saved values before
                        // the input fields are cleared.
                        viewModel.getProfileResponse()
                        binding.etEmail.setText("")
                        binding.etName.setText("")
                        binding.etPhone.setText("")
                    }
                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), response.message.toString())

                    dismissLoadingDialog()
                }

                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }

        LiveEvent(viewModel.updatePasswordResponse, viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    if (response.data != null) {
                        viewModel.getProfileResponse()
                        binding.etOldPass.setText("")
                        binding.etNewPassword.setText("")
                        (activity as ActivityHome).setResetMode(2)
                        viewModel.getLogoutResponse()
                    }
                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), response.message.toString())
                    dismissLoadingDialog()
                }

                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }

        LiveEvent(viewModel.updatePinResponse, viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    if (response.data != null) {
                        viewModel.getProfileResponse()
                        binding.etNewPin.setText("")
                        binding.etOldPin.setText("")
                        (activity as ActivityHome).setResetMode(3)
                        viewModel.getLogoutResponse()
                    }
                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), response.message.toString())
                    dismissLoadingDialog()
                }

                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }
    }

    /**
     * Builds eight fixed rows in display order; a null profile still yields all eight rows, with
     * null values.
     */
    private fun showProfileData(data: ProfileData?) {
        val list = mutableListOf<Invoice>()
        list.add(Invoice("Username", data?.username))
        list.add(Invoice("Name", data?.name))
        list.add(Invoice("Mobile No", data?.mobile))
        list.add(Invoice("Email", data?.email))
        list.add(Invoice("Main Balance", data?.balance))
        list.add(Invoice("Stock Balance", data?.stock_balance))
        list.add(Invoice("Reseller Limit", data?.reseller_limit))
        list.add(Invoice("Total Reseller", data?.total_reseller))

        // A new adapter and layout manager are set on every successful load, which replaces the
        // previous rows.
        val profileAdapter = AdapterInvoice(list)
        binding.profileInfoList.apply {
            adapter = profileAdapter
            layoutManager = LinearLayoutManager(requireContext()).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
        }
    }

    private fun updatePasswordAction() {

        // Whitespace-only input counts as empty because of trim; an empty error string still shows
        // the field's error indicator.
        if (binding.etOldPass.text.toString().trim().isEmpty()) {
            binding.etOldPass.error = ""
            return
        }
        if (binding.etNewPassword.text.toString().trim().isEmpty()) {
            binding.etNewPassword.error = ""
            return
        }

        // Only runs after both fields pass; it relies on profileData having been set by a
        // successful load.
        viewModel.getUpdatePasswordResponse(
            profileData.id, binding.etOldPass.text.toString().trim(),
            binding.etNewPassword.text.toString().trim()
        )
    }

    private fun updateProfileAction() {
        // Sends new name, phone and email together with the stored mobile and email. New fields
        // are not validated, so blanks go as empty strings, and a null stored email is sent as an
        // empty string.
        viewModel.getProfileUpdateResponse(
            profileData.id,
            binding.etName.text.toString().trim(),
            binding.etPhone.text.toString().trim(),
            profileData.mobile,
            binding.etEmail.text.toString().trim(),
            profileData.email ?: ""
        )
    }

    private fun setupViews() {
        // Sections start hidden and only the profile Success branch reveals them.
        binding.profileInfoList.visibility = View.GONE
        binding.updateProfileLayout.visibility = View.GONE
        binding.updatePasswordLayout.visibility = View.GONE
        binding.updatePinLayout.visibility = View.GONE
        viewModel.getProfileResponse()

        binding.updateProfile.setOnClickListener {
            updateProfileAction()
        }
        binding.updatePassword.setOnClickListener {
            updatePasswordAction()
        }
        binding.updatePin.setOnClickListener {
            updatePinAction()
        }
    }

    /**
     * Same two-step check as the password flow, old PIN first, so only one field is flagged per
     * press.
     */
    private fun updatePinAction() {
        if (binding.etOldPin.text.toString().trim().isEmpty()) {
            binding.etOldPin.error = ""
            return
        }
        if (binding.etNewPin.text.toString().trim().isEmpty()) {
            binding.etNewPin.error = ""
            return
        }

        viewModel.getUpdatePinResponse(
            profileData.id, binding.etOldPin.text.toString().trim(),
            binding.etNewPin.text.toString().trim()
        )
    }

    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
        // The window is requested from a freshly built Dialog; a transparent background leaves
        // only the loading layout visible.
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only a Success or Error branch closes it.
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
