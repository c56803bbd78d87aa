/*
 * Keeps one process-wide SQLite helper for history.db at schema version 1. Its onCreate builds a
 * single table with an autoincrement id, a required phone_number and count, and an optional name.
 * The HistoryDao is created on the first historyDao() call and reused after that.
 */
package com.android.v5recharge.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.faysal.smsautomation.database.HistoryDao

class HistoryDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "history.db", null, 1) {

    private val dao by lazy { HistoryDao(this) }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${HistoryDao.TABLE} (id INTEGER PRIMARY KEY AUTOINCREMENT, phone_number TEXT NOT NULL, count INTEGER NOT NULL, name TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun historyDao(): HistoryDao = dao

    companion object {
        @Volatile
        private var instance: HistoryDatabase? = null

        /**
         * Uses double-checked locking, where the volatile read skips the lock once the instance is
         * set. The applicationContext avoids holding an Activity.
         */
        fun getInstance(context: Context): HistoryDatabase =
            instance ?: synchronized(this) {
                instance ?: HistoryDatabase(context.applicationContext).also { instance = it }
            }
    }
}
