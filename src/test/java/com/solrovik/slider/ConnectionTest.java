/*
 * Tests clsconnection by handing it a Caller object whose "Connected" and "Failed" subs record
 * every callback. Each test starts from a fresh process, links the caller to its own BA, and
 * initializes the connection before the test runs. Success codes are read only after the main
 * looper has run, because a callback may be posted to it rather than called at once.
 */
package com.solrovik.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ConnectionTest extends AppTestBase {
	/** The caller: a class with a success sub and an error sub. */
	public static class Caller extends B4AClass.ImplB4AClass {
		public final ArrayList<Byte> successes = new ArrayList<Byte>();
		public final ArrayList<clsconnection._typerror> errors = new ArrayList<clsconnection._typerror>();

		public void _connected(byte what) {
			successes.add(what);
		}

		public void _failed(clsconnection._typerror error) {
			errors.add(error);
		}
	}

	private final Caller caller = new Caller();
	private final clsconnection c = new clsconnection();

	@Before
	public void connect() throws Exception {
		// The child BA routes events to caller; loadHtSubs maps _connected to "connected" and
		// _failed to "failed", so those are the names that clsconnection's raised events must
		// match.
		caller.ba = new BA(ba, caller, null, "caller");
		caller.ba.loadHtSubs(Caller.class);
		c._initialize(ba, true, false, false, caller, "Connected", "Failed", false, true);
	}

	/**
	 * idle(0) first runs any callbacks already posted to the main looper, then the recorded bytes
	 * are widened to int so they compare with the Integer varargs.
	 */
	private void assertSuccesses(Integer... expected) {
		idle(0);
		ArrayList<Integer> got = new ArrayList<Integer>();
		for (byte b : caller.successes)
			got.add((int) b);
		assertEquals(Arrays.asList(expected), got);
	}

	@Test
	public void connectReconnectAndSignOut() throws Exception {
		// The first connect reports 2 then 0. The second call adds nothing because the connection
		// is already ready, a reconnect reports 2 and 0 again, and sign-out reports 1.
		c.connectIfNeeded();
		assertSuccesses(2, 0);
		assertTrue(c._isready());
		c.connectIfNeeded();
		assertSuccesses(2, 0);
		c._reconnect();
		assertSuccesses(2, 0, 2, 0);
		c._signout();
		assertSuccesses(2, 0, 2, 0, 1);
		assertEquals(0, caller.errors.size());
	}

	private void assertError(int code, String msg, int error) {
		clsconnection._typerror e = caller.errors.remove(0);
		assertEquals(code + " " + msg + " " + error, e.Code + " " + e.Msg + " " + e.Error);
	}

	@Test
	public void failuresReachTheErrorSub() throws Exception {
		// Library callbacks are raised straight on the connection's own BA. A sign-out status of 5
		// arrives with the fixed message "Error during sign-out" and error kind 4.
		c.ba.raiseEvent(null, "gpc_onsignoutcomplete", 5);
		assertError(5, "Error during sign-out", 4);
		c.ba.raiseEvent(null, "gpc_onsigninfailed", 3, "denied");
		assertError(3, "denied", 3);
		c.ba.raiseEvent(null, "gpc_onconnectionsuspended", 1, "lost");
		assertError(1, "lost", 1);
		c.ba.raiseEvent(null, "gpc_onconnectionfailed", 7, "broken", false);
		assertError(7, "broken", 0);
		// A failure flagged as resolvable reaches neither sub, so both lists stay empty.
		c.ba.raiseEvent(null, "gpc_onconnectionfailed", 4, "resolvable", true);
		assertEquals(0, caller.errors.size() + caller.successes.size());
	}
}
