/*
 * Wraps a Google Play connection for the app: it opens, reconnects and signs out, and passes every
 * outcome to one caller object as either a success code or an error record. _initialize stores the
 * target object and the two sub names, sets the options and starts the connection object with the
 * event prefix "GPC". The library then calls the matching _gpc_on... handlers, and each one uses
 * CallSubNew2 to call successSub or errorSub on eventTarget. _isready combines the connected and
 * signed-in state, and the connect and reconnect methods are built on it.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import flm.b4a.googleplay.GooglePlayConnection;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsconnection
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Static, so every instance shares it; the first instance to initialize loads it and later
     * ones reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Error record sent to errorSub: Error holds one of the _error_ codes, while Code and Msg
     * carry the library's numeric code and text.
     */
    public static class _typerror {

        public boolean IsInitialized;
        public int Code;
        public String Msg;
        public byte Error;

        /**
         * The handlers call this before filling the fields, so a record with unset fields still
         * reads as Code 0, an empty Msg and Error 0.
         */
        public void Initialize() {
            IsInitialized = true;
            Code = 0;
            Msg = "";
            Error = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public Common __c = null;
    public GooglePlayConnection gpc = null;
    /**
     * _class_globals sets the error codes to 0 to 4 and the success codes to 0 to 2. The two sets
     * overlap, so a receiver must tell them apart by which sub was called, not by the value.
     */
    public byte _error_connection_failed = 0;
    public byte _error_connection_suspended = 0;
    public byte _error_no_network = 0;
    public byte _error_signin_failed = 0;
    public byte _error_signout = 0;
    public byte _success_signin = 0;
    public byte _success_signout = 0;
    public byte _success_connected = 0;
    /**
     * Every callback forwards to this object through CallSubNew2, using successSub or errorSub as
     * the sub name; _initialize sets all three.
     */
    public Object eventTarget = null;
    public String successSub = "";
    public String errorSub = "";
    public dateutils dateUtils = null;
    public main mainModule = null;
    public starter starterModule = null;
    public gameoptions gameOptionsModule = null;
    public stats statsModule = null;
    public purchase purchaseModule = null;
    public gameselect gameSelectModule = null;

    /**
     * Creates ba only on the first call, then runs the class globals, either by reflection in
     * shell mode or as an event raised through ba.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.slider.clsconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.solrovik.slider.clsconnection.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
 
    /**
     * Connects only when _isready is false, so a call on a ready connection does nothing. It
     * passes False to Connect, while _reconnect passes True.
     */
    public String connectIfNeeded() throws Exception{
if (__c.Not(_isready())) { 
gpc.Connect(__c.False);
 };
return "";
    }
/**
 * Creates the connection object and resets the target and sub names to blank. It runs inside
 * innerInitialize, so _initialize must assign eventTarget and the sub names after it, or they
 * would be wiped.
 */
public String  _class_globals() throws Exception{
gpc = new GooglePlayConnection();
_error_connection_failed = (byte) (0);
_error_connection_suspended = (byte) (1);
_error_no_network = (byte) (2);
_error_signin_failed = (byte) (3);
_error_signout = (byte) (4);
_success_signin = (byte) (0);
_success_signout = (byte) (1);
_success_connected = (byte) (2);
eventTarget = new Object();
successSub = "";
errorSub = "";
return "";
    }
public String  _gpc_onclientconnected() throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("122675457","GPC_onClientConnected",0);};
// Reports code 2 (_success_connected) to successSub before logging the connection state.
__c.CallSubNew2(ba,eventTarget,successSub,(Object)(_success_connected));
__c.LogImpl("122675459","GPC IsConnected: "+__c.SmartStringFormatter("",(Object)(gpc.IsConnected())),0);
return "";
    }
/**
 * A resolvable failure never reaches errorSub; it shows a dialog only in the state checked below
 * and otherwise is dropped. A failure that can't be resolved becomes an error record with Error 0.
 */
public String  _gpc_onconnectionfailed(int _code,String _msg,boolean _resolvable) throws Exception{
clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("122740993","GPC_onConnectionFailed: ErrorMsg=\""+_msg+"\" Resolvable="+BA.ObjectToString(_resolvable),0);};
if (_resolvable) { 
// Only show the resolution dialog while in connection state 1
if (gpc.getConnectionState()==1) { 
gpc.ShowErrorDialog(_code);
 };
 }else {
_error = new clsconnection._typerror();
_error.Initialize();
_error.Code = _code;
_error.Msg = _msg;
_error.Error = _error_connection_failed;
__c.CallSubNew2(ba,eventTarget,errorSub,(Object)(_error));
 };
return "";
    }
/**
 * Always reported as an error: Code takes the cause and Error is 1 (_error_connection_suspended).
 */
public String  _gpc_onconnectionsuspended(int _cause,String _msg) throws Exception{
clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("122806529","GPC_onConnectionSuspended: Cause=\""+_msg+"\"",0);};
_error = new clsconnection._typerror();
_error.Initialize();
_error.Code = _cause;
_error.Msg = _msg;
_error.Error = _error_connection_suspended;
__c.CallSubNew2(ba,eventTarget,errorSub,(Object)(_error));
return "";
    }
/**
 * Only logged in debug mode; no event is forwarded, and the same holds for _gpc_ongivingup.
 */
public String  _gpc_onconnectivitychange(int _networktype,boolean _isconnectedorconnecting) throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("123068673","GPC_onConnectivityChange: NetworkType="+BA.NumberToString(_networktype)+" IsConnectedOrConnecting="+BA.ObjectToString(_isconnectedorconnecting),0);};
return "";
    }
public String  _gpc_ongivingup(int _errorcode,String _errormsg,int _resolvecode,String _resolvemsg) throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("122872065","GPC_onGivingUp: ErrorMsg=\""+_errormsg+"\" ResolveMsg=\""+_resolvemsg+"\"",0);};
return "";
    }
/**
 * Error is 3, and Code takes the library's reason value.
 */
public String  _gpc_onsigninfailed(int _reason,String _msg) throws Exception{
clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("122937601","GPC_onSignInFailed: Reason=\""+_msg+"\"",0);};
_error = new clsconnection._typerror();
_error.Initialize();
_error.Code = _reason;
_error.Msg = _msg;
_error.Error = _error_signin_failed;
__c.CallSubNew2(ba,eventTarget,errorSub,(Object)(_error));
return "";
    }
public String  _gpc_onsigninsucceeded() throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("123003137","GPC_onSignInSucceeded",0);};
__c.CallSubNew2(ba,eventTarget,successSub,(Object)(_success_signin));
return "";
    }
/**
 * A status of 0 sends success code 1 to successSub. Any other status, for example 7, sends an
 * error record with Code 7, Error 4 and a fixed message.
 */
public String  _gpc_onsignoutcomplete(int _statuscode) throws Exception{
clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("123134209","GPC_onSignOutComplete: StatusCode="+BA.NumberToString(_statuscode),0);};
if (_statuscode==0) { 
__c.CallSubNew2(ba,eventTarget,successSub,(Object)(_success_signout));
 }else {
_error = new clsconnection._typerror();
_error.Initialize();
_error.Code = _statuscode;
_error.Msg = "Error during sign-out";
_error.Error = _error_signout;
__c.CallSubNew2(ba,eventTarget,errorSub,(Object)(_error));
 };
return "";
    }
/**
 * innerInitialize must come first: it sets ba and creates gpc, which the later lines use. DEBUG is
 * static, so the flag passed here applies to every instance.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,boolean _gamesapi,boolean _savedgamesapi,boolean _nearbyconnectionsapi,Object _t,String _successsubname,String _errorsubname,boolean _showconnectionpopup,boolean _debug) throws Exception{
innerInitialize(_ba);
flm.b4a.googleplay.GooglePlayConnection.Options _options = null;
eventTarget = _t;
successSub = _successsubname;
errorSub = _errorsubname;
GooglePlayConnection.DEBUG = _debug;
_options = new flm.b4a.googleplay.GooglePlayConnection.Options();
_options.GamesAPI = _gamesapi;
_options.NearbyConnectionsAPI = _nearbyconnectionsapi;
_options.SavedGamesAPI = _savedgamesapi;
_options.ShowConnectionPopup = _showconnectionpopup;
// The "GPC" prefix ties library events to the _gpc_on... handlers in this class.
gpc.Initialize(ba,_options,"GPC");
return "";
    }
public boolean  _isconnected() throws Exception{
return gpc.IsConnected();
    }
/**
 * Example: connected, authentication required and not signed in gives false; connected with no
 * authentication required gives true.
 */
public boolean  _isready() throws Exception{
boolean _ready = false;
// Connected, and also signed in when the API requires authentication
_ready = gpc.IsConnected();
if (_ready==__c.True && gpc.RequiresAuthentication()) { 
_ready = gpc.IsSignedIn();
 };
return _ready;
    }
public boolean  _issignedin() throws Exception{
return gpc.IsSignedIn();
    }
/**
 * Calls Reconnect on a ready connection and Connect(True) otherwise.
 */
public String  _reconnect() throws Exception{
if (_isready()) { 
gpc.Reconnect();
 }else {
gpc.Connect(__c.True);
 };
return "";
    }
public String  _signout() throws Exception{
gpc.SignOut();
return "";
    }
public String  _signoutandexit() throws Exception{
// Passes the current signed-in state to Disconnect.
gpc.Disconnect(gpc.IsSignedIn());
return "";
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
