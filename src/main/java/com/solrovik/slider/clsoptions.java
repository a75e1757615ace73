/*
 * Keeps the app's settings in one key-value map and saves it as options.dat in the app's internal
 * folder. _initialize fills the map with defaults, _read_options merges the saved file over them
 * and _write_options saves the whole map back. Typed getters convert the stored values on each
 * read, because values loaded from the file come back as strings rather than their original types.
 * Each setter only changes the map, so nothing is saved until _write_options is called.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsoptions
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Static, so every instance shares it; the first instance to initialize loads it.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public String dirPath = "";
    public String fileName = "";
    public Map optionsMap = null;
    /**
     * Game mode constants, set to 0, 1 and 2 in _class_globals; the GameMode default of 0 matches
     * _mode_easy.
     */
    public int _mode_easy = 0;
    public int _mode_standard = 0;
    public int _mode_hard = 0;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public starter starterModule = null;
    public gameoptions gameOptionsModule = null;
    public stats statsModule = null;
    public purchase purchaseModule = null;
    public gameselect gameSelectModule = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.slider.clsoptions");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.solrovik.slider.clsoptions.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
 
    /**
     * Only the exact lowercase string "true" gives true. A stored Boolean works because its string
     * form is "true", but "True" or "1" give false.
     */
    public boolean  toBoolean(String _toconvert) throws Exception{
if ((_toconvert).equals("true")) { 
return __c.True;}
else {
return __c.False;}
    }
/**
 * Stores an int under the given key, which need not be one of the keys the getters read.
 */
public String  putInt(String _key,int _i) throws Exception{
optionsMap.Put((Object)(_key),(Object)(_i));
return "";
    }
/**
 * Floors the numeric value, so "3.7" gives 3 and "-1.5" gives -2. Whole-number strings read back
 * from the file come through unchanged.
 */
public int  toInt(Object _toconvert) throws Exception{
int _ret = 0;
_ret = (int) (__c.Floor(BA.ObjectToNumber(_toconvert)));
return _ret;
    }
/**
 * Resets dirPath to blank. _initialize therefore sets the real folder after innerInitialize has
 * run this.
 */
public String  _class_globals() throws Exception{
dirPath = "";
fileName = "options.dat";
optionsMap = new Map();
_mode_easy = 0;
_mode_standard = 1;
_mode_hard = 2;
return "";
    }
public boolean  _getaskedmodechange() throws Exception{
return toBoolean(BA.ObjectToString(optionsMap.Get((Object)("AskedModeChange"))));
    }
public int  _getbgcolor() throws Exception{
return toInt(optionsMap.Get((Object)("BGColor")));
    }
public int  _getgamemode() throws Exception{
return toInt(optionsMap.Get((Object)("GameMode")));
    }
public boolean  _getlogin() throws Exception{
return toBoolean(BA.ObjectToString(optionsMap.Get((Object)("Login"))));
    }
public boolean  _getnoads() throws Exception{
return toBoolean(BA.ObjectToString(optionsMap.Get((Object)("NoAds"))));
    }
public String  _getplayername() throws Exception{
return BA.ObjectToString(optionsMap.Get((Object)("PlayerName")));
    }
public boolean  _getrated() throws Exception{
return toBoolean(BA.ObjectToString(optionsMap.Get((Object)("Rated"))));
    }
public boolean  _getsound() throws Exception{
return toBoolean(BA.ObjectToString(optionsMap.Get((Object)("Sound"))));
    }
public boolean  _gettaptomove() throws Exception{
return toBoolean(BA.ObjectToString(optionsMap.Get((Object)("TapToMove"))));
    }
public int  _gettextcolor() throws Exception{
return toInt(optionsMap.Get((Object)("TextColor")));
    }
public int  _gettilecolor() throws Exception{
return toInt(optionsMap.Get((Object)("TileColor")));
    }
public String  _getversion() throws Exception{
return BA.ObjectToString(optionsMap.Get((Object)("Version")));
    }
public int  _getvolume() throws Exception{
return toInt(optionsMap.Get((Object)("Volume")));
    }
/**
 * The order matters: innerInitialize runs _class_globals, which sets fileName and creates the map,
 * and only then can dirPath be set and the map be initialized and filled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
dirPath = File.getDirInternal();
optionsMap.Initialize();
// Default option values
optionsMap.Put((Object)("Sound"),(Object)(__c.True));
optionsMap.Put((Object)("Login"),(Object)(__c.False));
optionsMap.Put((Object)("Rated"),(Object)(__c.False));
optionsMap.Put((Object)("Version"),(Object)("0"));
optionsMap.Put((Object)("Volume"),(Object)(0));
optionsMap.Put((Object)("PlayerName"),(Object)("Not Set"));
optionsMap.Put((Object)("GameMode"),(Object)(0));
optionsMap.Put((Object)("TileColor"),(Object)(Colors.White));
optionsMap.Put((Object)("TextColor"),(Object)(Colors.Black));
optionsMap.Put((Object)("NoAds"),(Object)(__c.False));
optionsMap.Put((Object)("TapToMove"),(Object)(__c.True));
optionsMap.Put((Object)("BGColor"),(Object)(Colors.Black));
optionsMap.Put((Object)("AskedModeChange"),(Object)(__c.False));
return "";
    }
public boolean  _read_options() throws Exception{
if (File.Exists(dirPath,fileName)) { 
// ReadMap2 adds the file's entries to the existing map, so defaults set in _initialize remain for
// any key the file lacks.
optionsMap = File.ReadMap2(dirPath,fileName,optionsMap);
return __c.True;
 }else {
// With no saved file the defaults stay in place; Sound is set to true again and false tells the
// caller that nothing was loaded.
optionsMap.Put((Object)("Sound"),(Object)(__c.True));
return __c.False;
 }
    }
public String  _setaskedmodechange(boolean _b) throws Exception{
optionsMap.Put((Object)("AskedModeChange"),(Object)(_b));
return "";
    }
public String  _setbgcolor(int _i) throws Exception{
optionsMap.Put((Object)("BGColor"),(Object)(_i));
return "";
    }
public String  _setgamemode(int _i) throws Exception{
optionsMap.Put((Object)("GameMode"),(Object)(_i));
return "";
    }
public String  _setlogin(boolean _b) throws Exception{
optionsMap.Put((Object)("Login"),(Object)(_b));
return "";
    }
public String  _setnoads(boolean _b) throws Exception{
optionsMap.Put((Object)("NoAds"),(Object)(_b));
return "";
    }
public String  _setplayername(String _name) throws Exception{
optionsMap.Put((Object)("PlayerName"),(Object)(_name));
return "";
    }
public String  _setrated(boolean _b) throws Exception{
optionsMap.Put((Object)("Rated"),(Object)(_b));
return "";
    }
public String  _setsound(boolean _b) throws Exception{
optionsMap.Put((Object)("Sound"),(Object)(_b));
return "";
    }
public String  _settaptomove(boolean _b) throws Exception{
optionsMap.Put((Object)("TapToMove"),(Object)(_b));
return "";
    }
public String  _settextcolor(int _i) throws Exception{
optionsMap.Put((Object)("TextColor"),(Object)(_i));
return "";
    }
public String  _settilecolor(int _i) throws Exception{
optionsMap.Put((Object)("TileColor"),(Object)(_i));
return "";
    }
public String  _setversion(String _v) throws Exception{
optionsMap.Put((Object)("Version"),(Object)(_v));
return "";
    }
public String  _setvolume(int _v) throws Exception{
optionsMap.Put((Object)("Volume"),(Object)(_v));
return "";
    }
public String  _write_options() throws Exception{
// Writes the whole map and replaces any earlier file, including keys added through putInt.
File.WriteMap(dirPath,fileName,optionsMap);
return "";
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
