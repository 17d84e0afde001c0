// Stand-in for the support library's fragment manager, transaction and dialog fragment.
package androidx

import android.app.Activity
import android.app.Dialog
import android.content.Context

/** Fragment manager: the host and its fragments by tag. */
class ut(@JvmField val a: Activity) {
    @JvmField val b = HashMap<String, sm>()
}

/** Transaction of adds (op 1), carried out when committed. */
class n8(private val manager: ut) {
    @JvmField var o = false
    private val added = HashMap<String, sm>()

    fun f(containerId: Int, fragment: sm, tag: String, op: Int) {
        if (op == 1) added[tag] = fragment
    }

    fun d(allowStateLoss: Boolean) {
        manager.b.putAll(added)
        for (fragment in added.values) fragment.b(manager.a)
    }
}

/** Dialog fragment (u0 dismissed, v0 shown by the caller): shows the dialog c() builds once added. */
abstract class sm {
    @JvmField var u0 = false
    @JvmField var v0 = false
    @JvmField var a: Dialog? = null

    fun b(host: Activity) {
        a = c(host).apply {
            setOnDismissListener { u0 = true }
            show()
        }
    }

    abstract fun c(context: Context): Dialog
}
