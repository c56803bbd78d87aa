/*
 * Shows the device list for the account named by the navigation arguments, and lets the user
 * delete a device, change a device's status or delete all devices. The list is loaded through
 * MainViewModel, and its deviceListResponse events switch between a shimmer placeholder, the
 * RecyclerView and the delete-all button. Device actions go straight to a server URL taken from
 * the list data, using OkHttpClient, while a modal loading dialog covers the call. After a
 * successful action or a network failure, the list is requested again. onViewCreated must run
 * before onActivityCreated, so that client and viewModel exist when the observers and views are
 * set up.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.reseller.DeviceListData
import com.android.v5recharge.databinding.FragmentDeviceListBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterDeviceList
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FragmentDeviceList : Fragment(R.layout.fragment_device_list), AdapterDeviceList.OnItemClickListener
{
    private val binding by viewBinding(FragmentDeviceListBinding::bind)
    lateinit var  viewModel: MainViewModel
    private val navArgs by navArgs<FragmentDeviceListArgs>()
    lateinit var listAdapter: AdapterDeviceList
    // URL for the delete-all action, taken from the latest successful list response. It starts
    // empty, so tapping delete-all before a load finishes does nothing, because
    // deviceActionOperation ignores null or empty URLs.
    private var delete_all_device: String? = ""
    // Created in setupViews. Because it is lateinit, showing or dismissing it before then throws.
    private lateinit var loading: Dialog
    private lateinit var client: OkHttpClient


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        client = OkHttpClient()
        // Shares the activity's view model, so this cast requires the fragment to be hosted by
        // ActivityHome.
        viewModel = (activity as ActivityHome).viewModel

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are registered before setupViews issues the first list request.
        setupAction()
        setupViews()
    }

    private fun setupViews() {

        binding.tvUserName.text = "Username : "+navArgs.username

        initializeLoadingDialog()

        // First load. The result arrives through the deviceListResponse observer set up in
        // setupAction.
        viewModel.getDeviceListResponse(navArgs.id)

        listAdapter = AdapterDeviceList(navArgs.isOwn)
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        listAdapter.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {

            viewModel.getDeviceListResponse(navArgs.id)
        }

        binding.bashboardBtn.setOnClickListener {
            Utility.findNavControllerSafely(this)?.navigate(
                R.id.action_fragmentDeviceList_to_fragmentDashboard
            )
        }

        binding.btnDeleteAllDevice.setOnClickListener {

        }

        // With an empty id the button stays hidden, because the Success branch only shows it when
        // the id is non-empty.
        if (navArgs.id.isEmpty()){
            binding.btnDeleteAllDevice.visibility = View.GONE
        }

        // This listener replaces the one set above, so tapping the button runs the delete-all
        // action.
        binding.btnDeleteAllDevice.setOnClickListener {
            deviceActionOperation(delete_all_device,"Delete All Device ")
        }
    }

    private fun setupAction() {

        // Loading hides the list and the delete-all button behind a shimmer, Success shows the
        // list, and Error hides everything and shows the message.
        LiveEvent(viewModel.deviceListResponse, viewLifecycleOwner, EventSource.EventObserver { event ->
            when (event) {
                is Resource.Success -> {

                    event.data?.let {
                        val data = it.data
                        // Kept for the delete-all button. It may be null, and then that button
                        // does nothing.
                        delete_all_device = it.delete_all_device
                        listAdapter.updateList(data)
                    }
                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()

                    if (navArgs.id.isNotEmpty()){
                        binding.btnDeleteAllDevice.visibility = View.VISIBLE
                    }

                }

                is Resource.Error -> {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.btnDeleteAllDevice.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                    Utility.showErrorToast(requireContext(), event.message.toString())
                }
                is Resource.Loading -> {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.btnDeleteAllDevice.visibility = View.GONE
                    binding.shimmerView.startShimmer()
                }
            }
        })
        LiveEvent(viewModel.deviceActionResponse, viewLifecycleOwner, EventSource.EventObserver { event ->
            when (event) {
                is Resource.Success -> {

                    event.data?.let {
                        // Reloads the list only when the action response carries data. The loading
                        // dialog is dismissed either way.
                        viewModel.getDeviceListResponse(navArgs.id)
                    }
                    dismissLoadingDialog()

                }
                is Resource.Error -> {
                    dismissLoadingDialog()
                    Utility.showErrorToast(requireContext(), event.message.toString())
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        })
    }

    // Each button acts only when its URL is non-empty. For example, a device whose delete_btn url
    // is "" ignores taps on btnDelete. The button's name becomes actionName in the failure toast.
    override fun onItemClicked(device: DeviceListData, view: View) {
        if (view.id == R.id.btnDelete) {
            if (device.delete_btn?.url?.isNotEmpty() == true) {
                deviceActionOperation(device.delete_btn?.url,device.delete_btn?.name)
            }
        }

        if (view.id == R.id.btnActive) {
            if (device.status_change_btn?.url?.isNotEmpty() == true) {
                deviceActionOperation(device.status_change_btn?.url,device.status_change_btn?.name)
            }
        }
    }

    // Sends a GET to mainUrl with an X-API-KEY header and shows the blocking dialog until OkHttp
    // calls back. Callbacks arrive on an OkHttp background thread, so UI work is moved to
    // lifecycleScope, which runs on the main thread. Success reloads the list. An HTTP error
    // status shows "<actionName> failed", and a network failure shows a generic toast and reloads
    // anyway.
    private fun deviceActionOperation(mainUrl: String?, actionName: String?) {

        if (!mainUrl.isNullOrEmpty()){
            showLoadingDialog()
            val apiKey = "YOUR_API_KEY"
            val request = Request.Builder().addHeader("X-API-KEY",apiKey).url(mainUrl).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response)
                {
                    // use closes the response when this block returns. The launched coroutine
                    // reads only the status, through isSuccessful.
                    response.use {
                        // Handle the result on the fragment's lifecycle scope
                        lifecycleScope.launch {
                            dismissLoadingDialog()
                            if (response.isSuccessful) {
                                viewModel.getDeviceListResponse(navArgs.id)
                            } else {
                                Utility.showErrorToast(requireContext(), "$actionName failed ! Please try again.")
                            }
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException)
                {
                    lifecycleScope.launch {
                        Utility.showErrorToast(requireContext(),"Failed ! Please try again.")

                        viewModel.getDeviceListResponse(navArgs.id)
                        dismissLoadingDialog()
                    }
                }
            })
        }
    }
    // Non-cancelable, so back presses and outside taps cannot close it while a request runs. The
    // transparent window background lets loading_layout draw its own shape.
    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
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
}
