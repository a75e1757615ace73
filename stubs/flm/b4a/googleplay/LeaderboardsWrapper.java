// Stand-in for the Google Play Games library's LeaderboardsWrapper (a sign-in service, not rebuilt).
package flm.b4a.googleplay;

public class LeaderboardsWrapper {
	public void Initialize() {
	}
}
