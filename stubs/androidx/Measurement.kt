// Stand-in for Play services' measurement service (it keeps the listeners registered with it) and its client.
package androidx

import android.os.Bundle
import android.os.RemoteException
import android.util.Pair
import java.util.concurrent.Executor

fun interface MeasurementService {
    @Throws(RemoteException::class)
    fun registerOnMeasurementEventListener(proxy: ListenerProxy)
}

class MeasurementServiceStandIn : MeasurementService {
    @JvmField val listeners = ArrayList<ListenerProxy>()
    override fun registerOnMeasurementEventListener(proxy: ListenerProxy) { listeners.add(proxy) }
}

// Queued tasks run on the worker executor.
class MeasurementClient(@JvmField var service: MeasurementService?, private val worker: Executor) {
    @JvmField val eventListeners = ArrayList<Pair<*, *>>()
    fun enqueue(task: Runnable) = worker.execute(task)
}

class ListenerProxy(private val listener: AnalyticsEventListener) {
    fun onEvent(name: String, params: Bundle?) = listener.onEvent(name, params)
}

class RegisterListenerTask(private val client: MeasurementClient, private val proxy: ListenerProxy) : Runnable {
    override fun run() { client.service?.registerOnMeasurementEventListener(proxy) }
}
