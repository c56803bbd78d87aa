/*
 * Collects a bank transfer request. The fragment decodes a ServiceX from the JSON navigation
 * argument and fills a bank drop-down from the view model's bank list. It fills an account-type
 * spinner from a string array. It then checks the form against the service's length and amount
 * limits before asking the view model to submit. Both view model responses arrive as Resource
 * values that show or dismiss a shared loading dialog. A successful submit is serialized back to
 * JSON and passed to the confirm screen. The view model must be set in onViewCreated before
 * onActivityCreated wires the views and observers.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.data.models.bank.Bank
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.databinding.FragmentBankBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.ServiceListAdapter
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility.findNavControllerSafely
import com.android.v5recharge.util.Utility.showErrorMessage
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.observe

class FragmentBankRequest : Fragment(R.layout.fragment_bank), AdapterView.OnItemSelectedListener {

    private val binding by viewBinding(FragmentBankBinding::bind)
    private val navArgs: FragmentBankRequestArgs by navArgs()
    private lateinit var loading: Dialog
    /**
     * Name of the chosen bank, kept in step by onItemSelected; while it is empty, sending is
     * blocked.
     */
    var bankName = ""
    /**
     * Holds the fetched banks with the placeholder at index 0, so its indices match drop-down
     * positions.
     */
    private lateinit var listOfBank: MutableList<Bank>
    lateinit var viewModel: MainViewModel
    /**
     * Source of the length and amount limits read in sendingOperations; set once from navArgs in
     * setupViews.
     */
    lateinit var service: ServiceX
    private lateinit var adapter: ServiceListAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be ActivityHome; setupViews and the observers both use
        // this view model, so it must be assigned first.
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        setupActionsForViews()
    }


    private fun setupViews() {
        // params holds a ServiceX as JSON; its min and max length and amount fields drive the
        // checks in sendingOperations.
        service = Gson().fromJson(navArgs.params, ServiceX::class.java)
        initializeLoadingDialog()
        listOfBank = ArrayList()
        adapter = ServiceListAdapter(
            requireContext(),
        )

        val spinnerAdapter: ArrayAdapter<*> = ArrayAdapter.createFromResource(
            requireActivity().applicationContext,
            R.array.account_type,
            R.layout.spinner_dropdown
        )
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_checked)
        binding.accountType.adapter = spinnerAdapter

        // Only starts the fetch; the list arrives through the bankListResponse observer registered
        // in setupActionsForViews.
        viewModel.getBankListResponse()
        binding.sendBtn.setOnClickListener{
            sendingOperations()
        }
        binding.listOfBank.onItemSelectedListener = this

    }

    private fun sendingOperations() {
        val accountName=binding.etAccountName.text.toString().trim()
        val accountNo=binding.etAccountNo.text.toString().trim()
        val amountStr=binding.etAmount.text.toString().trim()
        val branch=binding.etBranch.text.toString().trim()
        val note=binding.etNote.text.toString().trim()
        // Spinner positions are zero-based, so the first account type is sent as "1" and the
        // second as "2".
        var accountType=binding.accountType.selectedItemPosition.plus(1)


        // Parsed before the checks so the amount limits can use it. An empty field, or one that is
        // no number, leaves 0.0 here and is rejected further down.
        var amount= 0.0
        if(amountStr.isNotEmpty())
            amount=amountStr.toDoubleOrNull() ?: 0.0


        // Empty while the placeholder row is chosen.
        if (bankName.isEmpty()){
            showErrorMessage(
                requireView(),
                "Select a bank from drop-down menu !"
            )
            return
        }
        if (accountName.isEmpty()) {
            showErrorMessage(requireView(), "Required field is empty !")
            binding.etAccountName.error = ""
            return
        }
        if (accountNo.isEmpty()) {
            showErrorMessage(requireView(), "Required field is empty !")
            binding.etAccountNo.error = ""
            return
        }
        // Lengths are compared on the trimmed text: with a min_length of 10, a 9-character account
        // number is rejected here.
        if (accountNo.length < service.min_length.toInt()) {
            showErrorMessage(
                requireView(),
                "Account number must be more than ${service.min_length} character"
            )
            binding.etAccountNo.error = ""
            return
        }
        if (accountNo.length > service.max_length.toInt()) {
            showErrorMessage(
                requireView(),
                "Account number must be less than ${service.max_length} character"
            )
            binding.etAccountNo.error = ""
            return
        }

        if (amountStr.isEmpty()) {
            showErrorMessage(requireView(), "Required field is empty !")
            binding.etAmount.error = ""
            return
        }
        // Limits are converted with toInt before being compared with the Double amount: with a
        // minimum of 100, 99.5 is rejected and 100 passes. A non-numeric amount, parsed as 0.0,
        // fails here whenever the minimum is above zero.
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




        // Reached only after every check passes; the outcome comes back through the
        // bankPayRequestResponse observer.
        viewModel.getBankPayRequestResponse(
            bankName,
            accountNo,
            accountName,
            branch,
            amount,
            note,
            accountType.toString()
        )

    }

    private fun setupActionsForViews() {
        viewModel.bankListResponse.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        val listOfBanksTemp=it.data
                        // The placeholder goes first, so drop-down position 0 means no bank and
                        // positions from 1 up line up with listOfBank entries.
                        listOfBanksTemp.add(0,Bank("Select a Bank"))
                        try {
                            val bankNames = listOfBanksTemp.map { bank -> bank.bname }
                            // Names and Bank objects come from the same list in the same order,
                            // which onItemSelected relies on when it indexes listOfBank by
                            // position.
                            listOfBank.addAll(listOfBanksTemp)
                            binding.listOfBank.adapter = adapter
                            adapter.updateList(bankNames)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    showErrorMessage(requireView(), resource.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }

        viewModel.bankPayRequestResponse.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        // The response is re-encoded as JSON because the confirm screen's
                        // navigation argument is a String.
                        val params = Gson().toJson(it)
                        val action =
                            FragmentBankRequestDirections.actionFragmentBankToFragmentBankConfirm(
                                params
                            )
                        // Nothing navigates when findNavControllerSafely returns null; the loading
                        // dialog is still dismissed below.
                        findNavControllerSafely()?.navigate(action)
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    showErrorMessage(requireView(), resource.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }
    }


    private fun initializeLoadingDialog() {
        // The dialog is not cancelable, so it stays up while a request runs; only the observers'
        // Success and Error branches close it.
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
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

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 is the "Select a Bank" placeholder
        if (position==0) {
            bankName=""
            return
        }
        // Indexing by position works because listOfBank holds the same placeholder at index 0 as
        // the adapter.
        bankName=listOfBank[position].bname
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
