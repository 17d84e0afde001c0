// Stand-in for the view binding library's view lookup.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    /** The first descendant of root (root itself excluded) with the id, depth first, or null. */
    public static View findChildViewById(View root, int id) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int k = 0; k < group.getChildCount(); k++) {
                View child = group.getChildAt(k);
                View found = child.getId() == id ? child : findChildViewById(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
