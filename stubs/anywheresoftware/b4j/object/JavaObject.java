// Replacement for the B4A JavaObject library: Java reflection on the wrapped object or class.
// A nested class may be named with a dot, as in "io.fabric.sdk.android.Fabric.Builder".
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		setObject(((Constructor<?>) find(findClass(className).getConstructors(), null, a)).newInstance(a));
		return this;
	}

	public JavaObject InitializeArray(String className, Object[] values) throws Exception {
		Object array = Array.newInstance(findClass(className), values.length);
		for (int i = 0; i < values.length; i++)
			Array.set(array, i, values[i]);
		setObject(array);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws Exception {
		setObject(findClass(className));
		return this;
	}

	/** Runs an instance method, or a static one when the object is a class set by InitializeStatic. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object a[] = args == null ? new Object[0] : args, o = getObject();
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		return ((Method) find(c.getMethods(), name, a)).invoke(o instanceof Class ? null : o, a);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	private static Class<?> findClass(String className) throws ClassNotFoundException {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			int dot = className.lastIndexOf('.');
			return Class.forName(className.substring(0, dot) + "$" + className.substring(dot + 1));
		}
	}

	private static Executable find(Executable[] candidates, String name, Object[] args) throws NoSuchMethodException {
		for (Executable m : candidates) {
			if ((name != null && !m.getName().equals(name)) || m.getParameterCount() != args.length)
				continue;
			boolean match = true;
			for (int i = 0; i < args.length; i++) {
				Class<?> t = m.getParameterTypes()[i];
				if (args[i] != null && !box(t).isInstance(args[i]))
					match = false;
			}
			if (match)
				return m;
		}
		throw new NoSuchMethodException(name == null ? "constructor" : name);
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		return Array.get(Array.newInstance(t, 1), 0).getClass();
	}
}
