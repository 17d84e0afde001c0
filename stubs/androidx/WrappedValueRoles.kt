// Stand-ins for the library callback interfaces WrappedValue implements and the objects their callers hand in.
package androidx

import android.content.ClipData
import android.content.ServiceConnection
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.Menu
import android.view.View
import android.view.Window
import com.google.android.gms.common.ConnectionResult

interface MenuCallback {
    fun onMenuClosed(menu: MenuContainer, allMenusAreClosing: Boolean)
    fun onMenuItemOpened(menu: MenuContainer): Boolean
}

interface TaskContinuation { fun handleAppSettings(appSettings: Any?): PendingTask }

interface HttpCallback {
    fun onResponse(call: HttpCall?, response: HttpResponse)
    fun onErrorLogged(call: HttpCall?, throwable: Throwable)
}

interface ConnectionFailureListener { fun onConnectionFailed(connectionResult: ConnectionResult) }

interface ContentQuery {
    fun queryProvider(uri: Uri, projection: Array<String>?, queryArgs: Array<String>?): Cursor?
    fun close()
}

interface ContentInfoView {
    fun getContentInfo(): ContentInfo
    fun getClip2(): ClipData
    fun getFlags2(): Int
    fun getSource2(): Int
}

interface ViewCommand { fun openDrawer(drawerView: View): Boolean }
interface CancelListener { fun signal() }
interface SuccessListener { fun onComplete(result: Any?) }
interface FailureCallback { fun onFailure(exception: Exception) }
interface ObjectFactory { fun createEngineKey(): Any }
interface ValueSupplier { fun get(): Any? }

interface HttpCall
class HttpResponse

interface MenuContainer : Menu {
    fun getRootMenu(): MenuContainer
    fun close(allMenusAreClosing: Boolean)
}

// The menu members go to the container holding the submenu's items.
class SubMenuContainer(@JvmField val parentMenu: MenuContainer, @JvmField val item: SubMenuItem, items: MenuContainer) : MenuContainer by items

class SubMenuItem(@JvmField val itemId: Int)

abstract class ActionBarHost(@JvmField val window: Window) { abstract fun handleMenuClosed(menu: MenuContainer) }

abstract class ServiceClient {
    @JvmField var failureListener: FailureListener? = null
    abstract fun getRemoteService(account: Any?, scopes: Set<*>)
    abstract fun getScopes(): Set<*>
}

fun interface FailureListener { fun handleConnectionFailure(result: ConnectionResult) }

fun interface AnalyticsEventListener { fun onEvent(name: String, params: Bundle?) }

// Tells Id3Parser which frames (by id, e.g. "TIT2") to keep.
fun interface FrameFilter { fun keep(id: String): Boolean }

interface CacheKey
interface KeySignature
class EngineKeyParts(@JvmField val sourceKey: Any?, @JvmField val signature: Any?)

class AppSettings

// A wrapper connection: bound and unbound as it is, never recorded.
class TrackedConnection(target: ServiceConnection) : ServiceConnection by target

abstract class StreamListener { abstract fun refuseStream(stream: Http2StreamHandle) }
