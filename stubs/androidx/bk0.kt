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
import com.google.android.play.core.appupdate.a
import com.google.android.play.core.install.InstallException

class y80(context: Context) {
    private val manager by lazy { a(Wh0(context), context) }

    fun a() = manager
}

// Used only on its handler's thread (the main one), so it takes no locks.
class bk0(private val context: Context, private val intent: Intent) : ServiceConnection {
    private val handler = Handler(Looper.getMainLooper())
    private val waiting = ArrayList<Runnable>()
    var service: IBinder? = null

    fun a() = handler

    // Runs the request once bound, binding first if needed; fails ry when the bind is refused.
    fun run(request: Runnable, ry: RY) {
        if (service != null) return request.run()
        waiting.add(request)
        if (waiting.size == 1 && !context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            waiting.clear()
            ry.a.complete(null, InstallException(-9))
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

class Je0 private constructor(
    private val client: Wh0?, private val connection: bk0?, private val ry: RY,
    private val packageName: String?, private val request: Je0?,
) : Runnable {
    // The update-info request: the store stand-in answers whether it has an update (any other, no).
    constructor(client: Wh0, failed: RY, packageName: String, ry: RY) : this(client, null, ry, packageName, null)

    // The bind step, which then runs the request.
    constructor(connection: bk0, ry: RY, answered: RY, request: Je0) : this(null, connection, ry, null, request)

    override fun run() {
        if (request != null) connection!!.run(request, ry)
        else ry.a.complete((client!!.a.service as? UpdateService.Store)?.hasUpdate(packageName) == true, null)
    }
}
