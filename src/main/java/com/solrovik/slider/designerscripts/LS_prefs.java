/*
 * Sets the scale rate to 0.3 and then 1.0 before scaleAll gets the whole view map; width, height
 * and scale are not read.
 */
package com.solrovik.slider.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_prefs {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.setScaleRate(1.0);
		LayoutBuilder.scaleAll(views);
	}
}
