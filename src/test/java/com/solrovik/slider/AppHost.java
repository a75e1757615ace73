package com.solrovik.slider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part only, as Android does it: launches activity main, which starts the starter
 * service; runs the main looper; prints the app's log. Run: mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(main.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildService(starter.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		System.out.println("options read: " + starter._options.optionsMap);
		System.out.println("stats read: " + starter._statsstore._overallstats + " " + starter._statsstore._difficultystats);
		System.out.println("saved games read: " + starter._savedgames.getGameList().getSize() + " games");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("options.dat: " + Common.File.ReadMap2(Common.File.getDirInternal(), "options.dat", new anywheresoftware.b4a.objects.collections.Map() {{ Initialize(); }}));
	}
}
