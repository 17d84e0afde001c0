// Stand-in for the material library's navigation view: a vertical layout holding the drawer's views.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.widget.LinearLayout

class NavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The listener is only stored and never called, unlike material's NavigationView, which calls
     * it when an item is tapped.
     */
    private var listener: OnNavigationItemSelectedListener? = null

    fun setNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        this.listener = listener
    }

    fun interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }
}
