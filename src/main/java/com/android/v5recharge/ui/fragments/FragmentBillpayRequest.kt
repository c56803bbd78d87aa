/*
 * Shows a bill-payment form backed by the shared MainViewModel. When the activity is created, it
 * requests the list of services and fills a spinner with them, with a placeholder entry first. The
 * item-selected callback records the chosen service name. The send button checks the fields and
 * asks the view model to submit; a successful result is serialized with Gson and passed, with the
 * service name, to the review screen. Both one-shot event streams show a non-cancelable loading
 * dialog while loading and dismiss it on success or error.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.android.v5recharge.R
import com.android.v5recharge.data.models.billpay.Services
import com.android.v5recharge.databinding.FragmentBillpayRequestBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.ServiceListAdapter
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

class FragmentBillpayRequest : Fragment(R.layout.fragment_billpay_request), AdapterView.OnItemSelectedListener {

    private val binding by viewBinding(FragmentBillpayRequestBinding::bind)
    /**
     * Mirrors the spinner rows in the same order, so a spinner position indexes straight into this
     * list; index 0 holds the placeholder name.
     */
    private lateinit var listOfServices: MutableList<String>

    private lateinit var adapter: ServiceListAdapter
    lateinit var viewModel: MainViewModel
    /**
     * Empty means no real service is chosen; sendingOperations refuses to submit while it is
     * empty, and it becomes the review screen's service_name argument.
     */
    var serviceName = ""
    private lateinit var loading: Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment works only inside ActivityHome; any other host makes this cast throw
        // ClassCastException.
        viewModel = (activity as ActivityHome).viewModel

        initializeLoadingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupViews runs first because it creates listOfServices and the adapter that the
        // observers in setupActionForViews write into.
        setupViews()
        setupActionForViews()
    }

    private fun setupActionForViews() {
        LiveEvent(viewModel.billPayServiceResponse, viewLifecycleOwner, EventSource.EventObserver {
            when (it) {

                is Resource.Success -> {
                    it.data?.let { dataList ->
                        val list = dataList.data
                        // Puts the placeholder at index 0 so spinner position 0 means nothing
                        // chosen, which is the case onItemSelected checks for.
                        list.add(0, Services("Select a Service"))

                        try {
                            val nList = list.mapIndexed { _, data ->
                                data.name
                            }
                            // Appending in the same order as nList keeps listOfServices positions
                            // aligned with the adapter rows.
                            listOfServices.addAll(nList)
                            binding.listOfService.adapter = adapter
                            adapter.updateList(nList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs even when data is null, so the dialog never stays open after a success
                    // event.
                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), it.message.toString())
                    dismissLoadingDialog()
                }

                is Resource.Loading -> showLoadingDialog()
            }
        })

        LiveEvent(viewModel.billPayRequestResponse, viewLifecycleOwner, EventSource.EventObserver {
            when (it) {

                is Resource.Success -> {
                    it.data?.let { data ->

                        val jsonString = Gson().toJson(data)
                        val action =
                            FragmentBillpayRequestDirections.actionFragmentBillPayRequestToFragmentBillPayReview(
                                jsonString, serviceName
                            )


                        // When no NavController is found, the safe call skips navigation and the
                        // user stays on this form.
                        Utility.findNavControllerSafely(this)?.navigate(action)
                    }
                    dismissLoadingDialog()
                }

                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), it.message.toString())
                    dismissLoadingDialog()
                }

                is Resource.Loading -> showLoadingDialog()

            }
        })

    }

    private fun setupViews() {
        initializeLoadingDialog()
        listOfServices = arrayListOf()
        adapter = ServiceListAdapter(requireContext())

        // The result arrives later through billPayServiceResponse, which setupActionForViews
        // observes.
        viewModel.getBillPayServicesResponse()

        binding.sendBtn.setOnClickListener {
            sendingOperations()
        }

        binding.listOfService.onItemSelectedListener = this
    }

    /**
     * The checks run in a fixed order (service, holder, account number, amount) and stop at the
     * first failure, so only one message shows; area and note may be empty.
     */
    private fun sendingOperations() {

        val accountHolder = binding.etAccountHolder.text.toString().trim()

        val accountNo = binding.etAccountNo.text.toString().trim()

        val amount = binding.etAmount.text.toString().trim()

        val area = binding.etArea.text.toString().trim()

        val note = binding.etNote.text.toString().trim()


        // serviceName is empty while the placeholder item is picked.
        if (serviceName.isEmpty()) {
            Utility.showErrorMessage(requireView(), "Select a service from drop-down menu !")
            return
        }
        if (accountHolder.isEmpty()) {
            Utility.showErrorMessage(requireView(), "Required field is empty !")
            // Flags the field itself with an empty error text, while the message above gives the
            // reason.
            binding.etAccountHolder.error = ""
            return
        }
        if (accountNo.isEmpty()) {
            Utility.showErrorMessage(requireView(), "Required field is empty !")
            binding.etAccountNo.error = ""
            return
        }
        // The amount must parse as a Double: "12.5" passes, while "" or "abc" fails with the same
        // message; "-5" also parses and passes.
        if (amount.toDoubleOrNull() == null) {
            Utility.showErrorMessage(requireView(), "Required field is empty !")
            binding.etAmount.error = ""
            return
        }


        viewModel.getBillPayRequestResponse(
            serviceName, accountNo, accountHolder, area, amount.toDouble(), note
        )

    }


    private fun initializeLoadingDialog() {
        // The dialog is non-cancelable, so only the observers' dismiss calls close it;
        // requestWindowFeature must come before setContentView.
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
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
     * For example, position 2 stores listOfServices[2], the second real service, and position 0
     * clears the choice back to empty.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the "Select a Service" placeholder
        if (position != 0) {
            serviceName = listOfServices[position]
        } else serviceName = ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
