// Stand-in for androidx ViewPager2: a view group with a current page.
package androidx.viewpager2.widget

import android.content.Context
import android.view.ViewGroup

class ViewPager2(context: Context) : ViewGroup(context) {
    var currentItem = 0

    var isUserInputEnabled = true

    fun setCurrentItemInternal(item: Int) {
        currentItem = item
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
