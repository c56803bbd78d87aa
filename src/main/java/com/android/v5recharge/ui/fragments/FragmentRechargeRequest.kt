/*
 * Collects a mobile recharge request and sends it on for review. The service settings arrive as
 * JSON in the navigation arguments, and the operator list is requested from the shared
 * MainViewModel. The user enters number, amount, type and operator. LiveData observers show a
 * non-cancelable loading dialog and then either fill the operator spinner or, after a successful
 * request, turn the result into JSON and navigate to the review screen. Typing a number picks an
 * operator by its prefix, and numbers stored in the history table feed the number field's
 * suggestion dropdown.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.auth.Contact
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.data.models.recharge.Operator
import com.android.v5recharge.database.HistoryDatabase
import com.android.v5recharge.databinding.FragmentRechargeRequestBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.HistoryAdapter
import com.android.v5recharge.ui.adapter.OperatorListAdapter
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility.findNavControllerSafely
import com.android.v5recharge.util.Utility.showErrorMessage
import com.faysal.smsautomation.database.History
import com.faysal.smsautomation.database.HistoryDao
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe

class FragmentRechargeRequest : Fragment(R.layout.fragment_recharge_request),
    HistoryAdapter.OnItemClickListener, TextWatcher {
    /**
     * Taken from the hosting ActivityHome, so this fragment shares the activity's view model and
     * its responses.
     */
    lateinit var viewModel: MainViewModel
    lateinit var historyDao: HistoryDao
    lateinit var adapter: OperatorListAdapter
    lateinit var service: ServiceX
    private var operator = ""
    /**
     * "0" is the opt_id of the placeholder row, so it means no real operator is chosen;
     * rechargeRequestOperations rejects it.
     */
    private var operatorId = "0"
    /**
     * Set only at submit time from the type spinner position.
     */
    private var typeId = "0"
    /**
     * Backs the operator spinner, so a spinner position is an index into this list, with the
     * placeholder at 0 once setupOperatorDropdown has run.
     */
    private var listOfOperator: MutableList<Operator> = mutableListOf()
    private lateinit var loading: Dialog
    private val binding: FragmentRechargeRequestBinding by viewBinding(FragmentRechargeRequestBinding::bind)
    private val navArgs by navArgs<FragmentRechargeRequestArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be ActivityHome and throws a ClassCastException under any
        // other activity.
        viewModel = (activity as ActivityHome).viewModel
        historyDao = HistoryDatabase.getInstance(requireContext()).historyDao()
        initializeLoadingDialog()
    }

    /**
     * Runs after onViewCreated, so viewModel, historyDao and the loading dialog already exist when
     * the observers and views are set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupActionForViews()
        setupViews()
    }

    private fun setupActionForViews() {
        // Loading hides the dropdown and shows the dialog; Success refills and reveals the
        // dropdown. Success and Error both dismiss the dialog, so every request that shows it also
        // closes it.
        viewModel.rechargeOperatorResponse.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { response ->
                        setupOperatorDropdown(response.data)
                    }
                    binding.dropDownLayout.visibility = View.VISIBLE
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    showErrorMessage(requireView(), it.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    binding.dropDownLayout.visibility = View.GONE
                    showLoadingDialog()
                }
            }
        })
        viewModel.rechargeRequestResponse.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Success -> {
                    // The whole response object is passed to the review screen as one JSON string
                    // argument.
                    it.data?.apply {
                        val data = Gson().toJson(this)
                        val direction: NavDirections =
                            FragmentRechargeRequestDirections.actionFragmentRechargeRequestToFragmentRechargeReview(
                                data
                            )
                        findNavControllerSafely()?.navigate(direction)
                        if (!isExistsHistory(this.number))
                            savePhoneNumberAsHistory(this.number)
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    showErrorMessage(requireView(), it.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        })
        // A new suggestion adapter is built on each non-empty emission; an empty or null list
        // leaves the previous adapter in place.
        historyDao.allHistoryLiveData.observe(viewLifecycleOwner) { history ->
            if (history?.isNotEmpty() == true) {
                val historyList = ArrayList(history)
                val contactAdapter = HistoryAdapter(
                    requireContext(),
                    R.layout.item_contact,
                    historyList
                )
                binding.etNumber.setAdapter(contactAdapter)
                contactAdapter.setOnItemClickListener(this)
            }
        }
    }

    /**
     * The list is cleared first so repeated responses do not pile up. The placeholder goes first
     * so spinner position 0 maps to operatorId "0".
     */
    private fun setupOperatorDropdown(data: List<Operator>) {
        listOfOperator.clear()
        listOfOperator.add(0, Operator("Operators List", "0", ""))
        listOfOperator.addAll(data)
        adapter.updateList(listOfOperator)
    }

    private fun setupViews() {
        // navArgs.params holds a JSON-encoded ServiceX; the rest of setupViews and all validation
        // read from it.
        service = Gson().fromJson(navArgs.params, ServiceX::class.java)
        initializeLoadingDialog()
        // max_length is a numeric string, for example "11", which caps the field at 11 characters.
        binding.etNumber.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(service.max_length.toInt())
        )
        // The cap is the character count of max_amount, so "5000" allows four characters; a value
        // such as 9999 can still be typed and is caught by the maximum check at submit.
        binding.etAmount.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(service.max_amount.length)
        )
        adapter =
            OperatorListAdapter(context = requireContext())
        binding.spinnerOperator.adapter = adapter
        binding.spinnerOperator.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Picking the placeholder sets operatorId to "0" and operator to "Operators
                    // List", which the submit check treats as no selection.
                    if (position >= 0) {
                        operatorId = listOfOperator[position].opt_id
                        operator = listOfOperator[position].name
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {

                }
            }
        // Order matters: the chosen position plus one becomes typeId, so Prepaid, Postpaid and
        // Skitto send "1", "2" and "3".
        val typeList = ArrayList<String>()
        typeList.add("Prepaid")
        typeList.add("Postpaid")
        typeList.add("Skitto")

        val typeAdapter = ArrayAdapter(
            requireContext(), R.layout.spinner_dropdown_checked, typeList
        )
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
        binding.spinnerType.adapter = typeAdapter

        binding.sendBtn.setOnClickListener {
            rechargeRequestOperations()
        }

        // The fragment is its own TextWatcher; onTextChanged picks the operator automatically.
        binding.etNumber.addTextChangedListener(this)
        binding.tvTopHeader.text = "Recharge : ${service.service_name}"
        // Requested last, after the adapter and selection listener exist, so the response has a
        // spinner to fill.
        viewModel.getRechargeOperatorList(service.serviceid)

        binding.tvOffer.setOnClickListener {
            val amount = binding.etAmount.text.toString().trim()
            showOfferDialogue(amount, operatorId)
        }
    }

    private fun showOfferDialogue(amount: String, operator: String) {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a message, so only input that
     * passes all of them reaches getRechargeRequestResponse.
     */
    private fun rechargeRequestOperations() {
        val number = binding.etNumber.text.toString().trim()
        val amount_et = binding.etAmount.text.toString().trim()
        val typePosition = binding.spinnerType.selectedItemPosition
        typeId = (typePosition + 1).toString()
        // An empty amount becomes 0.0 and is rejected by the zero check below.
        val amount = if (amount_et.isNotEmpty()) amount_et.toDouble() else 0.0
        if (number.isEmpty()) {
            binding.etNumber.error = ""
            showErrorMessage(requireView(), "Required field is empty")
            return
        }
        if (number.length < service.min_length.toInt()) {
            showErrorMessage(
                requireView(),
                "Number should be more then ${service.min_length} digit !"
            )
            return
        }
        if (number.length > service.max_length.toInt()) {
            showErrorMessage(
                requireView(),
                "Number should be less then ${service.max_length} digit !"
            )
            return
        }
        // Catches both a never-touched spinner, where operator is "", and the placeholder row,
        // where operatorId is "0".
        if (operator.isEmpty() || operatorId == "0") {
            showErrorMessage(requireView(), "Select an operator !")
            return
        }
        if (service.serviceid.isNullOrEmpty()) {
            showErrorMessage(requireView(), "Unknown service ! Please exit and reopen the app")
            return
        }
        // Truncation makes amounts under 1 count as zero: 0.5 becomes 0 and is rejected.
        if (amount.toInt() == 0) {
            showErrorMessage(requireView(), "Please enter a valid amount")
            return
        }
        // The integer bound is compared against the Double amount, so a minimum of "10" rejects
        // 9.5 and accepts 10.0.
        if (service.min_amount.toInt() > amount) {
            showErrorMessage(
                requireView(),
                "Minimum amount must be more than ${service.min_amount} "
            )
            return
        }
        if (service.max_amount.toInt() < amount) {
            showErrorMessage(
                requireView(),
                "Maximum amount must be less than ${service.max_amount} "
            )
            return
        }
        if (operatorId.isEmpty()) {
            showErrorMessage(requireView(), "Please select an operator !")
            return
        }
        viewModel.getRechargeRequestResponse(
            number,
            amount,
            service.serviceid,
            operatorId,
            typeId
        )
    }

    /**
     * Reads every phone row from the contacts provider and pairs each display name with its
     * number. It returns an empty list if the query gives no cursor. Reading this provider needs
     * the READ_CONTACTS permission.
     */
    fun GetContactsIntoArrayList(): List<Contact> {
        val contacts = mutableListOf<Contact>()
        val c: Cursor? = requireActivity().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if (c != null) {
            while (c.moveToNext()) {
                val name: String = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phonenumber: String =
                    c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                contacts.add(Contact(name, phonenumber))
            }
            c.close()
        }
        c?.close()
        return contacts
    }

    /**
     * Uses the view's own window token, so it must be called on a view that is attached to a
     * window.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Non-cancelable so that back or an outside tap cannot close it while a request is pending.
     * The transparent background leaves only the loading layout visible.
     */
    private fun initializeLoadingDialog() {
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

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The current field text is checked against each operator's comma-separated prefix list using
     * the first three characters of the number.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            val numberText = binding.etNumber.text.toString().trim()
            // Pick the operator whose comma-separated prefixes contain the number's first three digits
            val result = listOfOperator.find {
                // Example: with prefix "017,013" and number "01712", the length 5 is at least 3,
                // so "017" is looked up and found, and that operator is chosen.
                if (numberText.length >= it.prefix.split(",").toTypedArray()[0].length) {
                    numberText.substring(
                        0,
                        3
                    ) in it.prefix.split(",").toTypedArray()
                } else false
            }
            // When nothing matches, result is null and no name equals null, so the spinner keeps
            // its current choice.
            listOfOperator.forEachIndexed { index, item ->
                if (item.name == result?.name) {
                    binding.spinnerOperator.setSelection(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun savePhoneNumberAsHistory(number: String) {
        // Runs in the fragment's lifecycle scope and only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            historyDao.insert(
                History(0, number, 1, null)
            )
        }
    }

    private fun isExistsHistory(number: String): Boolean {
        var exists = false
        lifecycleScope.launchWhenStarted {
            historyDao.existsHistoryNumber(number).run {
                exists = this
            }
        }
        return exists
    }

    /**
     * Tapping a history suggestion fills the number field, which also triggers operator
     * auto-selection, then closes the dropdown and the keyboard.
     */
    override fun onClick(history: History) {
        val phoneNumber = history.phone_number
        binding.etNumber.setText(phoneNumber)
        binding.etNumber.dismissDropDown()
        binding.etNumber.hideKeyboard()
    }

}
