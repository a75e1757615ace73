/*
 * Scales the whole view map after setting the rate to 0.3 and then 1.0, then stretches the view
 * keyed pnlstats to the full given width.
 */
package com.solrovik.slider.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_stats {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.setScaleRate(1.0);
		LayoutBuilder.scaleAll(views);
		views.get("pnlstats").vw.setWidth((int)(width*1.0));
	}
}
