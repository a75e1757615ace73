/*
 * Android service that serves as the process-wide entry point. On creation it builds the shared BA
 * runtime, runs main's process-global initializer by reflection, loads this class's event subs and
 * raises service_create. The static fields hold state shared across the app's modules: options,
 * stats, billing, Google Play, ads and consent objects, plus board, tile and direction codes.
 * _process_globals assigns them before _service_create initializes the objects. Start commands
 * pass through StarterHelper, which either runs handleStart at once or queues it until layouts are
 * ready, and billing and consent results come back as events handled by the static methods here.
 */
package com.solrovik.slider;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Forwards each broadcast it receives to the starter service, so the service can start and
	 * read the original intent from the b4a_internal_intent extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null intent starts the service without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set to the latest instance in onCreate; ResumableSub_getConsent reaches main's reference
     * through it.
     */
    static starter mostCurrent;
	/**
	 * Created once per process and reused if the service is destroyed and created again.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The guard limits the one-time setup to the first creation in the process; a later
        // onCreate only builds a new ServiceHelper and raises the create events again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.solrovik.slider", "com.solrovik.slider.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
    			processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any reflection failure is rethrown unchecked, so creation stops instead of
                // running with globals left unset.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods. handleStart looks up service_start
            // there, so this has to happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solrovik.slider.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs start work that onStartCommand queued through addWaitForLayout.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback delegates with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper takes the start, it runs the runnable itself and the empty statement
    	// does nothing more. Otherwise a deferred runnable marks the BA as not paused, raises
    	// service_create again, runs handleStart and then removes itself from the wait list.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so after the system kills the service it is not restarted with a null
		// intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        // Raises the empty _service_taskremoved handler below.
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Looks up service_start in htSubs and raises nothing if it is absent. If the sub declares
     * parameters, the intent is first wrapped by handleStartIntent. Here _service_start takes one
     * IntentWrapper, so the first branch runs.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs, so processBA and every static field survive for the next onCreate.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _billingkey = "";
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static crashlytics _crashreporter = null;
public static clsoptions _options = null;
public static clsstats _statsstore = null;
public b4a.example.dateutils _dateutils = null;
public static boolean _faceflaga = false;
public static boolean _faceflagb = false;
public static String[] _tilenames = null;
public static int _facecount = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _facebitmaps = null;
public static boolean _gamerunning = false;
/**
 * Board field codes, set to 0, 1 and 2 in _process_globals.
 */
public static int _board_score = 0;
public static int _board_moves = 0;
public static int _board_time = 0;
/**
 * Tile kind codes, set to 0, 1 and 2 in _process_globals.
 */
public static int _tile_type_number = 0;
public static int _tile_type_text = 0;
public static int _tile_type_image = 0;
public static boolean _soundenabled = false;
public static String _achievements_dlg = "";
public static String _leaderboards_dlg = "";
public static flm.b4a.googleplay.AchievementWrapper[] _achievements = null;
public static flm.b4a.googleplay.Utils _googleutils = null;
public static flm.b4a.googleplay.LeaderboardsWrapper _leaderboards = null;
public static flm.b4a.googleplay.AchievementsWrapper _achievementswrapper = null;
public static String[] _achievementids = null;
public static String[] _leaderboardids = null;
public main _mainref = null;
public gameoptions _gameoptionsref = null;
public stats _statsref = null;
public purchase _purchaseref = null;
public gameselect _gameselectref = null;
public static String _textlabel0 = "";
public static String _textlabel1 = "";
public static String _textlabel2 = "";
public static String _textlabel3 = "";
public static String _textlabel4 = "";
public static String _textlabel5 = "";
public static String _textlabel6 = "";
public static String _textlabel7 = "";
public static String _textlabel8 = "";
public static String _textlabel9 = "";
public static String _textlabel10 = "";
public static String _textlabel11 = "";
public static String _textlabel12 = "";
public static String _textlabel13 = "";
public static String _textlabel14 = "";
public static String _textlabel15 = "";
public static String _textlabel16 = "";
public static String _textlabel17 = "";
public static String _textlabel18 = "";
/**
 * Set to -1 in _process_globals, outside any array index.
 */
public static int _pendingindex = 0;
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _billingmanager = null;
public static boolean _upgradepurchased = false;
public static boolean _subscriptionssupported = false;
/**
 * Direction codes, set to 0 to 3 in _process_globals.
 */
public static int _dir_left = 0;
public static int _dir_right = 0;
public static int _dir_up = 0;
public static int _dir_down = 0;
public static clssavedgames _savedgames = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
public static anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobileads = null;
/**
 * Returns True for every error without inspecting the error or the stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
 return anywheresoftware.b4a.keywords.Common.True;
}
// Logs the free and maximum heap memory of the runtime in megabytes
public static String  _logmemory() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Targets the Runtime object from the static getRuntime call, so the two RunMethod calls below act
// on it.
_refl.Target = _refl.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
// Dividing by 1,048,576 turns bytes into megabytes, so 268,435,456 bytes is logged as 256.
anywheresoftware.b4a.keywords.Common.LogImpl("","Free Memory = "+BA.NumberToString(BA.ObjectToNumber(_refl.RunMethod("freeMemory"))/1.048576E06)+"",0);
anywheresoftware.b4a.keywords.Common.LogImpl("","Max Memory = "+BA.NumberToString(BA.ObjectToNumber(_refl.RunMethod("maxMemory"))/1.048576E06)+"",0);
return "";
}
public static String  _get_version() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Reads the static BA.packageName field by reflection and returns that package's version name.
return _pm.GetVersionName(BA.ObjectToString(new anywheresoftware.b4a.agraham.reflection.Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName")));
}
/**
 * Empty. The consent result is received by the WaitFor in ResumableSub_getConsent.
 */
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
/**
 * Loads six asset images named 1-transparent.png to 6-transparent.png into slots 0 to 5, each
 * resized to fit _size1 by _size1 with its aspect ratio kept. Needs the six wrappers that
 * _process_globals creates.
 */
public static String  _loadfaces(int _size1) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("","Loading Faces",0);
{
final int step2 = 1;
final int limit2 = (int) (6);
_i = (int) (1) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_facebitmaps[(int) (_i-1)].Initialize3(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"-transparent.png",_size1,_size1,anywheresoftware.b4a.keywords.Common.True).getObject());
 }
};
// Logs the first bitmap's width. Because the aspect ratio is kept, this can be less than _size1.
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.NumberToString(_facebitmaps[(int) (0)].getWidth()),0);
return "";
}
/**
 * Stores the support flag. Only when billing is supported does it ask for owned products, and that
 * answer arrives in _manager_ownedproducts.
 */
public static String  _manager_billingsupported(boolean _supported,String _propertiesortoken) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_supported)+", "+_propertiesortoken,0);
anywheresoftware.b4a.keywords.Common.LogImpl("","Subscriptions supported: "+BA.ObjectToString(_billingmanager.getSubscriptionsSupported()),0);
_subscriptionssupported = _supported;
if (_supported) { 
_billingmanager.GetOwnedProducts(processBA);
 };
return "";
}
/**
 * Scans the purchases only on success. The first product that matches the id check with purchase
 * state 0 sets noads to true, saves the options and returns. A failed query, or no match, falls
 * through and clears noads.
 */
public static String  _manager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
BA.IterableList group2;
int index2;
int groupLen2;
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _prchase = null;
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_success),0);
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","PURCHASES: "+BA.ObjectToString(_purchases),0);
group2 = _purchases.Values();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_prchase = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(group2.Get(index2));
// Purchase states: 0 = purchased, 1 = canceled, 2 = refunded
anywheresoftware.b4a.keywords.Common.LogImpl("",_prchase.getProductId()+", Purchased? "+BA.ObjectToString(_prchase.getPurchaseState()==0),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_prchase.getProductId()+", Refunded? "+BA.ObjectToString(_prchase.getPurchaseState()==2),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_prchase.getProductId()+", Canceled? "+BA.ObjectToString(_prchase.getPurchaseState()==1),0);
if ((_prchase.getProductId().equals("") && _prchase.getPurchaseState()==0)) { 
_options._setnoads(anywheresoftware.b4a.keywords.Common.True);
_options._write_options();
if (true) return "";
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("","No Upgrade Purchased",0);
_options._setnoads(anywheresoftware.b4a.keywords.Common.False);
_options._write_options();
return "";
}
/**
 * Gives every shared field its starting value and creates the objects that _service_create later
 * initializes.
 */
public static String  _process_globals() throws Exception{
_billingkey = BA.__b(new byte[]{}, 647697);
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_crashreporter = new crashlytics();
_options = new clsoptions();
_statsstore = new clsstats();
_faceflaga = anywheresoftware.b4a.keywords.Common.False;
_faceflagb = anywheresoftware.b4a.keywords.Common.False;
_tilenames = new String[]{};
_facecount = (int) (0);
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
// Creates all six wrappers up front so _loadfaces can call Initialize3 on each slot.
_facebitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (6)];
{
int d0 = _facebitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_facebitmaps[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_board_score = (int) (0);
_board_moves = (int) (1);
_board_time = (int) (2);
_tile_type_number = (int) (0);
_tile_type_text = (int) (1);
_tile_type_image = (int) (2);
_soundenabled = anywheresoftware.b4a.keywords.Common.False;
_achievements_dlg = BA.__b(new byte[]{}, 656620);
_leaderboards_dlg = BA.__b(new byte[]{}, 98017);
// Zero length, so the filling loop below does not run.
_achievements = new flm.b4a.googleplay.AchievementWrapper[(int) (0)];
{
int d0 = _achievements.length;
for (int i0 = 0;i0 < d0;i0++) {
_achievements[i0] = new flm.b4a.googleplay.AchievementWrapper();
}
}
;
_googleutils = new flm.b4a.googleplay.Utils();
_leaderboards = new flm.b4a.googleplay.LeaderboardsWrapper();
_achievementswrapper = new flm.b4a.googleplay.AchievementsWrapper();
_achievementids = new String[]{};
_leaderboardids = new String[]{};
_textlabel0 = BA.__b(new byte[]{}, 133531);
_textlabel1 = BA.__b(new byte[]{}, 465933);
_textlabel2 = BA.__b(new byte[]{}, 253108);
_textlabel3 = BA.__b(new byte[]{}, 189179);
_textlabel4 = BA.__b(new byte[]{}, 892989);
_textlabel5 = BA.__b(new byte[]{}, 125150);
_textlabel6 = BA.__b(new byte[]{}, 797719);
_textlabel7 = BA.__b(new byte[]{}, 792242);
_textlabel8 = BA.__b(new byte[]{}, 508139);
_textlabel9 = BA.__b(new byte[]{}, 649477);
_textlabel10 = BA.__b(new byte[]{}, 657683);
_textlabel11 = BA.__b(new byte[]{}, 343522);
_textlabel12 = BA.__b(new byte[]{}, 193930);
_textlabel13 = BA.__b(new byte[]{}, 440997);
_textlabel14 = BA.__b(new byte[]{}, 158087);
_textlabel15 = BA.__b(new byte[]{}, 252193);
_textlabel16 = BA.__b(new byte[]{}, 80943);
_textlabel17 = BA.__b(new byte[]{}, 201546);
_textlabel18 = BA.__b(new byte[]{}, 302660);
_billingmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_upgradepurchased = anywheresoftware.b4a.keywords.Common.False;
_subscriptionssupported = anywheresoftware.b4a.keywords.Common.False;
_dir_left = (int) (0);
_dir_right = (int) (1);
_dir_up = (int) (2);
_dir_down = (int) (3);
_savedgames = new clssavedgames();
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_pendingindex = (int) (-1);
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
return "";
}
/**
 * Analytics and billing are set up only when Google Play Services is available. Options are read
 * before stats because the stats read uses the game mode from options. Consent is requested only
 * while noads is false.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4j.object.JavaObject _activityforcrashlytics = null;
if (_analytics.getIsGooglePlayServicesAvailable()) { 
_analytics.Initialize();
 };
_activityforcrashlytics = new anywheresoftware.b4j.object.JavaObject();
_activityforcrashlytics.InitializeContext(processBA);
_crashreporter._initialize(processBA,_activityforcrashlytics);
_achievementswrapper.Initialize();
_leaderboards.Initialize();
_mobileads.Initialize();
_options._initialize(processBA);
_options._read_options();
_statsstore._initialize(processBA);
// Stats are loaded for the game mode that _read_options just restored.
_statsstore._read_stats(_options._getgamemode());
_savedgames._initialize(processBA);
if (_analytics.getIsGooglePlayServicesAvailable()) { 
_billingmanager.Initialize(processBA,"manager",_billingkey);
_billingmanager.setDebugLogging(anywheresoftware.b4a.keywords.Common.True);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_options._getnoads())) { 
_getconsent();
 };
return "";
}
public static void  _getconsent() throws Exception{
// The sub runs until its first WaitFor, then returns, so _service_create continues while the
// consent request is in flight.
ResumableSub_getConsent rsub = new ResumableSub_getConsent(null);
rsub.resume(processBA, null);
}
// Requests the consent state, then waits until main is running to report it
public static class ResumableSub_getConsent extends BA.ResumableSub {
public ResumableSub_getConsent(starter parent) {
this.parent = parent;
}
starter parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: each resume continues from the saved state. A return after WaitFor or Sleep
    // pauses it until the framework calls resume again.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent._consentmanager.Initialize(processBA,"consent");
parent._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("")}));
// Pauses until the consent_infoupdated event fires; resume then enters state 9 with the event's
// argument in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
//if
this.state = 4;
// On failure, state 3 logs the last exception and still continues to state 4, so the state is
// logged either way.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consentmanager.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",""+BA.ObjectToString(parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
//do while
this.state = 8;
// Polls main every 100 ms through states 5, 7 and 10 until it is no longer paused, then moves to
// state 8.
while (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,parent.mostCurrent._mainref.getObject())) {
this.state = 7;
if (true) break;
}
if (true) break;

case 7:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 10;
return;
case 10:
this.state = 5;
 if (true) break;

case 8:
this.state = -1;
// Sets state -1 first, so the next loop pass returns. It then queues ConsentStateAvailable on main
// with False.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._mainref.getObject()),"ConsentStateAvailable",(Object)(anywheresoftware.b4a.keywords.Common.False));
if (true) break;

            }
        }
    }
}
/**
 * Empty handler for the destroy event.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Declaring the IntentWrapper parameter makes handleStart pass the wrapped start intent.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Empty handler raised from onTaskRemoved.
 */
public static String  _service_taskremoved() throws Exception{
return "";
}
}
