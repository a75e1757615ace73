/*
 * Drives the Crashlytics and Fabric SDKs entirely through JavaObject reflection. _initialize
 * creates a Crashlytics instance and wraps it in a Kit array. It then builds a Fabric from the
 * activity context and that array and hands the result to Fabric.with. _log and _setcustomstring
 * forward to the same instance's log and setString methods. They therefore need _initialize to
 * have run, since until then _crashlyticsinstance is only the empty JavaObject made by
 * _class_globals.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    // Creates the BA context on first use and runs Class_Globals
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.slider.crashlytics");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.solrovik.slider.crashlytics.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This one object is both the kit registered with Fabric and the target of the later log and
 * setString calls.
 */
public anywheresoftware.b4j.object.JavaObject _crashlyticsinstance = null;
public b4a.example.dateutils _dateutils = null;
public com.solrovik.slider.main _main = null;
public com.solrovik.slider.starter _starter = null;
public com.solrovik.slider.gameoptions _gameoptions = null;
public com.solrovik.slider.stats _stats = null;
public com.solrovik.slider.purchase _purchase = null;
public com.solrovik.slider.gameselect _gameselect = null;
public String  _class_globals() throws Exception{
_crashlyticsinstance = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _log(String _message) throws Exception{
_crashlyticsinstance.RunMethod("log",new Object[]{(Object)(_message)});
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _activitycontext) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _builder = null;
anywheresoftware.b4j.object.JavaObject _kits = null;
anywheresoftware.b4j.object.JavaObject _fabric = null;
_builder = new anywheresoftware.b4j.object.JavaObject();
// A Null argument list selects the no-argument constructor.
_crashlyticsinstance.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[])(__c.Null));
_kits = new anywheresoftware.b4j.object.JavaObject();
// The Kit instance goes into a typed one-element Kit[] because the builder's kits method receives
// its kits as an array when called by reflection.
_kits.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{(Object)(_crashlyticsinstance.getObject())});
 // Builds a Fabric instance holding the Crashlytics kit and registers it
_builder.setObject((java.lang.Object)(_builder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{(Object)(_activitycontext.getObject())}).RunMethodJO("kits",new Object[]{(Object)(_kits.getObject())}).RunMethod("build",(Object[])(__c.Null))));
_fabric = new anywheresoftware.b4j.object.JavaObject();
// InitializeStatic binds to the class itself, so the static with method can be called without an
// instance.
_fabric.InitializeStatic("io.fabric.sdk.android.Fabric").RunMethod("with",new Object[]{(Object)(_builder.getObject())});
return "";
}
public String  _setcustomstring(String _key,String _value) throws Exception{
// Each key and value pair is attached to crash reports sent after this call.
_crashlyticsinstance.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
// Every name returns SubNotFound after the sender is recorded.
return BA.SubDelegator.SubNotFound;
}
}
