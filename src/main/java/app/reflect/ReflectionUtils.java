/*
 * Looks up Method objects by trying ClassLoaderUtil first and, only when it returns null, falling
 * back to standard reflection. getMethod falls back to Class.getMethod, which searches public
 * methods including inherited ones; findDeclaredMethod falls back to Class.getDeclaredMethod,
 * which searches every visibility but only the class itself.
 */
package app.reflect;

import java.lang.reflect.Method;

import app.lib.util.ClassLoaderUtil;

public class ReflectionUtils {

    public static Method getMethod(Class<?> cls, String methodName, Class<?> ... paramTypes)
            throws NoSuchMethodException, SecurityException {

        Method cls_method = ClassLoaderUtil.getMethod(cls, methodName, paramTypes);
        // Class.getMethod throws NoSuchMethodException rather than return null, so after this
        // fallback the result is never null.
        if (cls_method == null) {
            cls_method = cls.getMethod(methodName, paramTypes);
        }

        return cls_method;
    }

    private static String getSimpleClassName() {
        return ReflectionUtils.class.getSimpleName();
    }

    public static Method findDeclaredMethod(Class<?> cls, String methodName, Class<?> ... paramTypes)
            throws NoSuchMethodException, SecurityException {
        Method cls_method = ClassLoaderUtil.findDeclaredMethod(cls, methodName, paramTypes);
        if (cls_method == null) {
            // Superclasses are not searched here; a method declared only in a parent makes this
            // throw.
            cls_method = cls.getDeclaredMethod(methodName, paramTypes);
        }
        return cls_method;
    }
}
