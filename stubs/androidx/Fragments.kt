// Stand-in for the support library's fragment manager, transaction and dialog fragment.
package androidx

import android.app.Activity
import android.app.Dialog
import android.content.Context

/** Fragment manager: the host and its fragments by tag. */
class FragmentManager(@JvmField val host: Activity) {
    @JvmField val fragments = HashMap<String, DialogFragment>()
}

/** Transaction of adds (op 1), carried out when committed. */
class BackStackRecord(private val manager: FragmentManager) {
    @JvmField var reorderingAllowed = false
    private val added = HashMap<String, DialogFragment>()

    fun doAddOp(containerId: Int, fragment: DialogFragment, tag: String, op: Int) {
        if (op == 1) added[tag] = fragment
    }

    /**
     * Shows at once; a real commit only schedules the transaction for the main thread.
     */
    fun commitInternal(allowStateLoss: Boolean) {
        manager.fragments.putAll(added)
        for (fragment in added.values) fragment.showIn(manager.host)
    }
}

/** Dialog fragment (dismissed, shown by the caller): shows the dialog onCreateDialog builds once added. */
abstract class DialogFragment {
    @JvmField var dismissed = false
    @JvmField var shownByMe = false
    @JvmField var dialog: Dialog? = null

    fun showIn(host: Activity) {
        dialog = onCreateDialog(host).apply {
            setOnDismissListener { dismissed = true }
            show()
        }
    }

    abstract fun onCreateDialog(context: Context): Dialog
}
