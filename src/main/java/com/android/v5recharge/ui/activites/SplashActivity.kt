/*
 * Shows a splash screen that can be branded, then opens the screen that matches the saved app
 * state and closes itself. onCreate builds the repository and MainViewModel, subscribes to the
 * view model's branding events, and starts a coroutine that calls activityOperations once the
 * activity is started. A successful branding event fills in the company name and logo and also
 * calls activityOperations, so navigation can be started by either path. activityOperations reads
 * the "appx_appstate" value from SharedPref and maps it to one of four activities.
 */
package com.android.v5recharge.ui.activites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.android.v5recharge.R
import com.android.v5recharge.databinding.ActivitySplashBinding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.provider.MainViewModelProviderFactory
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.liveevent.LiveEvent
import kotlinx.coroutines.delay

class SplashActivity : AppCompatActivity() {

    lateinit var viewModel: MainViewModel
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both the repository and the factory get the application context rather than this
        // activity.
        val repository = AppRepository(applicationContext)
        val viewModelProviderFactory = MainViewModelProviderFactory(repository, applicationContext)
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(MainViewModel::class.java)

        /*initViews*/
        setupViewsForAction()
        // launchWhenStarted runs the block only while the activity is at least STARTED and pauses
        // it otherwise, so navigation waits until the splash is shown, and then 200 ms more.
        lifecycleScope.launchWhenStarted {
            delay(200)
            activityOperations()
        }
    }

    /**
     * Subscribes to branding results for this activity's lifecycle, switching the loading view on
     * for Loading and off for Success or Error.
     */
    private fun setupViewsForAction() {
        /*Branding*/
        LiveEvent(viewModel.brandingResponse, this, EventSource.EventObserver { response ->
            when (response) {
                is Resource.Success -> {
                    // A Success with null data only hides the loading view, with no branding and
                    // no navigation from this branch.
                    response.data?.let { responseBody ->
                        binding.brandingName.text = responseBody.company_name
                        // With no logo URL the layout's own image stays; otherwise Coil shows the
                        // bundled logo while loading and if the load fails, with corners rounded
                        // to 10.
                        responseBody.logo?.let {
                            val imageView = binding.splashscreen
                            val request = ImageRequest.Builder(imageView.context)
                                .data(it)
                                .target(imageView)
                                .crossfade(true)
                                .placeholder(R.drawable.logo)
                                .error(R.drawable.logo)
                                .transformations(RoundedCornersTransformation(10f))
                                .build()
                            Coil.imageLoader(imageView.context).enqueue(request)
                        }
                        // Navigates straight away, without waiting for the delayed call queued in
                        // onCreate.
                        activityOperations()
                    }
                    binding.loading.visibility = View.GONE
                }
                is Resource.Error -> {
                    // An Error shows the message and hides the loading view, but navigation is
                    // left to the delayed call.
                    Utility.showErrorMessage(binding.root, response.message.toString())
                    binding.loading.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun activityOperations() {
        // Only three exact values are matched: "state_pin" opens ActivityPinLogin. Any other
        // value, including a missing one, falls through to ActivityDomainCheck.
        val state = SharedPref.getString(applicationContext, "appx_appstate")
        val intent = when (state) {
            "state_dashboard" -> {
                Intent(this, ActivityHome::class.java)
            }
            "state_password" -> {
                Intent(this, ActivityLogin::class.java)
            }
            "state_pin" -> {
                Intent(this, ActivityPinLogin::class.java)
            }
            else -> {
                Intent(this, ActivityDomainCheck::class.java)
            }
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish()
    }


}
