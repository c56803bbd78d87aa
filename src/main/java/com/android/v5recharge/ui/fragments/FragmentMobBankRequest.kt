/*
 * This fragment reads a service, passed as a JSON navigation argument, and checks the entered
 * number and amount against that service's length and amount limits. If the checks pass, it sends
 * a request through the host activity's view model. The response stream drives the rest: loading
 * shows a blocking dialog, an error shows a message, and success opens the review screen with the
 * response as JSON and stores the number in a history database. Stored numbers fill a dropdown on
 * the number field, and picking one fills the field. onViewCreated must set viewModel, historyDao
 * and the dialog before onActivityCreated wires the views and observers that use them.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.database.HistoryDatabase
import com.android.v5recharge.databinding.FragmentMbankRequestBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.HistoryAdapter
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.faysal.smsautomation.database.History
import com.faysal.smsautomation.database.HistoryDao
import com.google.gson.Gson
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

class FragmentMobBankRequest :
    Fragment(R.layout.fragment_mbank_request),
    HistoryAdapter.OnItemClickListener {

    /**
     * params holds the JSON form of a ServiceX, decoded once in setupViews.
     */
    private val navArgs: FragmentMobBankRequestArgs by navArgs()
    /**
     * Created in onViewCreated; the show and dismiss helpers assume it is already initialized.
     */
    private lateinit var loading: Dialog
    lateinit var viewModel: MainViewModel
    lateinit var service: ServiceX
    lateinit var historyDao: HistoryDao
    private val binding: FragmentMbankRequestBinding by viewBinding(FragmentMbankRequestBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is taken from the host activity, so the fragment works only inside
        // ActivityHome; any other host makes this cast throw.
        viewModel = (activity as ActivityHome).viewModel

        historyDao = HistoryDatabase.getInstance(requireContext()).historyDao()

        initializeLoadingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
        setupViewsForAction()
    }

    private fun setupViewsForAction() {

        // The observer is bound to viewLifecycleOwner, so it is tied to the view's lifecycle
        // rather than the fragment's.
        LiveEvent(viewModel.mBankRequestResponse, viewLifecycleOwner, EventSource.EventObserver { response ->
            when (response) {
                is Resource.Success -> {

                    response.data?.let {

                        // The whole response data, not only the number, is passed on as one JSON
                        // string argument.
                        val params = Gson().toJson(response.data)
                        val action =
                            FragmentMobBankRequestDirections.
                            actionFragmentMobBankRequestToFragmentMobBankReview(params)

                        // When no nav controller is returned, navigation is skipped, but the
                        // history step below still runs.
                        Utility.findNavControllerSafely(this)?.navigate(action)

                        // A number is saved only when isExistsHistory reports it as not yet
                        // stored.
                        if (!isExistsHistory(it.number)) {
                            savePhoneNumberAsHistory(it.number)
                        }
                    }
                    // Runs even when data is null, so the dialog never stays up after a success
                    // event.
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
        })


        // Each emitted history list builds a fresh adapter; an empty or null list leaves the
        // previous adapter in place.
        historyDao.allHistoryLiveData.observe(viewLifecycleOwner) {

            it?.let {
                if (it.isNotEmpty()) {
                    val arrayListOfContact = ArrayList(it)
                    val adapter = HistoryAdapter(
                        requireContext(),
                        R.layout.item_contact, arrayListOfContact
                    )
                    binding.etNumber.setAdapter(adapter)
                    // The fragment itself handles item picks, through onClick.
                    adapter.setOnItemClickListener(this)
                }
            }
        }
    }

    private fun setupViews() {
        // The service decoded here supplies the limits and the serviceid used in sendButtonAction.
        service = Gson().fromJson(navArgs.params, ServiceX::class.java)

        // The header is set when at least one of the two parts is non-empty.
        if (!service.service_name.isNullOrEmpty() || !service.type.isNullOrEmpty()) {
            binding.tvTopHeader.setText(service.type + " : " + service.service_name)
        }
        // The list position chosen in this spinner later becomes the request's type.
        ArrayAdapter.createFromResource(
            requireActivity().applicationContext,
            R.array.mbank_options,
            R.layout.spinner_mbank_dropdown_checked
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_mbank_dropdown)

            binding.mbankType.adapter = adapter
        }

        binding.sendBtn.setOnClickListener {
            sendButtonAction()
        }
    }

    private fun sendButtonAction() {
        val number: String = binding.etNumber.text.toString().trim()
        val amountEt: String = binding.etAmount.text.toString().trim()
        val type = binding.mbankType.selectedItemPosition

        // An empty amount field, or one that is no number, becomes 0.0 and is then rejected by the
        // zero check.
        val amount = amountEt.toDoubleOrNull() ?: 0.0

        // Checks run in order and the first failure shows its message and returns; for example,
        // with min_length 11, a 10-digit number stops here.
        if (number.length < service.min_length.toInt()) {
            Utility.showErrorMessage(
                requireView(),
                "Number should be more then " + service.min_length + " digit !"
            )
            return
        } else if (number.length > service.max_length.toInt()) {
            Utility.showErrorMessage(
                requireView(),
                "Number should be less then " + service.max_length + " digit !"
            )
            return
        } else if (amount.toInt() == 0) {
            Utility.showErrorMessage(requireView(), "Please enter a valid amount")
            return
        } else if (service.min_amount.toInt() > amount) {
            Utility.showErrorMessage(
                requireView(),
                "Minimum amount must be more than ${service.min_amount} "
            )
            return
        } else if (service.max_amount.toInt() < amount) {
            Utility.showErrorMessage(
                requireView(),
                "Maximum amount must be less than ${service.max_amount} "
            )
            return
        } else {
            // type is sent 1-based; the first spinner entry sends "1".
            viewModel.getMbankRequestResponse(
                number = number,
                amount = amount,
                serviceId = service.serviceid,
                type = (type + 1).toString()
            )
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this fragment.
     */
    fun View.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The Android platform requires window features to be requested before content is set,
        // which is why this comes before setContentView.
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses cannot close the dialog; only a success or error event dismisses it.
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
     * Called by HistoryAdapter when a stored number is picked from the dropdown.
     */
    override fun onClick(history: History) {
        binding.etNumber.setText(history.phone_number)
        binding.etNumber.dismissDropDown()
        binding.etNumber.hideKeyboard()
    }


    private fun isExistsHistory(number: String): Boolean {
        var isExists = false

        // launchWhenStarted holds the DAO query until the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            isExists = historyDao.isExists(number)
        }

        return isExists
    }

    private fun savePhoneNumberAsHistory(number: String) {
        lifecycleScope.launchWhenStarted {
            // The new History row sets only phone_number.
            historyDao.insert(History(phone_number = number))
        }
    }
}
