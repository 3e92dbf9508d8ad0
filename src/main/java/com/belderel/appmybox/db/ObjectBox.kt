/*
 * Builds the app's single BoxStore from the application context, and keeps any startup error
 * message available to the rest of the app.
 */
package com.belderel.appmybox.db

import android.content.Context

import com.belderel.appmybox.model.MyObjectBox

import io.objectbox.BoxStore
import io.objectbox.exception.DbException
import io.objectbox.exception.FileCorruptException

object ObjectBox {
    private var _dbExceptionMessage: String? = null
    val dbExceptionMessage: String? get() = _dbExceptionMessage

    /**
     * Stays uninitialized when init records an error, so reading it then throws; check
     * dbExceptionMessage first.
     */
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        try {
            boxStore = MyObjectBox.builder()
                .androidContext(context.applicationContext)
                .build()
        } catch (dbe: DbException) {
            // Plain database errors and corrupt files are remembered for reporting; others are rethrown
            if (dbe.javaClass == DbException::class.java || dbe is FileCorruptException) {
                _dbExceptionMessage = dbe.toString()
            } else {
                // Any DbException subclass other than FileCorruptException lands here, because the
                // first test compares the exact class.
                throw dbe
            }
        }
    }
}
