package com.solrovik.slider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** A new process for each test: starter's process globals, and options initialized with a BA as starter does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected BA ba;

	@Before
	public void newProcess() throws Exception {
		starter.processBA = null;
		main.processBA = null;
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.solrovik.slider", "com.solrovik.slider.starter");
		starter._process_globals();
		starter._options._initialize(ba);
	}

	/** Android's order: main is launched and starts the starter service, which is then created. */
	protected static ActivityController<main> startApp() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		return controller;
	}

	protected static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected static String log() {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			sb.append(item.msg).append('\n');
		return sb.toString();
	}
}
