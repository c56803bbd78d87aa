/*
 * Home screen that shows the reseller's branding, a navigation drawer menu and logout/reset
 * actions, and prints order receipts on a Bluetooth printer through Printooth. onCreate runs
 * dependency setup, then view setup, then observer registration, and this order matters: views and
 * the view model must exist before the drawer and the requests are set up. setupViews sends the
 * branding and menu requests, and actionOperations then subscribes to their results and to the
 * logout result. resetMode, shared between the reset entry points and the logout observer, decides
 * where a successful logout leads. pendingOrder carries a receipt across the trip to the
 * printer-scanning screen, which onActivityResult completes.
 */
package com.android.v5recharge.ui.activites

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.android.v5recharge.R
import com.android.v5recharge.data.models.menu.NavMenuData
import com.android.v5recharge.databinding.ActivityHomeBinding
import com.android.v5recharge.repository.AppRepository
import com.android.v5recharge.repository.provider.MainViewModelProviderFactory
import com.android.v5recharge.repository.viewmodels.MainViewModel
import com.android.v5recharge.ui.adapter.AdapterNavMenu
import com.android.v5recharge.util.Resource
import com.android.v5recharge.util.SharedPref
import com.android.v5recharge.util.Utility
import com.mazenrashed.printooth.Printooth
import com.mazenrashed.printooth.data.printable.Printable
import com.mazenrashed.printooth.data.printable.TextPrintable
import com.mazenrashed.printooth.data.printer.DefaultPrinter
import com.mazenrashed.printooth.ui.ScanningActivity
import com.mazenrashed.printooth.utilities.PrintingCallback
import com.zhuinden.eventemitter.EventSource
import com.zhuinden.liveevent.LiveEvent

/**
 * Menu taps arrive through onItemClicked, and printer status reaches the PrintingCallback methods
 * once initPrinting has registered this activity.
 */
class ActivityHome : AppCompatActivity(), AdapterNavMenu.OnItemClickListener, PrintingCallback {

    /**
     * Assigned in initializeDependency, which onCreate runs before anything reads it.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Built once in initializeLoadingDialog and reused for every show and dismiss.
     */
    lateinit var loading : Dialog
    private lateinit var listAdapter: AdapterNavMenu

    private lateinit var drawerLayout: DrawerLayout
    /**
     * Shifted sideways by the drawer listener so the page slides with the drawer.
     */
    lateinit var content : LinearLayout


    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding : ActivityHomeBinding by viewBinding(ActivityHomeBinding::inflate)
    /**
     * Read only by the logout observer; the logout button forces it to 3 before each request.
     */
    private var resetMode : Int = 1
    // 1 -> domain, 2-> password , 3->PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initializeDependency, whose findViewById calls need the inflated
        // layout.
        setContentView(binding.root)

        initializeDependency()
        setupViews()
        actionOperations()
    }

    // The order asked for while no printer was paired, printed once pairing succeeds.
    private var pendingOrder: StringBuilder? = null

    /**
     * Prints at once when a printer is already paired; otherwise it keeps the order and opens the
     * Printooth scanning screen, leaving onActivityResult to print it.
     */
    fun actionPrintOrder(builder: StringBuilder) {
        val isConnected = Printooth.hasPairedPrinter()

        if (!isConnected){
            // Only one order is held, so a second call before pairing finishes replaces the first.
            pendingOrder = builder
            // Request code 115 must match the check in onActivityResult, or the stored order is
            // never printed.
            startActivityForResult(Intent(this, ScanningActivity::class.java), 115)
        }else {
            printInvoice(builder)
        }
    }


    // PRINT----------------------------------------------------------------
    private fun printInvoice(orderText:StringBuilder) {
        // get company name from sharePref
        val companyName = SharedPref.getString(this, "appx_comapnyname")

        Log.d("ActivityHome", "printInvoice: processing")

       // Building the main sections
        val printable = ArrayList<Printable>()


        // Build company name Here
        printable.add(TextPrintable.Builder()
           .setText(companyName)
           .setAlignment(DefaultPrinter.ALIGNMENT_CENTER)
           .setNewLinesAfter(1)
           .build())

           // order message

           printable.add(TextPrintable.Builder()
           .setText(orderText.toString())
           .setAlignment(DefaultPrinter.ALIGNMENT_LEFT)
           .setEmphasizedMode(DefaultPrinter.EMPHASIZED_MODE_NORMAL)
           .setCharacterCode(DefaultPrinter.CHARCODE_PC1252)
           .setNewLinesAfter(1)
           .build())



        // Both blocks go out as one job; status comes back through the PrintingCallback methods.
        Printooth.printer().print(printable)

    }

    private fun actionOperations(){


        // On success, shows the name and logo and saves the company name for receipt headers.
        // Errors and other states change nothing.
        LiveEvent(viewModel.brandingResponse, this, EventSource.EventObserver { response->
            when(response){

                is Resource.Success -> {
                    val data = response.data
                    if (data!=null) {
                        // A missing company name shows as an empty label rather than "null".
                        binding.tvCompanyName.text = data.company_name?:""
                        logoReseller(data.logo)
                        // save company name to sharepref
                        SharedPref.putString(this,"appx_comapnyname", data.company_name)
                    }
                }
                is Resource.Error -> {

                }
                else->{

                }
            }
        })


        LiveEvent(viewModel.logoutResponse, this, EventSource.EventObserver { response->
            when(response){

                is Resource.Success -> {
                     // For resetMode 1, all preferences are wiped and the domain check opens. For
                     // 2, the app state becomes password and login opens. For 3, it becomes PIN
                     // and PIN login opens. Any other value leaves the user on this screen with
                     // the dialog dismissed.
                     if (resetMode == 1){
                         // clear All Shared prefer's
                         SharedPref.clearSharedPreferences(this)
                          //navigate To Domain Activity
                         startActivity(Intent(this, ActivityDomainCheck::class.java))
                         finish()
                     }
                    else if (resetMode == 2){
                         // reset  password
                        SharedPref.putString(this,"appx_appstate","state_password")
                         startActivity(Intent(this, ActivityLogin::class.java))
                        finish()
                     }
                    else if (resetMode == 3){
                         // reset  PIN
                         SharedPref.putString(this,"appx_appstate","state_pin")
                            startActivity(Intent(this, ActivityPinLogin::class.java))
                         finish()
                     }
                    dismissLoadingDialog()
                }
                is Resource.Error -> {
                    Toast.makeText(this,  response.message, Toast.LENGTH_SHORT).show()
                    dismissLoadingDialog()
                }
                is Resource.Loading -> {
                    // The dialog cannot be cancelled, so only a later Success or Error event on
                    // this stream closes it.
                    showLoadingDialog()
                }

                else->{

                }
            }
        })



        // A successful menu response replaces the adapter's whole list. Errors are ignored.
        LiveEvent(viewModel.navMenuResponse, this, EventSource.EventObserver { response->
            when(response){

                is Resource.Success -> {
                    val data = response.data
                    if (data!=null) {
                          listAdapter.updateList(data.data)
                    }
                    // Dismissed even when the response body is null.
                    dismissLoadingDialog()
                }
                is Resource.Error -> {

                }

                else->{

                }
            }
        })

    }


    private fun setupViews(){

       setUpDrawerLayout()

        initializeLoadingDialog()

        // The adapter must exist before actionOperations registers the menu observer that calls
        // updateList.
        listAdapter = AdapterNavMenu()
        val recyclerView = binding.navMenuList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = listAdapter
        listAdapter.setOnItemClickListener(this)


        // The logout button always uses mode 3, so it returns to PIN login instead of clearing all
        // stored data.
        binding.btnLogout.setOnClickListener{
            resetMode = 3
            viewModel.getLogoutResponse()
        }
        // request branding data
        viewModel.getBrandingResponse()

        // request nav menu list data
        viewModel.getAppMenuListResponse()

        binding.navigationToggle.setOnClickListener {
            // Tapping the toggle opens the left drawer when closed and closes it when open.
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            }
        }


        // remove the dimming of background when open navigation drawer
        binding.drawerLayout.apply {
            // Set the scrim color to transparent
            setScrimColor(resources.getColor(android.R.color.transparent))
            // Remove the elevation of the drawer
            setDrawerElevation(0f)
        }


        // set username
        val user = SharedPref.getString(this,"appx_username")
        // Without a stored username, the label keeps its layout default.
        if (user != null){
            binding.tvUserName.text =user
        }

    }


    private fun logoReseller(url: String?){
        // A null URL leaves the current logo unchanged and starts no request.
        if (url == null){
            return
        }

        // Load the image with Coil
        val imageView :ImageView = binding.resellerLogo
        // Coil loads asynchronously, shows the placeholder until done, crossfades in and rounds
        // the corners with a 10-pixel radius.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .placeholder(R.drawable.loading_placeholder)
            .transformations(RoundedCornersTransformation(10f))
            .build()
        imageLoader.enqueue(request)

    }

    private fun setUpDrawerLayout(){

        // A transparent scrim keeps the page undimmed while it slides beside the drawer.
        drawerLayout.setScrimColor(Color.TRANSPARENT)

        val actionBarDrawerToggle: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this@ActivityHome, drawerLayout, android.R.string.autofill, android.R.string.autofill) {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    super.onDrawerSlide(drawerView, slideOffset)

                    // The offset runs from 0 (closed) to 1 (open). For a 300-pixel drawer at
                    // offset 0.5, the content moves 150 pixels, so it stays next to the drawer's
                    // edge.
                    val slideX = drawerView.width * slideOffset

                    content.translationX = slideX
                }
            }

        // The toggle is used only as a listener here, to drive the slide effect.
        drawerLayout.addDrawerListener(actionBarDrawerToggle)

    }

    // INIT OPERATIONS----------------------------------------------------------------------------
    private fun initializeDependency(){
        drawerLayout = findViewById(R.id.drawerLayout)
        content = findViewById(R.id.content)

        // Built on the application context, so the repository and factory do not hold a reference
        // to this activity.
        val respository = AppRepository(applicationContext)
        val viewModelProviderFactory = MainViewModelProviderFactory(respository,applicationContext)

        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this,viewModelProviderFactory)[MainViewModel::class.java]
    }


    // INITIALIZE LOAD DIALOG-------------------------------------------
    private fun initializeLoadingDialog() {
        loading = Dialog(this)
        // A transparent window background lets only the loading layout show.
        loading.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    // Window features must be requested before setContentView, which comes last here.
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
     * Only stores the mode; the logout request must be triggered separately.
     */
    fun setResetMode(reset:Int){
        // 1 -> domain, 2-> password , 3->pin
        resetMode = reset
    }

    /**
     * Stores the mode and requests logout at once, so the observer navigates for that mode.
     */
    fun resetEveryThing(reset:Int){
        // 1 -> domain, 2-> password , 3->pin
        resetMode = reset
        viewModel.getLogoutResponse()
    }



    /**
     * No locking is needed because the binding is only touched on the main thread.
     */
    fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
        lazy(LazyThreadSafetyMode.NONE) {
            bindingInflater.invoke(layoutInflater)
        }


    override fun onItemClicked(menu: NavMenuData, view: View) {
        // Handle item click event
        if (menu.link.isNullOrEmpty()){
            return
        }

        // The web screen gets the menu name as its title and the link as its URL.
        val intent  = Intent(this, ActivityWebView::class.java)
        intent.putExtra("title", menu.name)
        intent.putExtra("url", menu.link)
        startActivity(intent)

    }


    // PRINTING------------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The stored order prints only when scanning returns RESULT_OK for request 115.
        // pendingOrder is cleared in every case, so a cancelled pairing discards it.
        if (resultCode == Activity.RESULT_OK && requestCode == 115) {
            initPrinting()
            pendingOrder?.let { printInvoice(it) }
        }
        pendingOrder = null
    }

    private fun initPrinting() {
        // Registers this activity so the toasts below report connection and print status.
        Printooth.printer().setPrintingCallback(this)
    }

    override fun connectingWithPrinter() {
        Utility.showSuccessToast(this,"Connecting Printer...")
    }

    override fun connectionFailed(error: String) {
        // The library's error detail is dropped and a fixed message is shown.
        Utility.showErrorToast(this,"Failed to connect printer ! Please try again")
    }

    override fun onError(error: String) {
        // Unlike connection failures, the library's error text is shown to the user.
        Utility.showErrorToast(this,"Error ! $error")
    }

    override fun onMessage(message: String) {
        Utility.showSuccessToast(this,message)
    }

    override fun printingOrderSentSuccessfully() {
        Utility.showSuccessToast(this,"Printing...")
    }
}
