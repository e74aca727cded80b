/*
 * Applies one fixed-rate scaling pass to each view in the given layout map.
 */
package www.hotl.ir.AAC_Hotel_All.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_showhotel{

 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Set first so the scaleAll call below uses rate 0.3.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
