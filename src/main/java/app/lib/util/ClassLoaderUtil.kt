package app.lib.util

import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Small null-safe helpers for equality, ordering and reflection lookups.
 */
object ClassLoaderUtil {

    private val methodCache = ConcurrentHashMap<String, Method>()

    /** Equality that treats two nulls as equal and a null and a non-null as different. */
    @JvmStatic
    fun safeEquals(first: Any?, second: Any?): Boolean =
        if (first == null) second == null else first == second

    /** Orders nulls before any value, and values by their natural order. */
    @JvmStatic
    fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int = when {
        first === second -> 0
        first == null -> -1
        second == null -> 1
        else -> first.compareTo(second)
    }

    /**
     * String equality that takes the same time wherever the strings differ, for comparing codes
     * that come from the server.
     */
    @JvmStatic
    fun slowCompare(first: String?, second: String?): Boolean {
        if (first == null || second == null) return first == null && second == null
        return MessageDigest.isEqual(first.toByteArray(Charsets.UTF_8), second.toByteArray(Charsets.UTF_8))
    }

    /** Whether both class references name the same class. */
    @JvmStatic
    fun matches(first: KClass<*>, second: KClass<*>): Boolean = first == second

    /** Loads a class by name with this class's loader, without running its static initializer. */
    @JvmStatic
    fun forNameSafe(className: String): Class<*> =
        Class.forName(className, false, ClassLoaderUtil::class.java.classLoader)

    /** A public method (declared or inherited), or null when there is none. */
    @JvmStatic
    fun getMethod(cls: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? =
        lookup(cls, methodName, paramTypes, declared = false)

    /** A method declared on [cls] itself, of any visibility, or null when there is none. */
    @JvmStatic
    fun findDeclaredMethod(cls: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? =
        lookup(cls, methodName, paramTypes, declared = true)

    private fun lookup(cls: Class<*>, name: String, paramTypes: Array<out Class<*>>, declared: Boolean): Method? {
        val key = buildString {
            append(if (declared) 'D' else 'P').append(cls.name).append('#').append(name)
            paramTypes.forEach { append(',').append(it.name) }
        }
        methodCache[key]?.let { return it }
        val method = try {
            if (declared) cls.getDeclaredMethod(name, *paramTypes) else cls.getMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
        methodCache[key] = method
        return method
    }
}
