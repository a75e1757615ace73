/*
 * The app's first activity: it loads the "main" layout, logs the consent state it is told, and
 * gives starter's process globals a single guarded run per process. processBA is built lazily on
 * first use and shared by every later instance, and mostCurrent points at the newest one.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends B4AActivity {
	public static main mostCurrent;
	private static boolean processGlobalsRun = false;
	public static BA processBA;
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	protected BA processBA() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solrovik.slider", "com.solrovik.slider.main");
			processBA.loadHtSubs(this.getClass());
		}
		return processBA;
	}
	/**
	 * The flag is set before starter._process_globals() runs, so a call that throws is not retried
	 * on a later call; its checked exception reaches the caller wrapped in a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				starter._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
/**
 * StartTest looks for this log line, for example "ConsentStateAvailable: false", after the
 * starter's "Consent state" line.
 */
public static String  _consentstateavailable(boolean _state) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","ConsentStateAvailable: "+BA.ObjectToString(_state),0);
return "";
}
}
