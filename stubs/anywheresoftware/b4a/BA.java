// Replacement for the B4A runtime's BA (not served by any registry): the sub table, events,
// resumable subs and the conversions that the generated code calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static final Handler handler = new Handler(Looper.getMainLooper());
	private static final HashMap<String, ArrayList<Runnable>> waitingForResume = new HashMap<String, ArrayList<Runnable>>();
	public final Context context;
	public final Object eventTarget;
	public final String className;
	public HashMap<String, Method> htSubs;
	public android.app.Service service;
	private final BA parent;
	private boolean paused = true;
	private final HashMap<String, ResumableSub> waitFor = new HashMap<String, ResumableSub>();

	public BA(Context context, Object layout, BA processBA, String appPackage, String className) {
		if (context != null)
			applicationContext = context.getApplicationContext();
		packageName = appPackage;
		this.context = context;
		this.parent = processBA;
		this.eventTarget = null;
		this.className = className;
	}

	public BA(BA ba, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.parent = ba;
		this.eventTarget = eventTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * allowDuringPause is ignored in this stub and the event is raised whatever the pause state;
	 * the B4A runtime drops an event raised while the activity is paused unless allowDuringPause
	 * is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase();
		ResumableSub rsub = waitFor.remove(event);
		try {
			senderHolder.set(sender);
			if (rsub != null) {
				rsub.resume(this, params);
				return null;
			}
			if (eventTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(eventTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Raises the event later on the main thread, as a library does when its answer arrives. */
	public void raiseEventLater(int milliseconds, final Object sender, final String event, final Object... params) {
		handler.postDelayed(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		}, milliseconds);
	}

	public void waitFor(String event, ResumableSub rsub) {
		waitFor.put(event.toLowerCase(), rsub);
	}

	/** Keeps r until the activity of that module resumes (setActivityPaused(false)), then runs it. */
	public static void runWhenResumed(String className, Runnable r) {
		ArrayList<Runnable> list = waitingForResume.get(className);
		if (list == null)
			waitingForResume.put(className, list = new ArrayList<Runnable>());
		list.add(r);
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
		ArrayList<Runnable> list = value ? null : waitingForResume.remove(className);
		if (list != null) {
			for (Runnable r : list)
				r.run();
		}
	}

	public boolean isActivityPaused() {
		return parent != null ? parent.isActivityPaused() : paused;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	/** Stands for a string that the code hides from a reader: the bytes are not decoded. */
	public static String __b(byte[] b, int n) {
		return "";
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return String.valueOf(d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static String TypeToString(Object type, boolean clsType) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : type.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(type));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}
}
