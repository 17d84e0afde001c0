// Stand-in for Crashlytics' crash-time report sending, and for the report endpoint (an in-process one that keeps what it receives).
package com.google.firebase.crashlytics.internal.common

import android.util.Log
import androidx.PendingTask
import androidx.TaskUtils
import java.util.concurrent.Executor

/**
 * Logging clears the controller's events after writing each to the log; sending reports, run on
 * the executor, moves queued ones to the endpoint, then completes.
 */
class CrashlyticsController(@JvmField val reportingCoordinator: ReportSender, @JvmField val backgroundWorker: ReportWorker) {
    @JvmField val appExceptionEvents = ArrayList<String>()

    companion object {
        @JvmStatic fun logAnalyticsAppExceptionEvents(controller: CrashlyticsController): PendingTask {
            for (event in controller.appExceptionEvents) Log.d("FirebaseCrashlytics", "Logged app exception event $event")
            controller.appExceptionEvents.clear()
            return TaskUtils.forResult(null)
        }
    }
}

class ReportWorker(@JvmField val executor: Executor)

class ReportEndpoint { @JvmField val received = ArrayList<String>() }

class ReportSender(private val endpoint: ReportEndpoint) {
    @JvmField val queued = ArrayList<String>()

    fun sendReports(executor: Executor, sessionId: String?): PendingTask {
        val task = PendingTask()
        executor.execute {
            endpoint.received.addAll(queued)
            queued.clear()
            task.complete(null, null)
        }
        return task
    }
}
