// Stand-in for the AdMob library (an ad service, not rebuilt): only MobileAds is used.
package anywheresoftware.b4a.admobwrapper;

public class AdViewWrapper {
	public static class MobileAdsWrapper {
		public void Initialize() {
		}
	}
}
