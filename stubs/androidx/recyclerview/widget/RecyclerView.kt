// Stand-in for androidx RecyclerView: a view group that records children it detaches, its layout manager and params.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

open class RecyclerView(context: Context) : ViewGroup(context) {
    val detached = ArrayList<View>()

    fun dispatchChildDetached(child: View) {
        detached.add(child)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /** Padding, width, children. */
    abstract class LayoutManager {
        var width = 0
        abstract fun getPaddingLeft(): Int
        abstract fun getPaddingRight(): Int
        abstract fun getChildAt(index: Int): View
    }

    /** Layout params with the child's decoration insets. */
    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
        val decorInsets = Rect()
    }
}
