// Stand-in for the ad consent library (an ad service, not rebuilt): the info update succeeds
// 500 ms later on the main thread, as from the ad server, and the consent state stays unknown.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
	}

	public void RequestInfoUpdate(List testDevices) {
		ba.raiseEventLater(500, this, eventName + "_infoupdated", true);
	}

	public String getConsentState() {
		return "UNKNOWN";
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return true;
	}
}
