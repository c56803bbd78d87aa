/*
 * Shows the outcome of a finished transaction passed in through FragmentResultArgs and lets the
 * user move on. The view model is taken from the hosting ActivityHome in onViewCreated. setupViews
 * then runs in onActivityCreated, once the view and its binding exist, and sets the status icon,
 * the headline and a toast from the arguments. The two buttons lead to the dashboard or to a
 * history screen chosen by serviceType.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.android.v5recharge.R
import com.android.v5recharge.databinding.FragmentResultBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.util.Utility
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import es.dmoral.toasty.Toasty

class FragmentResult : Fragment(R.layout.fragment_result) {

    private var loading: Dialog? = null
    /**
     * The delegate binds to the inflated fragment_result layout, so it can only be read while the
     * fragment's view exists.
     */
    private val binding: FragmentResultBinding by viewBinding(FragmentResultBinding::bind)
    lateinit var viewModel: MainViewModel
    private val navArgs: FragmentResultArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be ActivityHome; any other activity makes this cast throw
        // ClassCastException.
        viewModel = (activity as ActivityHome).viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Only status 1 counts as success; 0, -1 or any other value shows the failure icon and the
        // error toast.
        if (navArgs.status == 1) {
            binding.statusLogo.setImageResource(R.drawable.ic_succes)
            binding.statusAlert.text = "Success !"
            Toasty.success(requireContext(), navArgs.message, Toasty.LENGTH_SHORT).show()
        } else {
            binding.statusLogo.setImageResource(R.drawable.ic_failed)
            binding.statusAlert.text = "Failed !"
            Toasty.error(requireContext(), navArgs.message, Toasty.LENGTH_SHORT).show()
        }


        binding.btnDashboard.setOnClickListener {
            Utility.findNavControllerSafely(this)
                ?.navigate(R.id.action_fragmentResult_to_fragmentDashboard)
        }
        binding.btnHistory.setOnClickListener {
            // The history target depends on serviceType: mbank and flexi pass navArgs.service as
            // an argument, and bank and billpay navigate by a bare action id. Any other value
            // leaves the tap with no effect.
            if (navArgs.serviceType=="mbank") {
                val action =
                    FragmentResultDirections.actionFragmentResultToFragmentMobBankHistory(serviceId = navArgs.service)
                // Because of the safe call, navigation is skipped whenever the helper returns
                // null.
                Utility.findNavControllerSafely(this)?.navigate(action)
            } else if(navArgs.serviceType=="bank"){
                requireView().findNavController().navigate(
                    R.id.action_fragmentResult_to_fragmentBankHistory)
            }else if(navArgs.serviceType=="billpay"){
                requireView().findNavController().navigate(
                    R.id.action_fragmentResult_to_fragmentBillPayHistories)
            }else if(navArgs.serviceType=="flexi"){
                val action =
                    FragmentResultDirections.actionFragmentResultToFragmentRechargeHistory(navArgs.service)
                Utility.findNavControllerSafely(this)?.navigate(action)
            }
        }
    }

}
