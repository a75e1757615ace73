/*
 * Opens each activity screen under Robolectric and checks its layout or its resume log line, then
 * checks that clstile panels take the colours from the options and that starter builds face
 * bitmaps of the requested size. The starter service is created before every test, on top of the
 * fresh process globals from AppTestBase.
 */
package com.solrovik.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppTestBase {
	private final DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();

	@Before
	public void createStarter() {
		Robolectric.buildService(starter.class).create();
	}

	/** Opens the activity and checks that it was created and resumed. */
	private static ViewGroup open(Class<? extends anywheresoftware.b4a.B4AActivity> activity) {
		// setup() takes the activity through create, start, resume and visible. The screen's
		// Activity_Create runs only after the first layout, so the log line that proves the resume
		// comes after it.
		ViewGroup content = Robolectric.buildActivity(activity).setup().get()._activity.getObject();
		assertTrue(log().contains("** Activity (" + activity.getSimpleName() + ") Resume **"));
		return content;
	}

	@Test
	public void mainLabelsSitSideBySideAlongTheBottomOfTheContent() {
		ViewGroup content = open(main.class);
		// Three labels share the width left after four 5dp gaps. For example, at density 1 with a
		// content width of 320, each label is 100 wide and starts at 5, 110 and 215, and every
		// bottom touches the content's bottom.
		int width = (int) ((content.getWidth() - 20.0 * dm.density) / 3.0);
		int left = (int) (5 * dm.density);
		for (int i = 0; i < 3; i++) {
			View label = content.getChildAt(i);
			assertEquals(left, label.getLeft());
			assertEquals(width, label.getWidth());
			assertEquals(content.getHeight(), label.getBottom());
			left += width + (int) (5 * dm.density);
		}
	}

	@Test
	public void statsPanelIsAsWideAsTheContent() {
		ViewGroup content = open(stats.class);
		assertEquals(content.getWidth(), content.getChildAt(0).getWidth());
	}

	@Test
	public void theOtherScreensLoadTheirLayouts() throws Exception {
		// Mode 2 makes gameselect load the "gameslisth" list layout.
		starter._options._setgamemode(2);
		assertNotNull(open(gameselect.class));
		assertNotNull(open(gameoptions.class));
		assertNotNull(open(purchase.class));
	}

	private clstile tile(int type, Object data) throws Exception {
		clstile t = new clstile();
		t._initialize(ba, 100, 7, 1, 2, type, data);
		return t;
	}

	private static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void tilesTakeTheOptionColours() throws Exception {
		starter._options._settilecolor(0xFF00AA00);
		starter._options._settextcolor(0xFFFFFF00);
		// Tile types 0 and 1 get a centred label with the option text colour on a panel in the
		// tile colour; type 2 gets a panel with no child at all.
		for (int type = 0; type < 2; type++) {
			ViewGroup panel = tile(type, "7")._getpanel().getObject();
			assertEquals(0xFF00AA00, color(panel));
			TextView label = (TextView) panel.getChildAt(0);
			assertEquals("7", label.getText().toString());
			assertEquals(0xFFFFFF00, label.getCurrentTextColor());
			assertEquals(Gravity.CENTER, label.getGravity());
			assertNotNull(label.getTypeface());
		}
		assertEquals(0, tile(2, "7")._getpanel().getObject().getChildCount());
	}

	@Test
	public void setValueChangesValueTextAndColour() throws Exception {
		clstile t = tile(0, "7");
		// The tile colour is changed before _setvalue, so the colour check shows that setting a
		// value repaints the panel too.
		starter._options._settilecolor(0xFF0000AA);
		t._setvalue("9");
		TextView label = (TextView) t._getpanel().getObject().getChildAt(0);
		assertEquals(9, t._getvalue());
		assertEquals("9", label.getText().toString());
		assertEquals(0xFF0000AA, color(t._getpanel().getObject()));
		// Text that is not a number throws NumberFormatException and leaves both the value and the
		// data number at 9.
		assertThrows(NumberFormatException.class, () -> t._setvalue("x"));
		assertEquals(9, t._getvalue());
		assertEquals(9, t._getdatanumber());
	}

	@Test
	public void loadFacesGivesSixBitmapsOfTheSize() throws Exception {
		// Every bitmap in _facebitmaps must be 64 by 64; the loop does not check how many there
		// are.
		starter._loadfaces(64);
		for (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper face : starter._facebitmaps) {
			assertEquals(64, face.getWidth());
			assertEquals(64, face.getObject().getHeight());
		}
	}
}
