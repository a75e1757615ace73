// Stand-in for the Google Play Games connection (a sign-in service, not rebuilt). Connect connects
// at once and, where the options need authentication, signs in; the events are raised later on
// the main thread, on the BA given to Initialize, named by its prefix.
package flm.b4a.googleplay;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class GooglePlayConnection {
	public static boolean DEBUG;
	private BA ba;
	private Options options;
	private String prefix;
	private boolean connected, signedIn;

	public static class Options {
		public boolean GamesAPI, SavedGamesAPI, NearbyConnectionsAPI, ShowConnectionPopup;
	}

	public void Initialize(BA ba, Options options, String eventPrefix) {
		this.ba = ba;
		this.options = options;
		this.prefix = eventPrefix.toLowerCase();
	}

	public void Connect(boolean signInIfNeeded) {
		connected = true;
		ba.raiseEventLater(0, this, prefix + "_onclientconnected");
		if (RequiresAuthentication()) {
			signedIn = true;
			ba.raiseEventLater(0, this, prefix + "_onsigninsucceeded");
		}
	}

	public void Reconnect() {
		Disconnect(false);
		Connect(false);
	}

	public boolean IsConnected() {
		return connected;
	}

	public boolean IsSignedIn() {
		return signedIn;
	}

	public boolean RequiresAuthentication() {
		return options.GamesAPI || options.SavedGamesAPI;
	}

	/** 0 disconnected, 2 connected; this stand-in is never left connecting (1). */
	public int getConnectionState() {
		return connected ? 2 : 0;
	}

	public void ShowErrorDialog(int errorCode) {
		Log.i("GooglePlayConnection", "Error dialog: " + errorCode);
	}

	public void SignOut() {
		signedIn = false;
		ba.raiseEventLater(0, this, prefix + "_onsignoutcomplete", 0);
	}

	public void Disconnect(boolean signOut) {
		signedIn = signedIn && !signOut;
		connected = false;
	}
}
