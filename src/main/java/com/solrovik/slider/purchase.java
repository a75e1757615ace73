/*
 * An activity screen that loads the "purchase" layout when it is created; one module BA per
 * process is kept in processBA, and the live instance in mostCurrent.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class purchase extends B4AActivity {
	public static purchase mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return purchase.class;
	}
	@Override
	protected BA processBA() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solrovik.slider", "com.solrovik.slider.purchase");
			processBA.loadHtSubs(this.getClass());
		}
		return processBA;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("purchase",mostCurrent.activityBA);
return "";
}
}
