/*
 * An activity screen that loads the "stats" layout when it is created; one module BA per process
 * lives in processBA, and the live instance in mostCurrent.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class stats extends B4AActivity {
	public static stats mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return stats.class;
	}
	@Override
	protected BA processBA() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solrovik.slider", "com.solrovik.slider.stats");
			processBA.loadHtSubs(this.getClass());
		}
		return processBA;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("stats",mostCurrent.activityBA);
return "";
}
}
