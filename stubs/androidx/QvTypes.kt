// Stand-ins for the small library types Qv's roles pass, build or read.
package androidx

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import java.io.IOException
import java.util.concurrent.ThreadFactory
import kotlin.jvm.internal.Lambda

/** Layout manager: padding, width, children. */
abstract class rQ {
    var n = 0
    abstract fun E(): Int
    abstract fun F(): Int
    abstract fun u(index: Int): View
}

/** Layout params with the child's decoration insets. */
class sQ(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val b = Rect()
}

class KP
class XX
class fC
class xJ
class Nv
class MS
class Z8(val a: Int)
class Ci0(val a: Int)
class Fl(val a: Context, val b: Ci0)
class fF(val a: Int)
class EU(val a: Context)
class Yy(val o: Context)
class a60(val s: Any?)

/** Continuation resumed with the call's result. */
interface lb {
    fun j(result: Result<Any?>)
}

open class X40

fun interface ModelCreator {
    fun b(extras: xJ): Any?
}

class Y40(val a: Class<*>, val b: ModelCreator)

interface WI
class Dx(val a: fF) : WI
class K4(val a: Resources, val b: WI) : WI

class u20 : WI {
    companion object {
        val b = u20()
    }
}

class f30 : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r)
}

class Tt : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = null
}

/** Loader's answer to an error: type 2 is "don't retry". */
class ZB(val type: Int)

object AH {
    val z = ZB(2)

    fun u(bundle: Bundle) {
        bundle.classLoader = AH::class.java.classLoader
    }
}

/** Time sync state: e is set once initialized, read under d. */
object Zu {
    val d = Any()
    var e = false
}

fun interface InitFailure {
    fun A(e: IOException)
}

/** Loader callback of the time sync: a() when initialized, else o is told the failure. */
abstract class Di(val o: InitFailure) {
    abstract fun a()
}
