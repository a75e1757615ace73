// Replacement for the B4A runtime's LayoutBuilder. B4A's designer files can't be had, so a layout
// is read from its own plain text file in the assets, <name>.bal: one view a line, as
// "type name left top width height" in dip ('#' starts a comment). The views are added to the
// parent, then the layout's designer script designerscripts.LS_<name> runs on them with the parent's
// width and height.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float scale;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String name, ViewGroup parent, BA ba) throws Exception {
		DisplayMetrics dm = parent.getResources().getDisplayMetrics();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		BufferedReader r = new BufferedReader(new InputStreamReader(File.OpenInput(File.getDirAssets(), name + ".bal")));
		for (String line; (line = r.readLine()) != null;) {
			String[] f = line.trim().split("\\s+");
			if (f.length < 6 || f[0].startsWith("#"))
				continue;
			ViewWrapper<?> vw = f[0].equals("Label") ? new LabelWrapper() : new PanelWrapper();
			vw.Initialize(ba, f[1]);
			parent.addView(vw.getObject(), new AbsoluteLayout.LayoutParams(dip(f[4], dm), dip(f[5], dm), dip(f[2], dm), dip(f[3], dm)));
			views.put(f[1].toLowerCase(), new ViewWrapperAndAnchor(vw));
		}
		r.close();
		width = parent.getWidth();
		height = parent.getHeight();
		scale = dm.density;
		Class.forName(parent.getContext().getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, scale);
	}

	private static int dip(String value, DisplayMetrics dm) {
		return Math.round(Integer.parseInt(value) * dm.density);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales by 1 + rate * ((width + height) / ((320 + 480) * scale) - 1), B4A's auto-scale. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((width + height) / ((320 + 480) * (double) scale) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * s));
			v.vw.setTop((int) (v.vw.getTop() * s));
			v.vw.setWidth((int) (v.vw.getWidth() * s));
			v.vw.setHeight((int) (v.vw.getHeight() * s));
			if (v.vw.getObject() instanceof TextView) {
				TextView tv = (TextView) v.vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
			}
		}
	}
}
