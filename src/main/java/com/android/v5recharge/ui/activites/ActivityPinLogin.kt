/*
 * Lets the user unlock the app with a PIN, using a username, password and session read from
 * SharedPref. onCreate builds PinLoginViewModel through its factory and attaches LiveData
 * observers in actionOperation before asking for branding. The submit button sends the PIN through
 * signInOperations. On login success the activity saves the token and login state and moves to
 * ActivityHome. Both observers share one loading dialog.
 */
package com.android.v5recharge.ui.activites

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.android.v5recharge.R
import com.android.v5recharge.databinding.ActivityPinVerifyBinding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.provider.PinLoginViewModelProviderFactory
import com.android.v5recharge.repository.viewmodels.PinLoginViewModel
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

class ActivityPinLogin : AppCompatActivity() {

    private lateinit var binding: ActivityPinVerifyBinding

    /**
     * Built in onCreate from a PinLoginViewModelProviderFactory wrapping an AppRepository, so the
     * ViewModel outlives configuration changes.
     */
    lateinit var viewModel: PinLoginViewModel
    private lateinit var loading: Dialog
    private lateinit var username: String
    private lateinit var password: String
    private lateinit var session: String

    /**
     * Set from the input field in signInOperations before any login request is sent, so it is set
     * by the time the success branch reads it.
     */
    private lateinit var userPin: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPinVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeLoadingDialog()

        username = SharedPref.getString(this, "appx_username")
        password = SharedPref.getString(this, "appx_password")
        session = SharedPref.getString(this, "appx_session")

        val appRepository = AppRepository(applicationContext)
        val viewModelProviderFactory = PinLoginViewModelProviderFactory(appRepository)
        viewModel = ViewModelProvider(this, viewModelProviderFactory)[PinLoginViewModel::class.java]

        actionOperation()

        // The observers were attached just above, so the branding result is picked up by the
        // observer in actionOperation.
        viewModel.getBrandingResponse()

        binding.btnSubmit.setOnClickListener {

            signInOperations()

        }

    }


    private fun actionOperation() {
        // Loading shows the shared dialog, and Success or Error hides it.
        viewModel.pinLoginResponse.observe(this) { response ->

            when (response) {
                is Resource.Success -> {
                    Utility.showSuccessMessage(binding.root, "Login Success !")
                    // The session read in onCreate is written back unchanged, next to the new
                    // token and login flags.
                    SharedPref.putString(applicationContext, "appx_session", session)
                    SharedPref.putString(applicationContext, "appx_token", response.data?.tokenid)
                    SharedPref.putString(applicationContext, "appx_username", username)
                    // userPin holds the raw text from the field, not the Int that was sent to the
                    // ViewModel.
                    SharedPref.putString(applicationContext, "appx_pin", userPin)
                    SharedPref.putBoolean(applicationContext, "appx_islogedin", true)
                    SharedPref.putString(applicationContext, "appx_appstate", "state_dashboard")
                    // The start is tied to the resumed state, so the intent is not sent while the
                    // activity is paused or stopped. newTask().clearTask() clears the task, so
                    // back from the home screen does not return here.
                    lifecycleScope.launchWhenResumed {
                        startActivity(
                            intentFor<ActivityHome>().newTask().clearTask()
                        )
                    }

                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    Utility.showErrorMessage(binding.root, response.message!!)

                    dismissLoadingDialog()
                }

                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }

        }


        viewModel.brandingResponse.observe(this) { response ->

            when (response) {
                is Resource.Success -> {
                    // A success without data still closes the dialog below, leaving the default
                    // logo and name in place.
                    if (response.data != null) {

                        val logoLink: String? = response.data.logo
                        val companyName: String? = response.data.company_name

                        // Coil shows the placeholder while the logo loads, then crossfades to the
                        // image with 10f corner rounding.
                        binding.Logoplace.load(logoLink) {
                            crossfade(true)
                            placeholder(R.drawable.loading_placeholder)
                            transformations(RoundedCornersTransformation(10f))
                        }
                        binding.companyName.text = companyName
                    }

                    dismissLoadingDialog()

                }

                is Resource.Error -> {
                    dismissLoadingDialog()
                }

                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }

        }


    }

    private fun initializeLoadingDialog() {
        loading = Dialog(this)
        // The transparent window background means only loading_layout is drawn, not a dialog
        // frame.
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The user cannot close the dialog with back, so only dismissLoadingDialog hides it.
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }

    private fun signInOperations() {

        userPin = binding.etPin.text.toString()

        // An empty field shows an error on the field itself and sends no request.
        if (userPin.isEmpty()) {
            binding.etPin.error = getString(R.string.empty_textfield_error)
        } else {

            // The PIN goes to the ViewModel as an Int, with the stored credentials and the
            // session.
            val finalPin = userPin.toInt()
            //submit data
            viewModel.getLoginResponse(
                applicationContext, finalPin, username, password, session
            )

        }
    }
}
