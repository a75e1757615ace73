/*
 * Tests clsstats: totals, minima and maxima over completed games, paused time left out of game
 * time, per-mode files, daily counters that reset when the stored date is earlier than today, and
 * backup and restore through external storage. Every fresh() instance reads what earlier ones
 * wrote to disk.
 */
package com.solrovik.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StatsTest extends AppTestBase {
	private clsstats s;

	@Before
	public void readStats() throws Exception {
		s = fresh();
	}

	private clsstats fresh() throws Exception {
		clsstats stats = new clsstats();
		stats._initialize(ba);
		return stats;
	}

	/**
	 * One game played in full: started, then completed with its score and moves.
	 */
	private void play(int score, int moves) throws Exception {
		s._increment_started();
		s._increment_completed(score, moves);
	}

	@Test
	public void completedGamesKeepTotalsMinimaAndMaxima() throws Exception {
		// Scores 120, 90 and 150 give a low of 90, a high of 150 and a total of 360; moves 40, 50
		// and 30 give 30, 50 and 120. Totals come back as Double, while minima and maxima compare
		// as Integer.
		play(120, 40);
		play(90, 50);
		play(150, 30);
		assertEquals(3.0, s._getoverallvalue("GamesStarted"));
		assertEquals(3, s._getoverallgamescompleted());
		assertEquals(3.0, s._getstatvalue("GamesStarted"));
		assertEquals(3, s._getgamescompleted());
		assertEquals(3.0, s._getdailyvalue("GamesPlayed"));
		assertEquals(90, s._getstatvalue("LowScore"));
		assertEquals(150, s._getstatvalue("HighScore"));
		assertEquals(360.0, s._getstatvalue("TotalScore"));
		assertEquals(30, s._getstatvalue("LeastMoves"));
		assertEquals(50, s._getstatvalue("MostMoves"));
		assertEquals(120.0, s._getstatvalue("TotalMoves"));
	}

	@Test
	public void pausedTimeIsLeftOutOfTheGameTime() throws Exception {
		s._increment_started();
		// The game began 10 s ago and the pause start is moved 4 s back, so 4000 ms are counted as
		// paused and 10000 - 4000 = 6000 ms is expected, with 200 ms allowed for the time the test
		// itself takes.
		s._setgamestarttime(Common.DateTime.getNow() - 10000);
		s._setpaused(true);
		s._pausestarttime -= 4000;
		s._setpaused(false);
		s._accumulatepausetime();
		s._increment_completed(1, 1);
		assertEquals(6000, ((Number) s._getstatvalue("ShortestGame")).doubleValue(), 200);
		assertEquals(6000, ((Number) s._getstatvalue("LongestGame")).doubleValue(), 200);
		assertEquals(6000, ((Number) s._getoverallvalue("TotalTime")).doubleValue(), 200);
	}

	@Test
	public void aFreshInstanceReadsTheModesFileBack() throws Exception {
		// In mode 2 the file is stats-hard.dat; switching back to mode 0 finds no completed games.
		starter._options._setgamemode(2);
		play(70, 20);
		assertTrue(Common.File.Exists(s._basedir, "stats-hard.dat"));
		clsstats fresh = fresh();
		assertEquals(70, fresh._getstatvalue("LowScore"));
		assertEquals(1, fresh._getgamescompleted());
		assertEquals(1, fresh._getoverallgamescompleted());
		assertEquals(1.0, fresh._getdailyvalue("GamesPlayed"));
		starter._options._setgamemode(0);
		assertEquals(0, fresh()._getgamescompleted());
	}

	@Test
	public void anEarlierDateResetsTheDailyCounters() throws Exception {
		play(70, 20);
		// Date and then DateParse give yesterday's midnight, the same form as the stored date.
		long yesterday = Common.DateTime.DateParse(Common.DateTime.Date(Common.DateTime.getNow() - 86400000L));
		s._dailystats.Put("Date", yesterday);
		s._write_stats(0);
		clsstats fresh = fresh();
		// On reading, the earlier date resets GamesPlayed to 0 and sets today's midnight, while
		// the overall count of 1 is kept.
		assertEquals(0, fresh._getdailyvalue("GamesPlayed"));
		assertEquals(Common.DateTime.DateParse(Common.DateTime.Date(Common.DateTime.getNow())), fresh._getdailyvalue("Date"));
		assertEquals(1, fresh._getoverallgamescompleted());
	}

	@Test
	public void backupAndRestoreGoThroughExternalStorage() throws Exception {
		play(70, 20);
		s._backup_stats();
		assertEquals("Stats backed up successfully.", ShadowToast.getTextOfLatestToast());
		// The backup writes a per-mode file and a daily file to the external root. The local
		// stats-easy.dat is then deleted, so the restored low score of 70 can only come from the
		// backup.
		String external = Common.File.getDirRootExternal();
		assertTrue(Common.File.Exists(external, "slider-stats-easy-backup.dat"));
		assertTrue(Common.File.Exists(external, "slider-daily-stats-backup.dat"));
		new java.io.File(s._basedir, "stats-easy.dat").delete();
		s._restore_stats();
		assertEquals("Stats restored successfully.", ShadowToast.getTextOfLatestToast());
		clsstats fresh = fresh();
		assertEquals(70, fresh._getstatvalue("LowScore"));
	}
}
