/*
 * Keeps an in-memory list of saved-game records and stores it in the app's internal folder. Each
 * record is a comma-separated string whose last two fields hold the best steps and the best time.
 * Initialization sets up the runtime and the fields, then loads the file for the current game mode
 * when that file exists. addSavedGame and updateBestValues change the list and save all of it at
 * once. Loading and saving each read the game mode when they run, so changing the mode between
 * them writes to a different file than the one loaded.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

/**
 * Keeps saved games as comma-separated strings and writes the whole list to one of three files,
 * picked by the index from starter._options._getgamemode(), which must be 0 to 2.
 */
public class clssavedgames extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled by loadHtSubs only the first time an instance is
     * initialized.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public List _gamelist = null;
    public String _dirpath = "";
    public String[] _filenames = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public gameoptions _gameoptions = null;
    public stats _stats = null;
    public purchase _purchase = null;
    public gameselect _gameselect = null;
    /**
     * The BA object is created only once per instance, but the globals are reset on every call: by
     * reflection in shell mode, otherwise through the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.solrovik.slider.clssavedgames");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.solrovik.slider.clssavedgames.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Returns the duplicate's 1-based position, or else the new size, which is the added entry's
  * 1-based position. With three entries and no match, the entry is added and 4 is returned.
  */
 public int  addSavedGame (String fullGameName) throws Exception{
int _i = 0;
BA.IterableList group1 = _gamelist;
int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
String _item = BA.ObjectToString(group1.Get(index1));
// _i counts from 1, so a duplicate is reported by its 1-based position
_i++;
// the entry is compared without its last two fields (the best steps and the best time)
if (_item.substring((int) (0),_item.lastIndexOf(",",_item.lastIndexOf(",")-(int) (1))).equalsIgnoreCase(fullGameName)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("130670857","DUPLICATE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i)),0);
return _i;
 }
}
anywheresoftware.b4a.keywords.Common.LogImpl("130670861",BA.NumberToString(_i),0);
// A new record starts with both best values at 0, which updateBestValues reads as unset.
_gamelist.Add(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(fullGameName))+",0,0");
_savegames();
return _gamelist.getSize();
}
public String  _class_globals() throws Exception{
_gamelist = new anywheresoftware.b4a.objects.collections.List();
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// The order of the names fixes which game mode index maps to which file.
_filenames = new String[]{"savedgames.dat","savedgamesc.dat","savedgamesh.dat"};
return "";
}
 public int  countFinished () throws Exception{
int _count = 0;
String[] _fields = null;
BA.IterableList group1 = _gamelist;
int groupLen1 = group1.getSize();
for (int _x = 0; _x < groupLen1; _x++) {
// Every entry must have at least 11 fields, or reading index 10 throws.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(group1.Get(_x)));
// an entry counts as finished when its field 10 is not "0"
if ((_fields[(int) (10)]).equals("0") == false) { 
_count = (int) (_count+1);
 };
}
return _count;
}
 public String  seekMarker () throws Exception{
BA.IterableList group1 = _gamelist;
int groupLen1 = group1.getSize();
for (int _i = 0; _i < groupLen1; _i++) {
if ((BA.ObjectToString(group1.Get(_i))).compareTo("8,3,6,4,4,3,3,5,99")==0) { 
 break;
 }
}
return "";
}
 public String  getEntry (int index) throws Exception{
return BA.ObjectToString(_gamelist.Get(index));
}
 public String  resolveIndex (int index) throws Exception{
// -1 stands for the last entry
if (index==-1) { 
// The index comes back as text. With 5 entries this returns "4", and with an empty list "-1".
return BA.NumberToString(_gamelist.getSize()-1);
 }else {
return BA.NumberToString(index);
 }
}
 public anywheresoftware.b4a.objects.collections.List  getGameList() throws Exception{
// This is the live list, so a caller's changes are written by the next save.
return _gamelist;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The list must be initialized before loading, because loading only replaces it when the file
// exists. Otherwise it stays empty.
_gamelist.Initialize();
_loadgames();
return "";
}
 public String  _loadgames() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_filenames[starter._options._getgamemode()])) { 
_gamelist = anywheresoftware.b4a.keywords.Common.File.ReadList(_dirpath,_filenames[starter._options._getgamemode()]);
 };
return "";
}
 public String  _savegames() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(_dirpath,_filenames[starter._options._getgamemode()],_gamelist);
return "";
}
 public String  updateBestValues (int index,int steps,int time) throws Exception{
String[] _fields = null;
int _beststeps = 0;
boolean _flag = false;
int _besttime = 0;
String _newvalues = "";
int _c = 0;
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_gamelist.Get(index)));
// the last two fields hold the best steps and the best time, 0 meaning none yet
_beststeps = (int)(Double.parseDouble(_fields[_fields.length-2]));
_flag = anywheresoftware.b4a.keywords.Common.False;
_besttime = (int)(Double.parseDouble(_fields[_fields.length-1]));
// Each best value is checked on its own. With stored 12,40 and input steps 10, time 50, only steps
// changes, giving 10,40.
if (steps<_beststeps || _beststeps==0) { 
_fields[_fields.length-2] = BA.NumberToString(steps);
_flag = anywheresoftware.b4a.keywords.Common.True;
 };
if (time<_besttime || _besttime==0) { 
_fields[_fields.length-1] = BA.NumberToString(time);
_flag = anywheresoftware.b4a.keywords.Common.True;
 };
if (_flag==anywheresoftware.b4a.keywords.Common.True) { 
// The fields are joined back with commas. RemoveAt followed by InsertAt keeps the record at the
// same index, and the file is written only when a value changed.
_newvalues = _fields[0];
for (_c = (int) (1); _c <= _fields.length-1; _c++) {
_newvalues = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_newvalues))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fields[_c]));
}
anywheresoftware.b4a.keywords.Common.LogImpl("130736405",_newvalues,0);
_gamelist.RemoveAt(index);
_gamelist.InsertAt(index,(Object)(_newvalues));
_savegames();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but the method always reports the sub as not found, so no sub is run
// through this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
