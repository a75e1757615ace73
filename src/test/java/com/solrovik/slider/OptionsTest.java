/*
 * Tests clsoptions: the defaults right after starter sets it up, the round trip through the
 * options file, what a read does when no file exists, and the text-to-value conversions it uses.
 * Each test starts with a fresh options instance from AppTestBase.
 */
package com.solrovik.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.constants.Colors;

import org.junit.Test;

public class OptionsTest extends AppTestBase {
	@Test
	public void defaults() throws Exception {
		clsoptions o = starter._options;
		assertTrue(o._getsound() && o._gettaptomove());
		assertFalse(o._getlogin() || o._getrated() || o._getnoads() || o._getaskedmodechange());
		assertEquals("0", o._getversion());
		assertEquals("Not Set", o._getplayername());
		// Volume and game mode both default to 0, so their sum must be 0.
		assertEquals(0, o._getvolume() + o._getgamemode());
		assertEquals(Colors.White, o._gettilecolor());
		assertEquals(Colors.Black, o._gettextcolor());
		assertEquals(Colors.Black, o._getbgcolor());
	}

	@Test
	public void writtenOptionsAreReadBackFromText() throws Exception {
		clsoptions o = starter._options;
		o._setsound(false);
		o._setnoads(true);
		o._settilecolor(0xFF123456);
		o._setgamemode(2);
		o._setplayername("Ann");
		o._write_options();
		clsoptions fresh = new clsoptions();
		fresh._initialize(ba);
		assertTrue(fresh._read_options());
		// The map keeps values as text: the boolean written for NoAds reads back as the string
		// "true".
		assertEquals("true", fresh.optionsMap.Get("NoAds"));
		assertFalse(fresh._getsound());
		assertTrue(fresh._getnoads());
		assertEquals(0xFF123456, fresh._gettilecolor());
		assertEquals(2, fresh._getgamemode());
		assertEquals("Ann", fresh._getplayername());
	}

	/**
	 * With no options file, _read_options returns false and puts only sound back to true; the
	 * volume set just before, 5, survives the read.
	 */
	@Test
	public void withNoFileOnlySoundIsReset() throws Exception {
		clsoptions o = starter._options;
		o._setsound(false);
		o._setvolume(5);
		assertFalse(o._read_options());
		assertTrue(o._getsound());
		assertEquals(5, o._getvolume());
	}

	@Test
	public void textConversionRules() throws Exception {
		clsoptions o = starter._options;
		// Conversions are strict about case: "True" is not true. Numbers round down, toward
		// negative infinity, so "3.7" gives 3 and -1.5 gives -2.
		assertFalse(o.toBoolean("True"));
		assertEquals(3, o.toInt("3.7"));
		assertEquals(-2, o.toInt(-1.5));
	}
}
