/*
 * Shows the reseller list. It asks the shared MainViewModel for resellers and renders the result
 * through AdapterResellerList, with a shimmer placeholder while loading. The user can search,
 * refresh or open screens for a single reseller. The view model comes from the hosting
 * ActivityHome in onViewCreated, which runs before onActivityCreated, so setupAction and
 * setupViews can use it. Each Resource state arriving on resellerServiceResponse switches which of
 * the list and the placeholder is visible, while row button clicks come back through onItemClicked
 * to pick a navigation action.
 */
package com.android.v5recharge.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.reseller.ResellerData
import com.android.v5recharge.databinding.FragmentHistoryBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.AdapterResellerList
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.android.v5recharge.util.Utility.findNavControllerSafely
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent
import java.util.Timer
import java.util.TimerTask

class FragmentResellerList : Fragment(R.layout.fragment_history),
    AdapterResellerList.OnItemClickListener {

    /**
     * Bound to the fragment_history layout, so historyList, shimmerView, etQuery and the buttons
     * used below all come from that layout.
     */
    private val binding by viewBinding(FragmentHistoryBinding::bind)
    /**
     * Holds the pending debounced search; it stays null until the first edit and is replaced after
     * every change.
     */
    private var timer: Timer? = null

    lateinit var viewModel: MainViewModel
    lateinit var adaprerReseller: AdapterResellerList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `as` cast throws ClassCastException if this fragment is hosted by any activity other
        // than ActivityHome.
        viewModel = (activity as ActivityHome).viewModel
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupAction must run first because it creates adaprerReseller, which the observer in
        // setupViews writes into.
        setupAction()
        setupViews()
    }

    private fun setupViews() {

        // Each Resource state sets the visibility of the list and the shimmer placeholder, so only
        // one of them shows at a time.
        LiveEvent(
            viewModel.resellerServiceResponse,
            viewLifecycleOwner,
            EventSource.EventObserver {
                when (it) {

                    is Resource.Success -> {
                        // A Success with null data still shows the list, keeping whatever rows it
                        // held before.
                        it.data?.let { response ->
                            adaprerReseller.updateList(response.data)
                        }
                        binding.historyList.visibility = View.VISIBLE
                        binding.shimmerView.visibility = View.GONE
                        binding.shimmerView.stopShimmer()
                    }

                    is Resource.Error -> {
                        // Error hides both the list and the placeholder, leaving only the toast.
                        binding.historyList.visibility = View.GONE
                        binding.shimmerView.visibility = View.GONE
                        binding.shimmerView.stopShimmer()
                        Utility.showErrorToast(requireContext(), it.message.toString())
                    }

                    is Resource.Loading -> {
                        binding.historyList.visibility = View.GONE
                        binding.shimmerView.visibility = View.VISIBLE
                        binding.shimmerView.startShimmer()
                    }
                }
            }
        )
    }

    private fun setupAction() {
        // The first load is requested without a query, giving the unfiltered list.
        viewModel.getResellerResponse()
        adaprerReseller = AdapterResellerList()
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adaprerReseller
        }

        // The adapter reports row button clicks back to onItemClicked.
        adaprerReseller.setOnItemClickListener(this)

        binding.refreshBtn.setOnClickListener {
            // Clearing the field also fires the TextWatcher, so an empty query is requested again
            // 600 ms after this direct reload.
            binding.etQuery.setText("")
            viewModel.getResellerResponse()
        }

        binding.bashboardBtn.setOnClickListener {
            binding.root.findNavController()
                .navigate(R.id.action_fragmentResellerList_to_fragmentDashboard)
        }

        binding.etQuery.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Cancelling the previous timer keeps only the last edit in a burst. For example,
                // typing "a" then "b" quickly cancels the "a" search, and one search for "ab" runs
                // 600 ms after "b".
                if (timer != null) timer!!.cancel()
            }

            override fun afterTextChanged(s: Editable) {
                // debounce: search only once typing has paused
                timer = Timer()
                // The task runs on the Timer's own thread and reads the field when it fires, not
                // the text passed in s.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        val typedText = binding.etQuery.text.toString()

                        // Trimming means "  bob " searches "bob", and input made only of spaces
                        // searches "".
                        val query: String = typedText.trim()
                        viewModel.getResellerResponse(query)

                    }
                }, 600)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        // Setting the hint here overrides any hint given in the layout.
        binding.etQuery.hint = "Enter username/number"

    }

    override fun onDestroyView() {
        // A search still waiting would read the binding of the view that is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    /**
     * Dispatches on the clicked view's id. Each check is separate, and every action passes data.id
     * and data.username as arguments.
     */
    override fun onItemClicked(data: ResellerData, view: View) {

        if (view.id == R.id.btnAddBalance) {
            val action = FragmentResellerListDirections
                .actionFragmentResellerListToFragmentAddBalance(
                    resellerId = data.id,
                    resellerUser = data.username
                )
            // If findNavControllerSafely returns null, the click is ignored.
            findNavControllerSafely()?.navigate(action)
        }

        if (view.id == R.id.btnPinPass) {
            val action = FragmentResellerListDirections
                .actionFragmentResellerListToFragmentPassPin(
                    resellerId = data.id,
                    resellerUsername = data.username,
                )
            findNavControllerSafely()?.navigate(action)
        }

        if (view.id == R.id.btnDevice) {
            val action = FragmentResellerListDirections
                .actionFragmentResellerListToFragmentDeviceList(
                    id = data.id,
                    username = data.username,
                    isOwn = false
                )
            // The device list is opened with isOwn = false.
            findNavControllerSafely()?.navigate(action)
        }

    }
}
