/*
 * Tests clssavedgames: adding boards with duplicate detection, keeping best values per entry, and
 * using one file per game mode. Each load() builds a new instance, which reads back from disk
 * whatever earlier instances wrote, so a reload checks what was stored.
 */
package com.solrovik.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class SavedGamesTest extends AppTestBase {
	private clssavedgames load() throws Exception {
		clssavedgames games = new clssavedgames();
		games._initialize(ba);
		return games;
	}

	@Test
	public void addSavedGameAppendsOrFindsADuplicate() throws Exception {
		clssavedgames g = load();
		// With no games -1 resolves to "-1"; after two games it resolves to "1", while 0 stays
		// "0".
		assertEquals("-1", g.resolveIndex(-1));
		// addSavedGame returns a 1-based position. Adding an equal board again returns the
		// existing position, 1, and does not append.
		assertEquals(1, g.addSavedGame("1,2,3,4,5,6,7,8,0"));
		assertEquals(2, g.addSavedGame("8,7,6,5,4,3,2,1,0"));
		assertEquals(1, g.addSavedGame("1,2,3,4,5,6,7,8,0"));
		assertEquals("1", g.resolveIndex(-1));
		assertEquals("0", g.resolveIndex(0));
		clssavedgames reloaded = load();
		assertEquals(2, reloaded.getGameList().getSize());
		// A stored entry is the board followed by two best-value fields, both 0 until a game is
		// finished.
		assertEquals("1,2,3,4,5,6,7,8,0,0,0", reloaded.getEntry(0));
	}

	@Test
	public void updateBestValuesKeepsOnlyBetterValues() throws Exception {
		clssavedgames g = load();
		g.addSavedGame("1,2,3,4,5,6,7,8,0");
		g.addSavedGame("8,7,6,5,4,3,2,1,0");
		assertEquals(0, g.countFinished());
		// Each field keeps its own minimum: the first from 35, 40 and 50 gives 35, the second from
		// 100, 90 and 95 gives 90, so the entry ends in 35,90.
		g.updateBestValues(0, 35, 100);
		g.updateBestValues(0, 40, 90);
		g.updateBestValues(0, 50, 95);
		assertEquals("1,2,3,4,5,6,7,8,0,35,90", load().getEntry(0));
		assertEquals(1, g.countFinished());
		// A finished board is still found as a duplicate; the list stays at two.
		assertEquals(1, g.addSavedGame("1,2,3,4,5,6,7,8,0"));
		assertEquals(2, load().getGameList().getSize());
	}

	@Test
	public void eachGameModeUsesItsOwnFile() throws Exception {
		load().addSavedGame("1,2,3,4,5,6,7,8,0");
		// In game mode 1 the list starts empty and writes savedgamesc.dat, while the mode-0 file
		// keeps its own entry.
		starter._options._setgamemode(1);
		clssavedgames g = load();
		assertEquals(0, g.getGameList().getSize());
		g.addSavedGame("8,7,6,5,4,3,2,1,0");
		assertTrue(Common.File.Exists(Common.File.getDirInternal(), "savedgamesc.dat"));
		starter._options._setgamemode(0);
		assertEquals("1,2,3,4,5,6,7,8,0,0,0", load().getEntry(0));
	}
}
