/*
 * Login screen that fetches branding (logo and company name) and signs the user in through
 * LoginViewModel, reacting to two observed Resource streams. Before the view model is built, a
 * "domain" extra on the launching intent is saved as "base_url". Sign-in checks the trimmed fields
 * locally, then asks the view model to log in; on success it stores the session and credentials
 * and moves to ActivityPinLogin. One non-cancelable dialog is shown on any Loading state and
 * dismissed on Success or Error of either stream.
 */
package com.android.v5recharge.ui.activites

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import coil.load
import coil.transform.RoundedCornersTransformation

import com.android.v5recharge.R
import com.android.v5recharge.databinding.ActivityLoginBinding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.provider.LoginViewModelProviderFactory
import com.android.v5recharge.repository.viewmodels.LoginViewModel
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility

class ActivityLogin :AppCompatActivity() {

    private lateinit var binding:ActivityLoginBinding
    lateinit var viewModel: LoginViewModel
    /**
     * Assigned only in signInOperations; the login Success observer reads both, so they must be
     * set before a login result is delivered.
     */
    lateinit var username:String
    lateinit var password:String
    lateinit var loading:Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeLoadingDialog()

        // Without the extra, any previously stored "base_url" is left as it is.
        if (intent?.hasExtra("domain") == true){
            val domain = intent.getStringExtra("domain")
            SharedPref.putString(applicationContext,"base_url",domain)
        }

        val respository = AppRepository(applicationContext)
        val viewModelProviderFactory = LoginViewModelProviderFactory(respository)
        viewModel = ViewModelProvider(this,viewModelProviderFactory).get(LoginViewModel::class.java)

        // Observers are registered once here, and every later branding or login request reports
        // through them.
        actionOperation()
        viewModel.getBrandingResponse()
        binding.SignInButton.setOnClickListener {
            signInOperations()
        }

    }

    private fun actionOperation() {
        viewModel.loginResponse.observe(this){
            when(it){
                is Resource.Success->{
                    it.data?.let {
                        // The app state becomes "state_pin" together with the session, so the
                        // saved state and the saved session change in the same step.
                        SharedPref.putString(this,"appx_appstate","state_pin")
                        SharedPref.putString(applicationContext,"appx_session",it.session)
                        SharedPref.putString(applicationContext,"appx_username",username)
                        SharedPref.putString(applicationContext,"appx_password",password)
                        val intent = Intent(applicationContext,ActivityPinLogin::class.java)
                        startActivity(intent)
                        finish()
                    }
                    // Runs even when data is null, so the dialog never stays open after a Success.
                    dismissLoadingDialog()
                }
                is Resource.Error->{
                    Utility.showErrorMessage(binding.root, it.message!!)
                    dismissLoadingDialog()
                }
                is Resource.Loading->{
                    showLoadingDialog()
                }
            }
        }

        viewModel.brandingResponse.observe(this){
            when(it){
                is Resource.Success->{
                    // A Success with null data leaves the logo and company name unchanged.
                    it.data?.let {data->
                        val logoUrl = data.logo
                        val companyName = data.company_name

                        binding.Logoplace.load(logoUrl){
                            crossfade(true)
                            placeholder(R.drawable.loading_placeholder)
                            transformations(RoundedCornersTransformation(10f))
                        }
                        binding.companyName.text = companyName
                    }

                    dismissLoadingDialog()
                }
                is Resource.Error->{
                    dismissLoadingDialog()
                }
                is Resource.Loading->{
                    showLoadingDialog()
                }
            }
        }
    }

    private fun signInOperations() {
        // Input is trimmed first, so a field holding only spaces counts as empty.
        username = binding.editTxtUsername.text.toString().trim()
        password = binding.editTxtPassword.text.toString().trim()

        if (username.isEmpty()){
            binding.editTxtUsername.error = getString(R.string.empty_textfield_error)
            return
        }

        if (password.isEmpty()){
            binding.editTxtPassword.error = getString(R.string.empty_textfield_error)
            return
        }

        // Checks run in order and stop at the first failure; "abc12" (5 characters) is rejected
        // and "abc123" (6) passes.
        if (password.length<6){
            binding.editTxtPassword.error = "Password should be greater then 6 characters !"
            return
        }

        viewModel.getLoginResponse(applicationContext,username,password)
    }

    private fun initializeLoadingDialog(){
        loading = Dialog(this)
        // The transparent window background lets only loading_layout show, and
        // setCancelable(false) means back presses cannot close it, so only the observers dismiss
        // it.
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog(){
        loading.show()
    }

    private fun dismissLoadingDialog(){
        loading.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Branding is fetched again each time the screen returns to the foreground; on first
        // launch this follows the call in onCreate, so it is requested twice.
        viewModel.getBrandingResponse()
    }
}
