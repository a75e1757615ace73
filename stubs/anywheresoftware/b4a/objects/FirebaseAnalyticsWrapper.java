// Stand-in for the Firebase Analytics library (a Google service, not rebuilt): Play services are
// reported available, and SendEvent logs the event.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
	private boolean initialized;

	public boolean getIsGooglePlayServicesAvailable() {
		return true;
	}

	public void Initialize() {
		initialized = true;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	public void SendEvent(String event, Map parameters) {
		Log.i("FirebaseAnalytics", event + " " + parameters);
	}
}
