// Stand-in for Play Core's update service plumbing: manager provider, store connection, tasks.
package androidx

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.android.vending.UpdateService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException

class AppUpdateManagerProvider(context: Context) {
    private val manager by lazy { AppUpdateManager(AppUpdateService(context), context) }

    fun get() = manager
}

// Used only on its handler's thread (the main one), so it takes no locks.
class ServiceConnectionManager(private val context: Context, private val intent: Intent) : ServiceConnection {
    private val handler = Handler(Looper.getMainLooper())
    private val waiting = ArrayList<Runnable>()
    var service: IBinder? = null

    fun getHandler() = handler

    // Runs the request once bound, binding first if needed; fails source when the bind is refused.
    fun run(request: Runnable, source: TaskCompletionSource) {
        if (service != null) return request.run()
        waiting.add(request)
        if (waiting.size == 1 && !context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            waiting.clear()
            source.task.complete(null, InstallException(-9))
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = binder
        waiting.forEach { handler.post(it) }
        waiting.clear()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}

class UpdateServiceTask private constructor(
    private val client: AppUpdateService?, private val connection: ServiceConnectionManager?, private val source: TaskCompletionSource,
    private val packageName: String?, private val request: UpdateServiceTask?,
) : Runnable {
    // The update-info request: the store stand-in answers whether it has an update (any other, no).
    constructor(client: AppUpdateService, failed: TaskCompletionSource, packageName: String, source: TaskCompletionSource) : this(client, null, source, packageName, null)

    // The bind step, which then runs the request.
    constructor(connection: ServiceConnectionManager, source: TaskCompletionSource, answered: TaskCompletionSource, request: UpdateServiceTask) : this(null, connection, source, null, request)

    override fun run() {
        if (request != null) connection!!.run(request, source)
        else source.task.complete((client!!.connection.service as? UpdateService.Store)?.hasUpdate(packageName) == true, null)
    }
}
