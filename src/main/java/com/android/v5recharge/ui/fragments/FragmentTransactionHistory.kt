/*
 * Shows the balance add/receive transactions for the type and level given in the navigation
 * arguments, with search, refresh and a dashboard button. onViewCreated takes the shared
 * MainViewModel from the hosting ActivityHome. onActivityCreated then issues requests through that
 * view model and observes its balanceAddReceiveResponse. Each Loading, Success or Error event
 * switches between the shimmer placeholder, the list and an error toast. Search text goes out as
 * the third request argument once typing has paused for 600 ms.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.balance.BalanceAddReceiveData
import com.android.v5recharge.data.models.balance.BalanceAddReceiveResponse
import com.android.v5recharge.databinding.FragmentTransactionBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterTransactions
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Timer
import java.util.TimerTask

class FragmentTransactionHistory : Fragment(R.layout.fragment_transaction),
    AdapterTransactions.OnItemClickListener {

    private val binding : FragmentTransactionBinding by viewBinding (FragmentTransactionBinding::bind)
    private val navArgs: FragmentTransactionHistoryArgs by navArgs()
    lateinit var listAdapter: AdapterTransactions
    private var timer: Timer? = null

    lateinit var viewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast only succeeds when the host activity is ActivityHome; any other host throws
        // ClassCastException. This must run before onActivityCreated, which uses viewModel.
        viewModel = (activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupAction runs first so the lateinit listAdapter exists before an event can reach
        // updateList in setupViews.
        setupAction()
        setupViews()
    }


    private fun setupViews() {
        // The observer is tied to viewLifecycleOwner, so events stop arriving once the view is
        // destroyed.
        LiveEvent(viewModel.balanceAddReceiveResponse, viewLifecycleOwner, object : EventSource.EventObserver<Resource<BalanceAddReceiveResponse>>{
            override fun onEventReceived(balanceResponse: Resource<BalanceAddReceiveResponse>) {
                if (balanceResponse is Resource.Success) {
                    // A Success without data keeps the adapter's previous rows but still reveals
                    // the list.
                    balanceResponse.data?.let {
                        listAdapter.updateList(it.data)
                    }

                    binding.historyList.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                } else if (balanceResponse is Resource.Error) {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.GONE
                    binding.shimmerView.stopShimmer()
                    Utility.showErrorToast(requireContext(), balanceResponse.message.toString())
                } else if (balanceResponse is Resource.Loading) {
                    binding.historyList.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                }
            }
        })
    }

    private fun setupAction() {
        binding.tvLevel.text = navArgs.level

        // Initial load: the third argument is the same slot the search fills, here left empty.
        viewModel.getBalanceAddReceiveResponse("", navArgs.type, "")

        // isTransfer from the arguments is handed to the adapter.
        listAdapter = AdapterTransactions(navArgs.isTransfer)
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        listAdapter.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {
            // Refresh repeats the unfiltered request with an empty query, even if text is typed in
            // the search box.
            viewModel.getBalanceAddReceiveResponse("", navArgs.type, "")

        }

        binding.bashboardBtn.setOnClickListener {
            Utility.findNavControllerSafely(this)?.navigate(R.id.action_fragmentTransactionHistory_to_fragmentDashboard)
        }

        // Debounces the search query: each keystroke cancels the pending search
        binding.etQuery.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               timer?.cancel()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit schedules a fresh Timer. Example: typing "ab" quickly first schedules
                // a task for "a". The "b" edit cancels that task and schedules a new one, so one
                // request with "ab" is sent 600 ms after the last key.
                timer = Timer()
                timer?.schedule(object  : TimerTask(){
                    override fun run() {
                        // The text is read when the task fires rather than when it was scheduled,
                        // and is trimmed, so "  ab " searches "ab".
                        val query = binding.etQuery.text.toString().trim()
                        viewModel.getBalanceAddReceiveResponse("", navArgs.type, query)
                    }

                }, 600)
            }

        })
    }

    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    /**
     * Item clicks are received but trigger no action.
     */
    override fun onItemClicked(transaction: BalanceAddReceiveData, view: View) {

    }
}
