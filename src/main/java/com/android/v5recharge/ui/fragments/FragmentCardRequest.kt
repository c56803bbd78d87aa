/*
 * Lets the user pick a card operator and a price for a service passed in as JSON. It then asks the
 * view model to check the request and, on success, opens a review screen with the result as JSON.
 * Three view-model responses run in a chain: the operator list fills the first spinner, picking an
 * operator requests prices for the second, and the send button starts the check. Each response
 * shows the shared loading dialog while loading and dismisses it on success or error. The fields
 * operator, operatorId and cardPrice carry the current choices from the spinner listeners to the
 * send handler.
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
import com.android.v5recharge.data.models.card.CardOperator
import com.android.v5recharge.data.models.card.CardPrice
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.databinding.FragmentCardRequestBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility.findNavControllerSafely
import com.android.v5recharge.util.Utility.showErrorMessage
import com.google.gson.Gson
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

class FragmentCardRequest : Fragment(R.layout.fragment_card_request) {

    /**
     * Taken from the hosting ActivityHome in onViewCreated, so nothing may read it before that
     * callback has run.
     */
    lateinit var viewModel: MainViewModel
    private val binding by viewBinding(FragmentCardRequestBinding::bind)
    private val navArgs: FragmentRechargeRequestArgs by navArgs()
    private lateinit var loading: Dialog
    /**
     * An empty operator together with operatorId "0" means no operator is chosen yet; the send
     * handler checks both.
     */
    private var operator = ""
    private var operatorId = "0"
    /**
     * Held as the chosen price text; "0" means no price is chosen and parses to an amount of zero
     * when sending.
     */
    private var cardPrice = "0"
    /**
     * Parsed from the navigation arguments in setupViews; the price request and the check-success
     * handler both read it.
     */
    lateinit var service: ServiceX

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs before onActivityCreated, so the observers and requests set up there
        // find viewModel already assigned.
        viewModel = (activity as ActivityHome).viewModel
        initializeLoadingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are attached before setupViews issues the first operator-list request.
        setupActionForViews()
        setupViews()
    }

    private fun setupActionForViews() {
        LiveEvent(viewModel.cardOperatorListResponse, viewLifecycleOwner, EventSource.EventObserver { response ->

            when(response){
                is Resource.Success->{
                    response.data?.let {
                        setupOperatorDropdown(it.data)
                    }
                    binding.spinnerOperator.visibility = View.VISIBLE
                    dismissLoadingDialog()
                }
                is Resource.Error->{
                    showErrorMessage(requireView(),response.message.toString())
                    binding.spinnerOperator.visibility = View.GONE
                    dismissLoadingDialog()
                }
                is Resource.Loading->{
                    binding.spinnerOperator.visibility = View.GONE
                    showLoadingDialog()
                }
            }

        })

        // The price spinner and the send button are shown or hidden together, so sending is
        // offered only once an operator's prices have loaded.
        LiveEvent(viewModel.cardPriceListResponse, viewLifecycleOwner, EventSource.EventObserver { response ->

            when(response){
                is Resource.Success->{
                    response.data?.let {
                        setupCardPriceDropdown(it.data)
                    }
                    binding.spinnerPrice.visibility = View.VISIBLE
                    binding.sendBtn.visibility = View.VISIBLE
                    dismissLoadingDialog()
                }
                is Resource.Error->{
                    showErrorMessage(requireView(),response.message.toString())
                    binding.spinnerPrice.visibility = View.GONE
                    binding.sendBtn.visibility = View.GONE
                    dismissLoadingDialog()
                }
                is Resource.Loading->{
                    binding.spinnerPrice.visibility = View.GONE
                    binding.sendBtn.visibility = View.GONE
                    showLoadingDialog()
                }
            }

        })

        LiveEvent(viewModel.cardCheckResponse, viewLifecycleOwner, EventSource.EventObserver { response ->
            when(response){
                is Resource.Success->{
                    // The service id, service name and chosen operator id are written onto the
                    // returned object before it is serialized, so the review screen gets them
                    // inside the JSON string; it navigates only when data is non-null, but the
                    // dialog is dismissed either way.
                    response.data?.let {
                        it.type = service.serviceid
                        it.type_name = service.service_name
                        it.operator_id = operatorId
                        val data = Gson().toJson(it)
                        val action = FragmentCardRequestDirections.actionFragmentCardRequestToFragmentCardReview(
                            data
                        )
                        findNavControllerSafely()?.navigate(action)
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error->{
                    showErrorMessage(requireView(),response.message.toString())
                    dismissLoadingDialog()
                }
                is Resource.Loading->{
                    showLoadingDialog()
                }
            }
        })

    }

    private fun setupCardPriceDropdown(data:List<CardPrice>) {
        // The placeholder at index 0 shifts every entry by one, but the listener indexes this same
        // list, so a position maps straight to a price. For prices 50 and 100, the list is Select
        // Price, 50, 100, and position 2 gives "100". An empty result leaves only "None", and
        // selecting it yields "0".
        val list = data.map { it.card_price }.toMutableList()
        if (list.size>0){
            list.add(0,"Select Price")
        }else{
            list.add(0,"None")
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_checked, list)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        binding.spinnerPrice.adapter = adapter

        binding.spinnerPrice.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // Reselecting the placeholder resets cardPrice to "0", which the send handler
                // rejects as a zero amount.
                if (position > 0) {
                    cardPrice = list[position]
                } else cardPrice = "0"
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    private fun setupOperatorDropdown(data:List<CardOperator>) {
        // Names keep the order of data, so after the placeholder is inserted, spinner position p
        // maps to data[p-1].
        val list = data.map { it.co_name }.toMutableList()
        if (list.size>0){
            list.add(0,"Card Operator")
        }else{
            list.add(0,"None")
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_dropdown_checked, list)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown)
        binding.spinnerOperator.adapter = adapter

        binding.spinnerOperator.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // position 0 is the placeholder entry, so the data index is shifted by one
                if (position > 0) {
                    operatorId = data[position-1].co_id
                    operator = data[position-1].co_name

                    // Choosing an operator fetches its prices, and the result replaces the price
                    // spinner's adapter and listener. The price picked for the last operator goes.
                    cardPrice = "0"
                    viewModel.getCardPriceList(service.serviceid,data[position-1].co_id)

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    private fun setupViews() {

        // Must run before getCardOperatorList and before any spinner listener fires, since those
        // paths read service.
        service = Gson().fromJson(navArgs.params,ServiceX::class.java)
        initializeLoadingDialog()

        binding.tvTopHeader.text = "Card : ${service.service_name}"
        viewModel.getCardOperatorList(service.serviceid)

        binding.sendBtn.setOnClickListener {
            rechargeRequestOperations()
        }
    }

    private fun rechargeRequestOperations() {

        val priceText = cardPrice
        var amount = 0.0
        // The chosen price string becomes the amount; the placeholder value "0" gives 0.0.
        priceText.let { amount = it.toDouble() }

        // Checks run in this order: operator, service id, amount. The first failure shows a
        // message and returns without a request, so with no operator chosen the user sees "Select
        // an operator !" even if a price is set.
        if (operator.isNotEmpty() && operatorId!="0") {

            if(service.serviceid.isNullOrEmpty()){
                showErrorMessage(
                    requireView(),
                    "Unknown service ! Please exit and reopen the app"
                )
                return
            }

            // Catches a missing price selection, because cardPrice stays "0" until a real entry is
            // picked.
            if (amount ==0.0) {
                showErrorMessage(requireView(), "Please enter a valid amount")
                return
            }

            if (priceText.isNullOrEmpty()) {
                showErrorMessage(requireView(), "Please enter a valid amount")
                return
            }



            // The result arrives through the cardCheckResponse observer, which navigates on
            // success.
            viewModel.getCardRequestResponse(service.serviceid,service.service_name,operatorId,operator,amount)

        } else {
            showErrorMessage(requireView(), "Select an operator !")

        }
    }
    private fun initializeLoadingDialog() {
        // Bound to the activity and not cancellable, so it stays up until an observer dismisses it
        // on success or error.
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

}
