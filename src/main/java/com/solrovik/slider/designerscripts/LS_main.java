/*
 * Scales all views after setting the rate to 0.3 then 1.0, then lines three labels along the
 * bottom, each placed from its left neighbour's final position.
 */
package com.solrovik.slider.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_main {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.setScaleRate(1.0);
		LayoutBuilder.scaleAll(views);

		// three labels side by side along the bottom edge, each a third of the width
		views.get("lblgameid").vw.setLeft((int)(5.0*scale));
		// The gaps at both edges and between the labels total 20*scale, so with width 300 and
		// scale 1 each label gets (300-20)/3, cut to 93.
		views.get("lblgameid").vw.setWidth((int)((width*1.0-20.0*scale)/3.0));
		views.get("lblgameid").vw.setTop((int)(height*1.0-views.get("lblgameid").vw.getHeight()));

		// In that example, 5+93+5 puts this label at 103, and the next label lands at 201.
		views.get("lbltime").vw.setLeft((int)(views.get("lblgameid").vw.getLeft()+views.get("lblgameid").vw.getWidth()+5.0*scale));
		views.get("lbltime").vw.setWidth((int)(views.get("lblgameid").vw.getWidth()));
		views.get("lbltime").vw.setTop((int)(height*1.0-views.get("lbltime").vw.getHeight()));

		views.get("lblmoves").vw.setLeft((int)(views.get("lbltime").vw.getLeft()+views.get("lbltime").vw.getWidth()+5.0*scale));
		views.get("lblmoves").vw.setWidth((int)(views.get("lblgameid").vw.getWidth()));
		views.get("lblmoves").vw.setTop((int)(height*1.0-views.get("lblmoves").vw.getHeight()));
	}
}
