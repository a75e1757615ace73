/*
 * Tests the starter service's start-up path: the purchase check that writes NoAds to options.dat,
 * the consent query, and its report to main only once main runs. It also covers the boot receiver,
 * the crash reporter's log forwarding and the uncaught-error chain. Most tests use startApp() in
 * Android's order and then idle the main looper so that posted answers arrive.
 */
package com.solrovik.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {
	/**
	 * Reads options.dat as written and gives NoAds as text, or "null" if the key is missing.
	 */
	private static String noAdsWritten() throws Exception {
		Map written = new Map();
		written.Initialize();
		return String.valueOf(Common.File.ReadMap2(Common.File.getDirInternal(), "options.dat", written).Get("NoAds"));
	}

	@Test
	public void startChecksPurchasesThenReportsConsentToMain() throws Exception {
		startApp();
		idle(1000);
		assertEquals("false", noAdsWritten());
		String log = log();
		// The index checks fix the order: the purchase result comes first, then the consent state,
		// then the report to main.
		assertTrue(log.indexOf("No Upgrade Purchased") < log.indexOf("Consent state: UNKNOWN"));
		assertTrue(log.indexOf("Consent state: UNKNOWN") < log.indexOf("ConsentStateAvailable: false"));
	}

	@Test
	public void anOwnedUpgradeWritesNoAdsTrue() throws Exception {
		startApp();
		// A purchase in state 0 counts as owned and writes NoAds true; state 2, in the next test,
		// does not.
		starter._billingmanager.AddOwnedPurchase("", 0);
		idle(1000);
		assertEquals("true", noAdsWritten());
	}

	@Test
	public void aRefundedUpgradeIsNotOwned() throws Exception {
		startApp();
		starter._billingmanager.AddOwnedPurchase("", 2);
		idle(1000);
		assertEquals("false", noAdsWritten());
	}

	@Test
	public void withNoAdsNoConsentIsAsked() throws Exception {
		// NoAds is written before start-up, so starter reads it from the file and never asks about
		// consent.
		starter._options._setnoads(true);
		starter._options._write_options();
		startApp();
		idle(1000);
		assertFalse(log().contains("Consent state"));
		assertFalse(log().contains("ConsentStateAvailable"));
	}

	@Test
	public void consentWaitsUntilMainRuns() throws Exception {
		// main is only created, not resumed. The consent state is queried, but the report to main
		// appears only after the controller resumes main.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).create();
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		idle(2000);
		assertTrue(log().contains("Consent state"));
		assertFalse(log().contains("ConsentStateAvailable"));
		controller.start().resume().visible();
		idle(200);
		assertTrue(log().contains("ConsentStateAvailable: false"));
	}

	@Test
	public void theReceiverStartsTheService() {
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// The receiver wraps the boot intent in the service intent under "b4a_internal_intent",
		// and the action must be the same String instance.
		new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), boot);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(starter.class.getName(), started.getComponent().getClassName());
		assertSame(boot.getAction(), ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
	}

	@Test
	public void crashReporterLogsReachTheKit() throws Exception {
		startApp();
		// The crash reporter's instance must be the first kit Fabric holds; a log line and a
		// custom string, formatted as "key = value", both reach the "Crashlytics" tag.
		assertSame(starter._crashreporter._crashlyticsinstance.getObject(), Fabric.getInstance().kits[0]);
		starter._crashreporter._log("level 3 started");
		starter._crashreporter._setcustomstring("mode", "hard");
		ArrayList<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics"))
			logged.add(item.msg);
		assertEquals("[level 3 started, mode = hard]", logged.toString());
	}

	@Test
	public void uncaughtErrorsReachApplicationErrorThenTheDefaultHandler() {
		final ArrayList<Throwable> defaultHandled = new ArrayList<Throwable>();
		// The recording handler is installed before start-up, so the app's handler, installed
		// during startApp, must pass the same error on to it.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> defaultHandled.add(error));
		startApp();
		RuntimeException error = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
		assertSame(error, defaultHandled.get(0));
	}

	@Test
	public void starterUtilities() throws Exception {
		startApp();
		assertEquals("1.0", starter._get_version());
		starter._logmemory();
		// Max memory is logged in megabytes: maxMemory in bytes divided by 1,048,576, formatted by
		// NumberToString.
		assertTrue(log().contains("Max Memory = " + anywheresoftware.b4a.BA.NumberToString(Runtime.getRuntime().maxMemory() / 1.048576E06)));
	}
}
