// Stand-in for Play services' Task and its completion listener.
package androidx

fun interface TaskCompleteListener {
    fun onComplete(task: PendingTask)
}

// Completes once; listeners run on the completing thread.
class PendingTask {
    private var listeners: ArrayList<TaskCompleteListener>? = ArrayList()
    private var result: Any? = null
    private var error: Exception? = null

    fun addOnCompleteListener(l: TaskCompleteListener): PendingTask {
        synchronized(this) { listeners?.let { it.add(l); return this } }
        l.onComplete(this)
        return this
    }

    fun complete(result: Any?, error: Exception?): Boolean {
        val waiting = synchronized(this) {
            val waiting = listeners ?: return false
            listeners = null
            this.result = result
            this.error = error
            waiting
        }
        waiting.forEach { it.onComplete(this) }
        return true
    }

    @Synchronized fun isComplete() = listeners == null
    @Synchronized fun isSuccessful() = listeners == null && error == null
    /**
     * Before completion or after failure this gives null; a Play services Task throws
     * IllegalStateException or RuntimeExecutionException instead.
     */
    @Synchronized fun getResult() = result
    @Synchronized fun getException() = error
}
