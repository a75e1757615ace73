/*
 * Keeps game statistics in three maps: overall totals, records for the current difficulty, and
 * counters for the current day. Each map is saved to internal storage as a serialized B4X object,
 * with the difficulty map wrapped in a container map under "GameStats". _initialize sets up the
 * framework, fills zero defaults, loads any saved files for the current game mode, then resets the
 * daily counters if the date has changed. A game goes through _increment_started, which stamps the
 * start time, then optional _setpaused calls that add up paused time, then _increment_completed,
 * which updates the records and saves all three files.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class instance; callSub always returns SubNotFound, so no sub is dispatched through this
 * method.
 */
public class clsstats extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so one sub table is shared by every instance; the first instance to initialize fills
     * it by reflection.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the BA only once per instance, then runs _class_globals, by reflection in shell mode
     * and through raiseEvent2 otherwise. It must run before any other method, because
     * _class_globals creates the map wrappers and sets the file names.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.slider.clsstats");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.solrovik.slider.clsstats.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public String _basedir = "";
    /**
     * Indexed by difficulty (0 to 2), the same index _read_stats and _write_stats take as _diff;
     * _backupfiles pairs with it entry for entry.
     */
    public String[] _statsfiles = null;
    public String[] _backupfiles = null;
    public String _overallfile = "";
    public String _dailyfile = "";
    public String _dailybackupfile = "";
    public anywheresoftware.b4a.objects.collections.Map _overallstats = null;
    public anywheresoftware.b4a.objects.collections.Map _difficultystats = null;
    public anywheresoftware.b4a.objects.collections.Map _dailystats = null;
    public anywheresoftware.b4a.objects.collections.Map _statscontainer = null;
    /**
     * These three timestamps are in DateTime ticks (milliseconds), and 0 means not set;
     * _set_shortest and _set_longest skip all timing while _gamestarttime is 0.
     */
    public long _gamestarttime = 0L;
    public long _pausedtime = 0L;
    public long _pausestarttime = 0L;
    public b4a.example.dateutils _dateutils = null;
    public com.solrovik.slider.main _main = null;
    public com.solrovik.slider.starter _starter = null;
    public com.solrovik.slider.gameoptions _gameoptions = null;
    public com.solrovik.slider.stats _stats = null;
    public com.solrovik.slider.purchase _purchase = null;
    public com.solrovik.slider.gameselect _gameselect = null;

/**
 * Copies each difficulty file that exists to the external root under its matching backup name,
 * showing one toast per copied file, so up to three toasts. The daily file is copied silently.
 */
public String  _backup_stats() throws Exception{
final int limit = (int) (_statsfiles.length-1);
for (int i = 0 ; i <= limit; i++) {
if (__c.File.Exists(_basedir,_statsfiles[i])) { 
__c.File.Copy(_basedir,_statsfiles[i],__c.File.getDirRootExternal(),_backupfiles[i]);
__c.ToastMessageShow(BA.ObjectToCharSequence("Stats backed up successfully."),__c.False);
 };
 }
if (__c.File.Exists(_basedir,_dailyfile)) { 
__c.File.Copy(_basedir,_dailyfile,__c.File.getDirRootExternal(),_dailybackupfile);
 };
return "";
}
/**
 * DateParse of today's date string gives the ticks for the start of today, so a stored Date from
 * any earlier day fails the match. After _init_stats the Date is 0, which never matches, so that
 * also resets and saves.
 */
public String  _check_daily_stats() throws Exception{
// Start fresh daily counters when the stored date is not today
if ((_dailystats.Get((Object)("Date"))).equals((Object)(__c.DateTime.DateParse(__c.DateTime.Date(__c.DateTime.getNow()))))==false) { 
_dailystats.Initialize();
_dailystats.Put((Object)("Date"),(Object)(__c.DateTime.DateParse(__c.DateTime.Date(__c.DateTime.getNow()))));
_dailystats.Put((Object)("GamesPlayed"),(Object)(0));
_dailystats.Put((Object)("TimeToday"),(Object)(0));
_write_stats(_starter._options._getgamemode());
 };
return "";
}
/**
 * The map wrappers are created here but not initialized; _init_stats initializes them before any
 * Put.
 */
public String  _class_globals() throws Exception{
_basedir = __c.File.getDirInternal();
_statsfiles = new String[]{"stats-easy.dat","stats-std.dat","stats-hard.dat"};
_backupfiles = new String[]{"slider-stats-easy-backup.dat","slider-stats-std-backup.dat","slider-stats-hard-backup.dat"};
_overallfile = "stats-overall.dat";
_dailyfile = "daily-stats.dat";
_dailybackupfile = "slider-daily-stats-backup.dat";
_overallstats = new anywheresoftware.b4a.objects.collections.Map();
_difficultystats = new anywheresoftware.b4a.objects.collections.Map();
_dailystats = new anywheresoftware.b4a.objects.collections.Map();
_statscontainer = new anywheresoftware.b4a.objects.collections.Map();
_gamestarttime = (long) (0);
_pausedtime = (long) (0);
_pausestarttime = (long) (0);
return "";
}
public Object  _getdailyvalue(String _name) throws Exception{
return _dailystats.Get((Object)(_name));
}
public Object  _getstatvalue(String _name) throws Exception{
return _difficultystats.Get((Object)(_name));
}
/**
 * ObjectToNumber accepts whatever numeric type the map holds, and the result is cast to int.
 */
public int  _getoverallgamescompleted() throws Exception{
return (int) (BA.ObjectToNumber(_overallstats.Get((Object)("GamesCompleted"))));
}
public long  _getgamestarttime() throws Exception{
return _gamestarttime;
}
public int  _getgamescompleted() throws Exception{
return (int) (BA.ObjectToNumber(_difficultystats.Get((Object)("GamesCompleted"))));
}
/**
 * The order matters. The daily check runs before GamesPlayed is incremented, so a game finished
 * after midnight counts toward the new day. The timing setters read _gamestarttime before it is
 * cleared. Clearing the timers after the save means a second call records no time.
 */
public String  _increment_completed(int _score,int _moves) throws Exception{
_overallstats.Put((Object)("GamesCompleted"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesCompleted")))+1));
_difficultystats.Put((Object)("GamesCompleted"),(Object)(BA.ObjectToNumber(_difficultystats.Get((Object)("GamesCompleted")))+1));
_check_daily_stats();
_dailystats.Put((Object)("GamesPlayed"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("GamesPlayed")))+1));
_set_lowscore(_score);
_set_highscore(_score);
_set_shortest();
_set_longest();
_set_leastmoves(_moves);
_set_mostmoves(_moves);
_write_stats(_starter._options._getgamemode());
_gamestarttime = (long) (0);
_pausedtime = (long) (0);
_pausestarttime = (long) (0);
return "";
}
/**
 * Sends the "newGame" analytics event with an empty map only when the analytics object is
 * initialized. Started counts are saved straight away, so a game that is abandoned still counts as
 * started.
 */
public String  _increment_started() throws Exception{
_pausedtime = (long) (0);
_pausestarttime = (long) (0);
_gamestarttime = __c.DateTime.getNow();
_overallstats.Put((Object)("GamesStarted"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("GamesStarted")))+1));
_difficultystats.Put((Object)("GamesStarted"),(Object)(BA.ObjectToNumber(_difficultystats.Get((Object)("GamesStarted")))+1));
_write_stats(_starter._options._getgamemode());
if (_starter._analytics.IsInitialized()) { 
_starter._analytics.SendEvent("newGame",(anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(__c.Null)));
 };
return "";
}
/**
 * In LowScore, ShortestGame, LeastMoves and MostMoves, a 0 means no record yet, and the setters
 * replace it with the first real value.
 */
public String  _init_stats() throws Exception{
_overallstats.Initialize();
_overallstats.Put((Object)("GamesStarted"),(Object)(0));
_overallstats.Put((Object)("GamesCompleted"),(Object)(0));
_overallstats.Put((Object)("TotalTime"),(Object)(0));
_difficultystats.Initialize();
_difficultystats.Put((Object)("GamesStarted"),(Object)(0));
_difficultystats.Put((Object)("GamesCompleted"),(Object)(0));
_difficultystats.Put((Object)("LowScore"),(Object)(0));
_difficultystats.Put((Object)("HighScore"),(Object)(0));
_difficultystats.Put((Object)("ShortestGame"),(Object)(0));
_difficultystats.Put((Object)("LongestGame"),(Object)(0));
_difficultystats.Put((Object)("TotalTime"),(Object)(0));
_difficultystats.Put((Object)("TotalScore"),(Object)(0));
_difficultystats.Put((Object)("LeastMoves"),(Object)(0));
_difficultystats.Put((Object)("MostMoves"),(Object)(0));
_difficultystats.Put((Object)("TotalMoves"),(Object)(0));
_dailystats.Initialize();
_dailystats.Put((Object)("Date"),(Object)(0));
_dailystats.Put((Object)("GamesPlayed"),(Object)(0));
_dailystats.Put((Object)("TimeToday"),(Object)(0));
_statscontainer.Initialize();
// Stores the underlying map object, not a copy, so the container and _difficultystats share one
// map until _read_stats replaces either of them.
_statscontainer.Put((Object)("GameStats"),(Object)(_difficultystats.getObject()));
return "";
}
/**
 * The steps run in a fixed order: innerInitialize creates the wrappers, _init_stats fills
 * defaults, _read_stats overlays saved data, and only then is the loaded date checked.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_init_stats();
_read_stats(_starter._options._getgamemode());
_check_daily_stats();
return "";
}
public String  _log_stats() throws Exception{
__c.LogImpl("128180483",BA.ObjectToString(_dailystats),0);
__c.LogImpl("128180484",BA.ObjectToString(_difficultystats),0);
return "";
}
public Object  _getoverallvalue(String _name) throws Exception{
return _overallstats.Get((Object)(_name));
}
public String  _setpaused(boolean _paused) throws Exception{
if (_paused) { 
// A pause start is recorded only while a game is being timed. Passing false ends the pause and
// adds its length to the paused time.
if (_gamestarttime!=0) { 
_pausestarttime = __c.DateTime.getNow();
 };
 }else {
_accumulatepausetime();
 };
return "";
}
/**
 * Each file is read only if it exists, so a missing file leaves the defaults from _init_stats in
 * place. A loaded map replaces the in-memory map whole, keeping only the keys that were saved.
 * _diff outside 0 to 2 throws an index error.
 */
public String  _read_stats(int _diff) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _fr = null;
// Per-difficulty stats are stored inside a container map under "GameStats"
if (__c.File.Exists(_basedir,_statsfiles[_diff])) { 
_fr = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fr.Initialize(_basedir,_statsfiles[_diff],__c.True);
_statscontainer.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_fr.ReadB4XObject((long) (0))));
_difficultystats.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_statscontainer.Get((Object)("GameStats"))));
_fr.Close();
 };
if (__c.File.Exists(_basedir,_dailyfile)) { 
_fr = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fr.Initialize(_basedir,_dailyfile,__c.True);
_dailystats.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_fr.ReadB4XObject((long) (0))));
_fr.Close();
 };
if (__c.File.Exists(_basedir,_overallfile)) { 
_fr = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fr.Initialize(_basedir,_overallfile,__c.True);
_overallstats.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_fr.ReadB4XObject((long) (0))));
_fr.Close();
 };
return "";
}
/**
 * Copies backups from the external root over the internal files, the reverse of _backup_stats. The
 * maps in memory are not reloaded here, so they keep their values until _read_stats runs.
 */
public String  _restore_stats() throws Exception{
final int limit = (int) (_backupfiles.length-1);
for (int i = 0 ; i <= limit; i++) {
if (__c.File.Exists(__c.File.getDirRootExternal(),_backupfiles[i])) { 
__c.File.Copy(__c.File.getDirRootExternal(),_backupfiles[i],_basedir,_statsfiles[i]);
__c.ToastMessageShow(BA.ObjectToCharSequence("Stats restored successfully."),__c.False);
 };
 }
if (__c.File.Exists(__c.File.getDirRootExternal(),_dailybackupfile)) { 
__c.File.Copy(__c.File.getDirRootExternal(),_dailybackupfile,_basedir,_dailyfile);
 };
return "";
}
/**
 * Adds the length of the pause in progress to the total. For example, a pause that started at 1000
 * and ends at 4000 adds 3000. Resetting the start to 0 makes a repeated call add nothing.
 */
public String  _accumulatepausetime() throws Exception{
if (_pausestarttime!=0) { 
_pausedtime = (long) (_pausedtime+(__c.DateTime.getNow()-_pausestarttime));
__c.LogImpl("128311555","Total Paused: "+__c.SmartStringFormatter("",_pausedtime),0);
_pausestarttime = (long) (0);
 };
return "";
}
/**
 * Uses a strict greater-than, so from the default of 0 any positive score becomes the first high
 * score.
 */
public String  _set_highscore(int _score) throws Exception{
if (_score>BA.ObjectToNumber(_difficultystats.Get((Object)("HighScore")))) { 
_difficultystats.Put((Object)("HighScore"),(Object)(_score));
 };
return "";
}
/**
 * A stored 0 counts as unset. For example, from 0 a game of 25 moves sets 25, and a later game of
 * 30 leaves 25. TotalMoves grows on every call whether or not the record changes.
 */
public String  _set_leastmoves(int _moves) throws Exception{
if (_moves<BA.ObjectToNumber(_difficultystats.Get((Object)("LeastMoves"))) || (_difficultystats.Get((Object)("LeastMoves"))).equals((Object)(0))) { 
_difficultystats.Put((Object)("LeastMoves"),(Object)(_moves));
 };
_difficultystats.Put((Object)("TotalMoves"),(Object)(BA.ObjectToNumber(_difficultystats.Get((Object)("TotalMoves")))+_moves));
return "";
}
/**
 * Updates only LongestGame. The played time is also added to the totals, but that happens in
 * _set_shortest.
 */
public String  _set_longest() throws Exception{
long _thisgametime = 0L;
if (_gamestarttime!=0) { 
// Played time excludes the time spent paused
_thisgametime = (long) ((__c.DateTime.getNow()-_gamestarttime)-_pausedtime);
if (_thisgametime>BA.ObjectToNumber(_difficultystats.Get((Object)("LongestGame")))) { 
_difficultystats.Put((Object)("LongestGame"),(Object)(_thisgametime));
 };
 };
return "";
}
/**
 * Because 0 marks an unset record, a real score of 0 is replaced by the next score. TotalScore
 * grows on every call.
 */
public String  _set_lowscore(int _score) throws Exception{
if (_score<BA.ObjectToNumber(_difficultystats.Get((Object)("LowScore"))) || (_difficultystats.Get((Object)("LowScore"))).equals((Object)(0))) { 
_difficultystats.Put((Object)("LowScore"),(Object)(_score));
 };
_difficultystats.Put((Object)("TotalScore"),(Object)(BA.ObjectToNumber(_difficultystats.Get((Object)("TotalScore")))+_score));
return "";
}
/**
 * Records the larger move count; from the default of 0, any positive count is recorded.
 */
public String  _set_mostmoves(int _moves) throws Exception{
if (_moves>BA.ObjectToNumber(_difficultystats.Get((Object)("MostMoves"))) || (_difficultystats.Get((Object)("MostMoves"))).equals((Object)(0))) { 
_difficultystats.Put((Object)("MostMoves"),(Object)(_moves));
 };
return "";
}
/**
 * Besides the shortest-game record, this adds the played time to the overall, daily and difficulty
 * totals. For example, 90000 ms since the start with 10000 ms paused adds 80000 to each. It is
 * called once per completion.
 */
public String  _set_shortest() throws Exception{
long _thisgametime = 0L;
if (_gamestarttime!=0) { 
// Played time excludes the time spent paused
_thisgametime = (long) ((__c.DateTime.getNow()-_gamestarttime)-_pausedtime);
_overallstats.Put((Object)("TotalTime"),(Object)(BA.ObjectToNumber(_overallstats.Get((Object)("TotalTime")))+_thisgametime));
_dailystats.Put((Object)("TimeToday"),(Object)(BA.ObjectToNumber(_dailystats.Get((Object)("TimeToday")))+_thisgametime));
if (_thisgametime<BA.ObjectToNumber(_difficultystats.Get((Object)("ShortestGame"))) || (_difficultystats.Get((Object)("ShortestGame"))).equals((Object)(0))) { 
_difficultystats.Put((Object)("ShortestGame"),(Object)(_thisgametime));
 };
_difficultystats.Put((Object)("TotalTime"),(Object)(_thisgametime+BA.ObjectToNumber(_difficultystats.Get((Object)("TotalTime")))));
 };
return "";
}
/**
 * Sets the timer directly; a value of 0 turns off time recording for the next completion.
 */
public String  _setgamestarttime(long _starttime) throws Exception{
_gamestarttime = _starttime;
return "";
}
/**
 * Refreshes the container's GameStats entry before writing, then overwrites the three files from
 * position 0. One RandomAccessFile is reused and closed before each re-initialize. Only the
 * difficulty file depends on _diff; the daily and overall files are shared by all modes.
 */
public String  _write_stats(int _diff) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _fw = null;
_fw = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_statscontainer.Put((Object)("GameStats"),(Object)(_difficultystats.getObject()));
_fw.Initialize(_basedir,_statsfiles[_diff],__c.False);
_fw.WriteB4XObject((Object)(_statscontainer.getObject()),(long) (0));
_fw.Close();
_fw.Initialize(_basedir,_dailyfile,__c.False);
_fw.WriteB4XObject((Object)(_dailystats.getObject()),(long) (0));
_fw.Close();
_fw.Initialize(_basedir,_overallfile,__c.False);
_fw.WriteB4XObject((Object)(_overallstats.getObject()),(long) (0));
_fw.Close();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender even though no sub is called here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
