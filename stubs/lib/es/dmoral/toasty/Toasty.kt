// Stand-in for Toasty (es.dmoral:toasty): success/error toasts, left for the caller to show.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT

    fun success(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)

    fun error(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
}
