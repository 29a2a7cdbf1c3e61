/*
 * Resolves reflection Types to raw classes, compares them by structure and names them.
 * canonicalize and the private GenericArray make array classes and generic array types
 * interchangeable inside typesEqualDeep.
 */
package location.sdk

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Reflection type helpers for the JSON binding: raw classes, structural equality and names of
 * generic types.
 */
object TypeResolver {

    /**
     * Array classes become generic array types of their component, so int[] and a generic array
     * of int compare equal; every other type is kept as it is (the JDK's generic type objects
     * already compare by structure).
     */
    @JvmStatic
    fun canonicalize(type: Type): Type =
        if (type is Class<*> && type.isArray) GenericArray(canonicalize(type.componentType)) else type

    /**
     * A parameterized type gives its raw class, and a generic array gives the array class of its
     * component's raw class, obtained by creating an empty array. A type variable gives Object,
     * and a wildcard gives its first upper bound. Any other Type implementation throws
     * IllegalArgumentException. For example, List<String>[] resolves to List[].class.
     */
    @JvmStatic
    fun getRawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawClass(type.genericComponentType), 0).javaClass
        is TypeVariable<*> -> Any::class.java
        is WildcardType -> getRawClass(type.upperBounds[0])
        else -> throw IllegalArgumentException("Unsupported type: $type")
    }

    @JvmStatic
    fun typesEqualDeep(a: Type?, b: Type?): Boolean {
        // Identity is checked first, then nulls: two nulls are equal, while one null is not.
        if (a === b) return true
        if (a == null || b == null) return false
        // A Class matches a GenericArrayType only when it is an array whose canonical form
        // matches. Owner types and type arguments are compared recursively, so nested
        // parameterized types must match at every level. Wildcard bounds are compared with
        // contentEquals, which relies on each bound's own equals.
        return when (a) {
            is Class<*> -> if (b is GenericArrayType) a.isArray && typesEqualDeep(canonicalize(a), b) else a == b
            is ParameterizedType -> b is ParameterizedType &&
                typesEqualDeep(a.ownerType, b.ownerType) &&
                a.rawType == b.rawType &&
                a.actualTypeArguments.size == b.actualTypeArguments.size &&
                a.actualTypeArguments.indices.all { typesEqualDeep(a.actualTypeArguments[it], b.actualTypeArguments[it]) }
            is GenericArrayType -> when (b) {
                is GenericArrayType -> typesEqualDeep(a.genericComponentType, b.genericComponentType)
                is Class<*> -> b.isArray && typesEqualDeep(a.genericComponentType, b.componentType)
                else -> false
            }
            is WildcardType -> b is WildcardType &&
                a.upperBounds.contentEquals(b.upperBounds) && a.lowerBounds.contentEquals(b.lowerBounds)
            is TypeVariable<*> -> b is TypeVariable<*> &&
                a.genericDeclaration == b.genericDeclaration && a.name == b.name
            else -> false
        }
    }

    @JvmStatic
    fun typeName(type: Type): String = if (type is Class<*>) type.name else type.toString()

    private class GenericArray(private val componentType: Type) : GenericArrayType {
        override fun getGenericComponentType(): Type = componentType

        override fun equals(other: Any?): Boolean =
            other is GenericArrayType && typesEqualDeep(this, other)

        // The hash depends only on the component type, which is also what equals compares.
        override fun hashCode(): Int = componentType.hashCode()

        // Prints the component's name followed by "[]"; for example, canonicalize(int[].class)
        // prints "int[]".
        override fun toString(): String = typeName(componentType) + "[]"
    }
}
