// Replacement for the B4A runtime's activity lifecycle: an activity waits for the starter service,
// then gets its activity BA and content panel and raises Activity_Create; Activity_Resume and
// Activity_Pause follow, and the module's BA is paused between them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.util.HashSet;

public abstract class B4AActivity extends Activity {
	private static final HashSet<String> created = new HashSet<String>();
	public BA activityBA;
	public ActivityWrapper _activity;
	private boolean resumed;

	/** The module's BA, kept in the activity class's static processBA; sets mostCurrent. */
	protected abstract BA processBA();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processBA();
		try {
			ServiceHelper.StarterHelper.startFromActivity(this, new Runnable() {
				public void run() {
					afterFirstLayout();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void afterFirstLayout() {
		BA processBA = processBA();
		activityBA = new BA(this, null, processBA, getPackageName(), getClass().getName());
		_activity = new ActivityWrapper(activityBA, this);
		boolean isFirst = created.add(getClass().getName());
		BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		if (resumed)
			resume();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		if (activityBA != null)
			resume();
	}

	private void resume() {
		processBA().setActivityPaused(false);
		BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Resume **");
		processBA().raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		if (activityBA == null)
			return;
		processBA().setActivityPaused(true);
		BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Pause, UserClosed = " + isFinishing() + " **");
		processBA().raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}
}
