// Stand-in for themed-toggle-button-group: a selectable button, its label from android:text.
package nl.bryanderidder.themedtogglebuttongroup

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ThemedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
