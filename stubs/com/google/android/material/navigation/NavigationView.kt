// Stand-in for the material library's navigation view: a vertical layout holding the drawer's views.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.N9

class NavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: N9? = null

    fun setNavigationItemSelectedListener(listener: N9?) {
        this.listener = listener
    }
}
