/*
 * Mirrors the history table in a LiveData list, newest id first: the list is read once when the
 * object is built and read again in full after every insert, then posted to observers.
 */
package com.faysal.smsautomation.database

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class HistoryDao(private val helper: SQLiteOpenHelper) {

    private val historyLiveData = MutableLiveData(loadAll())

    val allHistoryLiveData: LiveData<List<History>> get() = historyLiveData

    fun insert(history: History) {
        val values = ContentValues().apply {
            put("phone_number", history.phone_number)
            put("count", history.count)
            put("name", history.name)
        }
        helper.writableDatabase.insert(TABLE, null, values)
        // postValue lets insert run off the main thread; observers may see only the last of
        // several quick posts.
        historyLiveData.postValue(loadAll())
    }

    fun isExists(number: String): Boolean =
        helper.readableDatabase.rawQuery("SELECT 1 FROM $TABLE WHERE phone_number = ? LIMIT 1", arrayOf(number))
            .use { it.moveToFirst() }

    fun existsHistoryNumber(number: String): Boolean = isExists(number)

    private fun loadAll(): List<History> =
        helper.readableDatabase.rawQuery("SELECT id, phone_number, count, name FROM $TABLE ORDER BY id DESC", null).use { c ->
            val list = ArrayList<History>()
            // moveToNext from the starting position reaches the first row, so an empty table gives
            // an empty list.
            while (c.moveToNext()) {
                list.add(History(c.getInt(0), c.getString(1), c.getInt(2), if (c.isNull(3)) null else c.getString(3)))
            }
            list
        }

    companion object {
        const val TABLE = "history"
    }
}
