/*
 * Checks that list adapters reset each part of a row when a holder is rebound, so a recycled row
 * shows nothing left over from the row before. rebind() creates one holder and binds row 0 and
 * then row 1 to it, as a scrolling list does. The tests then compare the row's texts, the amount's
 * text colour against a fresh holder's, or button visibility. Row data are built from JSON strings
 * with Gson, so fields a string leaves out are absent from the model.
 */
package com.android.v5recharge

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.v5recharge.data.models.balance.TransactionData
import com.android.v5recharge.data.models.bank.BankHistoryData
import com.android.v5recharge.data.models.dashboard.HistoryData
import com.android.v5recharge.data.models.invoice.Invoice
import com.android.v5recharge.data.models.recharge.RechargeHistoryData
import com.android.v5recharge.data.models.reseller.DeviceListData
import com.android.v5recharge.ui.adapter.AdapterBalanceAddReceive
import com.android.v5recharge.ui.adapter.AdapterBankHistory
import com.android.v5recharge.ui.adapter.AdapterDeviceList
import com.android.v5recharge.ui.adapter.AdapterHistory
import com.android.v5recharge.ui.adapter.AdapterInvoice
import com.android.v5recharge.ui.adapter.AdapterRechargeHistory
import com.android.v5recharge.util.Utility
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A row holder that a scrolling list hands to another row shows that row alone, nothing of the one before. */
class RecycledRowsTest : AppTest() {
    /**
     * A new RecyclerView on each access, themed with AppTheme so that inflated rows resolve theme
     * attributes.
     */
    private val parent get() = RecyclerView(ContextThemeWrapper(app, R.style.AppTheme)).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * reified makes T::class.java available to Gson, which parses each JSON string into one row.
     */
    private inline fun <reified T> rows(vararg json: String): List<T> = json.map { Gson().fromJson(it, T::class.java) }

    /** Binds row 0, then row 1 on the same holder, as a list does while scrolling. */
    private fun <H : RecyclerView.ViewHolder> rebind(adapter: RecyclerView.Adapter<H>): View {
        // View type 0 for every adapter here.
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        return holder.itemView
    }

    /** The amount's colour of a holder that showed a successful row, then a pending one, against a new holder's. */
    private fun <H : RecyclerView.ViewHolder> amountColours(adapter: RecyclerView.Adapter<H>): Pair<Int, Int> {
        // A fresh holder's colour is the baseline. A pending row bound after a successful one must
        // come back to it.
        val fresh = adapter.onCreateViewHolder(parent, 0).itemView.findViewById<TextView>(R.id.tvAmount).currentTextColor
        return fresh to rebind(adapter).findViewById<TextView>(R.id.tvAmount).currentTextColor
    }

    @Test
    fun rowsWithMissingFieldsShowNoValuesOfTheRowBefore() {
        val bank = AdapterBankHistory().apply { updateList(rows<BankHistoryData>(
            """{"acc_number":"111","type":"Savings","amount":"10","net_bal":"5","cost":"1","commission":"2","status":"Success"}""",
            """{"acc_number":"222"}""")) }
        // Row 1 has only acc_number, so the account line is the only text expected and no value of
        // row 0 may remain.
        assertEquals(listOf("Ac No : 222"), texts(rebind(bank)))
        val balance = AdapterBalanceAddReceive().apply { updateList(rows<TransactionData>(
            """{"pre_balance":"1","amount":"2","current_balance":"3","add_by":"demo","date":"2024-01-09 10:00"}""", "{}")) }
        // An empty "{}" row must show no text at all after the full row before it.
        assertEquals(emptyList<String>(), texts(rebind(balance)))
    }

    @Test
    fun pendingRowsDropTheSuccessColour() {
        val success = """{"number":"01711111111","amount":"10","status":"Success"}"""
        val pending = """{"number":"01722222222","amount":"20","status":"Pending"}"""
        amountColours(AdapterHistory().apply { updateList(rows<HistoryData>(success, pending)) }).let { assertEquals(it.first, it.second) }
        amountColours(AdapterRechargeHistory().apply { updateList(rows<RechargeHistoryData>(success, pending)) }).let { assertEquals(it.first, it.second) }
    }

    @Test
    fun invoiceAndDeviceRowsShowTheirOwnParts() {
        // Row 0 is a large-level line without a value. Row 1 must show its label, a colon and its
        // value, with nothing of row 0's layout.
        val invoice = rebind(AdapterInvoice(listOf(Invoice("USSD Message : done", null, isLageLevel = true), Invoice("Amount", "50"))))
        assertEquals(listOf("Amount", ":", "50"), texts(invoice))
        // JSON fragment with the two buttons, shared by both device rows.
        val button = """"status_change_btn":{"name":"Active"},"delete_btn":{"name":"Delete"}"""
        val devices = AdapterDeviceList(true).apply { updateList(rows<DeviceListData>(
            """{"device_info":"${Utility.getDeviceName()}",$button}""", """{"device_info":"Other phone",$button}""")) }
        val other = rebind(devices)
        // The first row carries this device's own name. Whatever it changed, the other phone's row
        // must show both the delete and the active button.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.btnDelete, R.id.btnActive).map { other.findViewById<View>(it).visibility })
    }
}
