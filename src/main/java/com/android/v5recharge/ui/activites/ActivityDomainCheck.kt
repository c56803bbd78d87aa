/*
 * Shows a screen that asks for a shop id, turns it into a domain and asks DomainViewModel to look
 * it up, opening the login screen on success. The sign-in listener cleans the input and starts the
 * lookup. An observer on domainResponse shows a non-cancelable loading dialog, then either shows
 * the error or navigates. The domain field carries the value from the listener to the observer,
 * and is also saved across recreation.
 */
package com.android.v5recharge.ui.activites

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.android.v5recharge.R
import com.android.v5recharge.databinding.ActivityIdDomainBinding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.provider.AppViewModelProviderFactory
import com.android.v5recharge.repository.viewmodels.DomainViewModel
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility

class ActivityDomainCheck : AppCompatActivity() {
    private lateinit var binding: ActivityIdDomainBinding
    lateinit var domainViewModel: DomainViewModel
    private lateinit var loading: Dialog
    /**
     * Set only by the sign-in click or restored state. Reading it before then throws, which is why
     * onSaveInstanceState checks isInitialized.
     */
    lateinit var domain: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdDomainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the observer is attached, since a Loading result calls loading.show().
        initializeLoadingDialog()
        // A lookup that ends after the screen is recreated reads the shop id kept here.
        savedInstanceState?.getString("domain")?.let { domain = it }
        SharedPref.putString(applicationContext, "base_url", "http://device.example/")

        val appRepository = AppRepository(applicationContext)
        val viewModelProviderFactory = AppViewModelProviderFactory(appRepository)
        domainViewModel = ViewModelProvider(this, viewModelProviderFactory).get(DomainViewModel::class.java)

        binding.signInButton.setOnClickListener {
            // For example "  shop1 " becomes "shop1". Blank input shows a field error and sends no
            // request.
            domain = "${binding.etIdDomain.text}"
            domain = domain.trim()  // removing leading and trailing white spaces
            if (domain.isEmpty()) {
                binding.etIdDomain.error = getString(R.string.empty_textfield_error)
                return@setOnClickListener
            }

            // a bare id gets the default domain suffix
            if (!domain.contains('.')){
                // "shop1" becomes "shop1.tenant.example", while "shop1.com" is left unchanged.
                domain+=".tenant.example"
            }

            domainViewModel.getDomainResponse(domain)
        }
        domainViewModel.domainResponse.observe(this) {
            when (it) {
                is Resource.Error
                -> {
                    Utility.showErrorMessage(binding.root,it.message?:"Something Wrong")
                    dismissLoadingDialog()
                }
                is Resource.Loading -> showLoadingDialog()
                is Resource.Success -> {
                    val intent = Intent(applicationContext, ActivityLogin::class.java)
                    intent.putExtra("domain", "https://$domain")
                    startActivity(intent)
                    // Finishing removes this screen, so Back from login does not return here.
                    finish()
                    dismissLoadingDialog()
                }
            }
        }
    }

    private fun initializeLoadingDialog() {
        loading = Dialog(this)
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Nothing but an Error or Success result, or onDestroy, can close it, so the user cannot
        // dismiss it while a lookup is pending.
        loading.setCancelable(false)
        loading.setContentView(R.layout.loading_layout)
    }

    private fun showLoadingDialog() {
        loading.show()
    }

    private fun dismissLoadingDialog() {
        loading.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::domain.isInitialized) outState.putString("domain", domain)
    }

    override fun onDestroy() {
        // Dismissing first keeps the dialog window from outliving the activity it belongs to.
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Writes the same base_url again each time the screen comes back to the foreground.
        SharedPref.putString(applicationContext, "base_url", "http://device.example/")
    }
}
