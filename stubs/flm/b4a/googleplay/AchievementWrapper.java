// Stand-in for the Google Play Games library's AchievementWrapper (a sign-in service, not rebuilt).
package flm.b4a.googleplay;

public class AchievementWrapper {
}
