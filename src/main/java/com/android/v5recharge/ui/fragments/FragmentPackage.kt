/*
 * Shows a recharge package catalogue: a horizontal operator list and a vertical package list, both
 * filled from MainViewModel responses that are observed as LiveEvents. The service arrives as a
 * JSON navigation argument and supplies the service id for requests. The chosen operator id and
 * the filter ("all", "data", "sms", "voice") are kept in fields and sent again with each package
 * list request. Tapping a package opens a full-screen dialog that checks the entered number
 * against the service's max_length and then asks for a recharge request. A successful result is
 * serialized to JSON and passed to the recharge review screen.
 */
package com.android.v5recharge.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.v5recharge.R
import com.android.v5recharge.data.models.mbank.ServiceX
import com.android.v5recharge.data.models.packages.Operator
import com.android.v5recharge.data.models.packages.Packages
import com.android.v5recharge.databinding.ErrorLayoutBinding
import com.android.v5recharge.databinding.FragmentPackageBinding
import com.android.v5recharge.databinding.PackageItemPopupBinding
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.activites.ActivityHome
import com.android.v5recharge.ui.adapter.PackageListAdapter
import com.android.v5recharge.ui.adapter.PackageOperatorAdapter
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.zhuinden.liveevent.LiveEvent

class FragmentPackage : Fragment(R.layout.fragment_package),
    PackageOperatorAdapter.OnItemClickListener,
    PackageListAdapter.OnItemClickListener {


    private val binding : FragmentPackageBinding by viewBinding { FragmentPackageBinding.bind(it) }
    /**
     * The binding lambda receives the fragment's own root view, so errorMessage is looked up by id
     * anywhere in the fragment layout.
     */
    private val errorBinding : ErrorLayoutBinding by viewBinding { ErrorLayoutBinding.bind(it) }
    lateinit var viewModel: MainViewModel
    lateinit var service: ServiceX
    private var showPackQuery : String = ""
    lateinit var packageAdapter: PackageListAdapter
    lateinit var operatorAdapter: PackageOperatorAdapter
    private val navArgs : FragmentPackageArgs by navArgs()
    /**
     * Starts empty, so the first package request has no operator. It is set only when an operator
     * is clicked, and then reused by filter changes and retries.
     */
    private var optId : String = ""
    /**
     * Package filter sent with every list request. It starts as "all" and is changed only by the
     * toggle buttons.
     */
    private var shows = "all"
    lateinit var loading : Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared with the host activity. Hosting this fragment in any other
        // activity makes the cast throw.
        viewModel = (activity as ActivityHome).viewModel
        // Builds the loading dialog early so that `loading` is initialized before any observer can
        // show or dismiss it.
        initializeLoadingDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupViews must run first because the observers call updateList on adapters it creates.
        // Reading the lateinit adapters before that would throw.
        setupViews()
        setupActionForViews()
    }

    private fun setupActionForViews() {

        // Operator loading blocks the screen with the loading dialog. Both Success and Error close
        // it.
        LiveEvent(viewModel.packageOperatorResponse, viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.data?.let {
                        operatorAdapter.updateList(it.data)
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), "${response.message}")
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }

        // The package list shows a shimmer instead of the dialog. An error swaps the list for the
        // error layout, whose retry button re-sends the request.
        LiveEvent(viewModel.packageListResponse, viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.data?.let {
                        packageAdapter.updateList(it.data)
                    }
                    // Passing false stops the shimmer, hides the error layout and makes the list
                    // visible again.
                    showErrorView("", false)
                }
                is Resource.Error -> {
                    showErrorView("${response.message}",true)
                }
                is Resource.Loading -> {
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                }
            }
        }

        LiveEvent(viewModel.rechargeRequestResponse, viewLifecycleOwner) { response ->

            when (response) {
                is Resource.Success -> {
                    response.data?.let {
                        // The whole response object is serialized so it can travel as a single
                        // string navigation argument.
                        val data = Gson().toJson(it)
                        val action = FragmentPackageDirections.actionFragmentPackageToFragmentRechargeReview(data)
                        // The nav controller lookup can return null, in which case navigation is
                        // skipped but the loading dialog is still dismissed below.
                        Utility.findNavControllerSafely(this)?.navigate(action)
                    }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    Utility.showErrorMessage(requireView(), "${response.message}")
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    showLoadingDialog()
                }
            }
        }
    }

    /**
     * Always ends the shimmer first. status then chooses between showing the error layout with the
     * message and showing the package list.
     */
    private fun showErrorView(message: String, status : Boolean = false) {
        binding.shimmerView.visibility = View.GONE
        binding.shimmerView.stopShimmer()
        if(status){
            binding.errorLayout.visibility = View.VISIBLE
            binding.packageListView.visibility = View.GONE
            errorBinding.errorMessage.text = message
        }else{
            binding.errorLayout.visibility = View.GONE
            binding.packageListView.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {

        // Gson throws if params is not valid JSON for ServiceX.
        service = Gson().fromJson(navArgs.params, ServiceX::class.java)

        operatorAdapter = PackageOperatorAdapter()
        binding.operatorListView.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = operatorAdapter
        }

        operatorAdapter.setOnItemClickListener(this)

        packageAdapter = PackageListAdapter()
        binding.packageListView.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = packageAdapter
        }

        packageAdapter.setOnItemClickListener(this)

        initializeLoadingDialog()
        // Both initial requests use the service id. The package request uses the empty optId and
        // the "all" filter.
        viewModel.getPackageOperatorList(service.serviceid)
        viewModel.getPackageList(service.serviceid, optId, shows)

        // Updates the filter first, then refetches with the current operator. For example, btnSMS
        // after choosing an operator requests that operator's "sms" packages.
        binding.toggleButton.setOnSelectListener { button ->
            when (button.id) {
                R.id.btnData -> shows = "data"
                R.id.btnSMS -> shows = "sms"
                R.id.btnAll -> shows = "all"
                R.id.btnVoice -> shows = "voice"
            }
            viewModel.getPackageList(service.serviceid, optId, shows)
        }

        binding.error.retryBtn.setOnClickListener {
            viewModel.getPackageList(service.serviceid, optId, shows)
        }

        // Marks All as selected, which matches the initial "all" value of shows.
        binding.toggleButton.selectButton(R.id.btnAll)
    }

    override fun onItemClicked(operator: Operator, pos: Int) {
        // The id is stored so that later filter changes and retries keep this operator. The
        // request itself uses the operator's own service value rather than service.serviceid.
        optId = operator.opt_id
        viewModel.getPackageList(operator.service,operator.opt_id, shows)
    }

    override fun onItemClicked(packages: Packages, pos: Int) {
        showPackageItemDialog(packages)
    }

    private fun showPackageItemDialog(packages: Packages) {

        // A new dialog is built on each tap. It is never reused.
        val dialoge = Dialog(requireActivity(), R.style.MyAlertDialogTheme)
        // The dialog window is assumed to exist; `!!` throws if it is null.
        dialoge.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialoge.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialoge.setCancelable(true)
        val pb = PackageItemPopupBinding.inflate(dialoge.layoutInflater)
        dialoge.setContentView(pb.root)

        // A null amount leaves the layout's default text in place.
        packages.amount?.let {
            pb.tvAmount.text = "Amount $it"
        }

        packages.operator_name?.let {
            pb.tvOperator.text = it
        }

        packages.service_name?.let {
            pb.tvService.text = it
        }

        pb.sendBtn.setOnClickListener {
            // Input is trimmed, so surrounding spaces do not count towards the length check.
            val number = pb.etNumber.text.toString().trim()
            if (number.isEmpty()){
                pb.etNumber.error = "Required Field is empty"
                return@setOnClickListener
            }
            // Only input of exactly max_length characters passes. A non-numeric max_length makes
            // toInt throw.
            if (number.length != service.max_length.toInt()){
                pb.etNumber.error = "Number should be ${service.max_length} digit !"
                return@setOnClickListener
            }
            // If the amount is null or not numeric, the click does nothing and the dialog stays
            // open.
            val amount = packages.amount?.toDoubleOrNull() ?: return@setOnClickListener
            viewModel.getRechargeRequestResponse(number,amount,packages.service, packages.operator ,"1")
            // The dialog closes right after the request is sent. The outcome is handled by the
            // rechargeRequestResponse observer.
            dialoge.dismiss()
        }

        dialoge.show()
    }

    private fun initializeLoadingDialog() {
        loading = Dialog(requireActivity())
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the user cannot close it while loading. Only dismissLoadingDialog
        // removes it.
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
