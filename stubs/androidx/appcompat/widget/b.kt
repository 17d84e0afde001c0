// Stand-in for appcompat's action menu presenter: s its callback, q its own menu, M the opened submenu's item id.
package androidx.appcompat.widget

import androidx.MenuCallback
import androidx.MenuContainer

class b {
    @JvmField var s: MenuCallback? = null
    @JvmField var q: MenuContainer? = null
    @JvmField var M = 0
}
