// Stand-ins for the library interfaces Qv implements, one role each (several roles split in two).
package androidx

import android.net.Uri
import android.view.View
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest

/** Layout orientation helper's parent bounds and children. */
interface Ag {
    fun B(): Int
    fun j(): Int
    fun y(index: Int): View
}

/** Layout orientation helper's child bounds. */
interface XI {
    fun p(view: View): Int
    fun D(view: View): Int
}

/** Seek map: seekable, duration, seek points. */
interface a50 {
    fun u(): Boolean
    fun A(): Long
    fun n(timeUs: Long): KP
}

/** Retrofit callback. */
interface cb {
    fun M(call: Ya, e: Throwable)
    fun s(call: Ya, response: qS)
}

/** Segment index. */
interface YD {
    fun F(value: Long): Long
    fun G(first: Long, second: Long): Long
    fun b(value: Long): Long
    fun d(first: Long, second: Long): Long
    fun g(first: Long, second: Long): Long
    fun k(first: Long, second: Long): Long
    fun m(first: Long, second: Long): Long
}

/** Subtitle parser: parse, cue replacement behaviour, reset. */
interface YX {
    fun E(data: ByteArray, offset: Int, length: Int, options: XX, output: Wf)
    fun C(): Int
    fun c()
}

/** Legacy subtitle decoding to a whole subtitle. */
interface CO {
    fun l(data: ByteArray, offset: Int, length: Int): QX
}

/** Response body converter. */
interface w40 {
    fun q(value: Any?): Any?
}

/** ViewModel factory. */
interface Eq {
    fun e(modelClass: Class<*>): X40
    fun t(modelClass: Class<*>, extras: xJ): X40
}

/** Profile installer diagnostics. */
interface Ji {
    fun f(code: Int, data: Serializable?)
    fun v()
}

/** Provider. */
interface dC {
    fun get(): Any
}

/** Accessibility view command. */
interface MM {
    fun h(view: View): Boolean
}

/** Cache key part digest. */
interface SX {
    fun i(key: ByteArray, value: Any?, digest: MessageDigest)
}

/** Loader callbacks. */
interface C0 {
    fun z(loadable: fC, elapsedMs: Long, durationMs: Long)
    fun o(loadable: fC, elapsedMs: Long, durationMs: Long, released: Boolean)
    fun r(loadable: fC, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): ZB
}

/** Model loader factory. */
interface TL {
    fun w(owner: a60): WI
}

/** Manifest parser. */
interface l0 {
    fun x(uri: Uri, input: ej): Any
}
