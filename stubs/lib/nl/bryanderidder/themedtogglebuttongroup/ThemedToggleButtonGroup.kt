// Stand-in for themed-toggle-button-group: a single-select row of ThemedButtons.
package nl.bryanderidder.themedtogglebuttongroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ThemedToggleButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var selectListener: ((ThemedButton) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is ThemedButton) child.setOnClickListener { select(child) }
    }

    fun setOnSelectListener(listener: (ThemedButton) -> Unit) {
        selectListener = listener
    }

    fun selectButton(id: Int) = select(findViewById(id))

    private fun select(button: ThemedButton) {
        // Only flips isSelected, without the library's selection animation and button recoloring.
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i) === button
        selectListener?.invoke(button)
    }
}
