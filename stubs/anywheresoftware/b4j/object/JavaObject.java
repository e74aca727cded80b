// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object.JavaObject): calls methods of
// a wrapped object (or static methods of a class) by name through java.lang.reflect.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic;

    /** Wraps the context of ba (its activity or service), or the application context. */
    public void InitializeContext(BA ba) {
        setObject(ba.context != null ? ba.context : BA.applicationContext);
        isStatic = false;
    }

    /** Wraps a class, so that RunMethod calls its static methods. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
    }

    /** Calls the public method name whose parameters accept args (primitives take their boxed values). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null) args = new Object[0];
        Object target = isStatic ? null : getObject();
        Class<?> cls = isStatic ? (Class<?>) getObject() : getObject().getClass();
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || !accepts(m.getParameterTypes(), args)) continue;
            if (isStatic != Modifier.isStatic(m.getModifiers())) continue;
            try {
                m.setAccessible(true);
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof Exception) throw (Exception) t;
                throw new RuntimeException(t);
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    /** Like RunMethod, with the result wrapped in a new JavaObject. */
    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            if (args[i] == null) {
                if (p.isPrimitive()) return false;
            } else if (!box(p).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }
}
