// Stand-in for appcompat's action menu presenter: its callback, its own menu, the opened submenu's item id.
package androidx.appcompat.widget

import androidx.MenuCallback
import androidx.MenuContainer

class ActionMenuPresenter {
    @JvmField var callback: MenuCallback? = null
    @JvmField var menu: MenuContainer? = null
    @JvmField var openSubMenuId = 0
}
