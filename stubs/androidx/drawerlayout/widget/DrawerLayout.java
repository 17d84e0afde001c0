// Stand-in for the drawer layout library: drawers are the children at the left or right edge; a closed one is hidden.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (edge(getChildAt(i)) == edge(gravity)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * If no child sits at that edge, this throws NullPointerException, unlike the library's
     * DrawerLayout, which throws IllegalArgumentException.
     */
    public void openDrawer(int gravity) {
        findDrawerWithGravity(gravity).setVisibility(VISIBLE);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                closeDrawer(getChildAt(i), true);
            }
        }
    }

    /**
     * The drawer is hidden at once and animate is ignored, unlike the library, which can slide the
     * drawer off screen.
     */
    public void closeDrawer(View drawer, boolean animate) {
        drawer.setVisibility(GONE);
    }

    public int getDrawerLockMode(View drawer) {
        return 0;
    }

    public void setDrawerElevation(float elevation) {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setElevation(elevation);
            }
        }
    }

    private boolean isDrawer(View child) {
        return edge(child) == Gravity.LEFT || edge(child) == Gravity.RIGHT;
    }

    private int edge(View child) {
        return edge(((LayoutParams) child.getLayoutParams()).gravity);
    }

    private int edge(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
