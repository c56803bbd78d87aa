// Stand-in for Printooth's printer scanner: "pairs" a stand-in printer and returns RESULT_OK.
package com.mazenrashed.printooth.ui

import android.app.Activity
import android.os.Bundle
import com.mazenrashed.printooth.Printooth

class ScanningActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Printooth.setPrinter("Stand-in printer", "00:11:22:33:44:55")
        setResult(RESULT_OK)
        finish()
    }
}
