// Replacement for the B4A runtime's ServiceHelper: the starter service's start and the activities
// that wait for it, and the uncaught error handler that reaches the starter's Application_Error.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/** Uncaught errors go to the starter's Application_Error; True lets the default handling go on. */
	public static void init() {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable error) {
				StringWriter trace = new StringWriter();
				error.printStackTrace(new PrintWriter(trace));
				B4AException b4aError = new B4AException();
				b4aError.setObject(error);
				Object result = null;
				try {
					result = StarterHelper.starterBA().raiseEvent(null, "application_error", b4aError, trace.toString());
				} catch (Exception e) {
					BA.LogInfo("Application_Error failed: " + e);
				}
				if (Boolean.TRUE.equals(result) && previous != null)
					previous.uncaughtException(thread, error);
			}
		});
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		static BA starterBA() throws Exception {
			return (BA) Class.forName(BA.applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
		}

		/** Runs afterStarter once the starter service has been created, starting it if needed. */
		public static void startFromActivity(Activity activity, Runnable afterStarter) throws Exception {
			if (starterBA() != null) {
				afterStarter.run();
				return;
			}
			waitForLayouts.add(afterStarter);
			activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		public static void removeWaitForLayout() {
			// runWaitForLayouts has already taken every waiting runnable off the list
		}

		public static void runWaitForLayouts() {
			ArrayList<Runnable> waiting = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (Runnable r : waiting)
				r.run();
		}

		/** The intent that a receiver handed on is unwrapped. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			iw.setObject(intent != null && intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
			return iw;
		}
	}
}
