/*
 * An activity screen for picking a game: on creation it loads a list layout chosen by the current
 * game mode, then the "customlist" and "searchtemplate" layouts in that order. Like the other
 * screens, it keeps one module BA per process in processBA and the live instance in mostCurrent.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class gameselect extends B4AActivity {
	public static gameselect mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return gameselect.class;
	}
	@Override
	protected BA processBA() {
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solrovik.slider", "com.solrovik.slider.gameselect");
			processBA.loadHtSubs(this.getClass());
		}
		return processBA;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Game mode 0, 1 or 2 selects "gameslist", "gameslistc" or "gameslisth"; any other mode makes the
 * array index throw before any layout is loaded.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// the list layout of the current game mode, as clssavedgames picks its file
mostCurrent._activity.LoadLayout(new String[]{"gameslist","gameslistc","gameslisth"}[starter._options._getgamemode()],mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("customlist",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("searchtemplate",mostCurrent.activityBA);
return "";
}
}
