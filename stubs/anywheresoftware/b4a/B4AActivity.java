// Replacement for the B4A runtime's activity lifecycle: an activity sets its activity BA and content
// panel, then raises Activity_Create once the starter service has been created and the panel has had
// its first layout; Activity_Resume and Activity_Pause follow, and the module's BA is paused between them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.util.HashSet;

public abstract class B4AActivity extends Activity {
	private static final HashSet<String> created = new HashSet<String>();
	public BA activityBA;
	public ActivityWrapper _activity;
	private boolean resumed, starterCreated, activityCreated;

	/** The module's BA, kept in the activity class's static processBA; sets mostCurrent. */
	protected abstract BA processBA();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityBA = new BA(this, null, processBA(), getPackageName(), getClass().getName());
		_activity = new ActivityWrapper(activityBA, this);
		_activity.getObject().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				afterFirstLayout();
			}
		});
		try {
			ServiceHelper.StarterHelper.startFromActivity(this, new Runnable() {
				public void run() {
					starterCreated = true;
					afterFirstLayout();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void afterFirstLayout() {
		if (activityCreated || !starterCreated || _activity.getObject().getWidth() == 0)
			return;
		activityCreated = true;
		BA processBA = processBA();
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
		if (activityCreated)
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
		if (!activityCreated)
			return;
		processBA().setActivityPaused(true);
		BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Pause, UserClosed = " + isFinishing() + " **");
		processBA().raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}
}
