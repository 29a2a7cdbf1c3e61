/*
 * Reflection helpers that look up fields and methods by name, make them accessible, and read or
 * write them. Most lookup and access failures become null, a default value or false. findField and
 * findMethod search the whole superclass chain, while the getField-by-name overloads and
 * getDeclaredFieldOrNull see only the runtime class's own declarations. logException prints a
 * failure to standard error and can end the process.
 */
package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.base.core.AppProcess;
import app.text.ObfuscatedStrings;

/**
 * Helper class for reflection usage.
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class Reflect {

    // Starts at the runtime class and climbs superclasses until one declares the name, returning
    // null once the chain passes Object. A field redeclared in a subclass hides the parent's field
    // of the same name.
    public static Field findField(Object instance, String name) {
        Class tmp = instance.getClass();
        Field field = null;

        while (tmp != null) {
            try {
                field = tmp.getDeclaredField(name);
                field.setAccessible(true);
                break;
            } catch (NoSuchFieldException err) {
                tmp = tmp.getSuperclass();
            }
        }

        return field;
    }

    // Parameter types must match the declaration exactly. The first class up the chain that
    // declares a match wins; otherwise the result is null.
    public static Method findMethod(Object instance, String name, Class<?>... parameterTypes) {
        Class cls = instance.getClass();
        Method method = null;

        while(cls != null) {
            try {
                method = cls.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                break;
            } catch (NoSuchMethodException err) {
                cls = cls.getSuperclass();
            }
        }

        return method;
    }

    // Searches only the runtime class, not its superclasses. A missing field and a field holding
    // null both return null, so callers cannot tell them apart.
    @SuppressWarnings("unused")
    public static Object getField(Object target, String field_name) {
        try {
            Field field = target.getClass().getDeclaredField(field_name);
            field.setAccessible(true);

            return field.get(target);
        } catch (NoSuchFieldException err) {
            return null;
        } catch (IllegalAccessException err) {
            return null;
        }
    }

    // Same lookup as the overload above, but returns def when the field is missing or
    // inaccessible. A stored null is still returned as null.
    public static Object getField(Object target, String field_name, Object def) {
        try {
            Field field = target.getClass().getDeclaredField(field_name);
            field.setAccessible(true);

            return field.get(target);
        } catch (NoSuchFieldException err) {
            return def;
        } catch (IllegalAccessException err) {
            return def;
        }
    }

    public static Object getField(Object target, Field field) {
        if (field != null) {
            try {
                return field.get(target);
            } catch (IllegalAccessException err) {
                return null;
            }
        } else {
            return null;
        }
    }

    // Expects an accessible field, such as one returned by findField. An access failure returns
    // false instead of throwing.
    public static boolean setField(Object target, Field field, Object value) {
        try {
            field.set(target, value);

            return true;
        } catch (IllegalAccessException err) {
            return false;
        }
    }

    public static Field getDeclaredFieldOrNull(Object target, String fieldName) {
        try {
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);

            return field;
        } catch (NoSuchFieldException err) {
            return null;
        }
    }

    // The message is the exception's fully qualified class name, its message and a trailing text
    // chosen by abort. For an InvocationTargetException the wrapped cause is appended. The process
    // is killed only after both the line and the stack trace are printed.
    public static void logException(Exception exception, boolean abort) {
        String simpleName = exception.getClass().getName();
        String message = exception.getMessage();
        String firstLine = ObfuscatedStrings.getString(abort ? "q6zV" : "q6z6");
        String logMessage = ObfuscatedStrings.getString("q6zN") + simpleName + ObfuscatedStrings.getString("q6zj") + message + firstLine;

        if (exception instanceof InvocationTargetException) {
            Throwable cause = exception.getCause();

            logMessage = logMessage + ObfuscatedStrings.getString("q6z3") + cause;
        }

        System.err.println(logMessage);
        exception.printStackTrace();

        if (abort)
            AppProcess.killProcess();
    }

    private static String getClassSimpleName() {
        return Reflect.class.getSimpleName();
    }
}
