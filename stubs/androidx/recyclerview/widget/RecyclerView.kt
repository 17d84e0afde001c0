// Stand-in for androidx RecyclerView: a view group that records children it detaches.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

open class RecyclerView(context: Context) : ViewGroup(context) {
    val detached = ArrayList<View>()

    fun o(child: View) {
        detached.add(child)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
