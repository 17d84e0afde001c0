// Stand-ins for the small library types Qv's roles pass, build or read.
package androidx

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import java.io.IOException
import kotlin.jvm.internal.Lambda

class RangedUri
class OutputOptions
class Loadable
class CreationExtras
class MS
class Z8(val a: Int)
class Ci0(val a: Int)
class Fl(val a: Context, val b: Ci0)
class fF(val a: Int)
class EU(val a: Context)
class Yy(val context: Context)
class a60(val s: Any?)

open class ViewModel

fun interface ModelCreator {
    fun create(extras: CreationExtras): Any?
}

class ViewModelInitializer(val clazz: Class<*>, val initializer: ModelCreator)

interface ModelLoader
class Dx(val a: fF) : ModelLoader
class ResourceLoader(val resources: Resources, val uriLoader: ModelLoader) : ModelLoader

class UnitModelLoader : ModelLoader {
    companion object {
        val instance = UnitModelLoader()
    }
}

class Tt : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = null
}

/** Loader's answer to an error: type 2 is "don't retry". */
class LoadErrorAction(val type: Int)

object AH {
    val DONT_RETRY = LoadErrorAction(2)

    fun ensureClassLoader(bundle: Bundle) {
        bundle.classLoader = AH::class.java.classLoader
    }
}

/** Time sync state: isInitialized is set once initialized, read under valueLock. */
object SntpClient {
    val valueLock = Any()
    var isInitialized = false
}

fun interface InitializationFailure {
    fun onInitializationFailed(e: IOException)
}

/** Told of the time sync's initialization, or of its failure. */
abstract class InitializationCallback(val failure: InitializationFailure) {
    abstract fun onInitialized()
}
