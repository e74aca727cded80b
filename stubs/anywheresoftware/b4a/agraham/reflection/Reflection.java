// Stand-in for the B4A Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection):
// static calls by class name, and field/method access on Target through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** Calls the static method of className whose parameter types are named in types. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < classes.length; i++) classes[i] = classFor(types[i]);
        Method m = Class.forName(className).getMethod(method, classes);
        return invoke(m, null, args);
    }

    /** Calls the method name without arguments on Target. */
    public Object RunMethod(String name) throws Exception {
        Method m = Target.getClass().getMethod(name);
        return invoke(m, Target, new Object[0]);
    }

    /** Sets the field name of Target (declared in its class or a superclass, any visibility). */
    public void SetField2(String name, Object value) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(Target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Exception {
        try {
            m.setAccessible(true);
            return m.invoke(target, args == null ? new Object[0] : args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) throw (Exception) t;
            throw new RuntimeException(t);
        }
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(name);
        }
    }
}
