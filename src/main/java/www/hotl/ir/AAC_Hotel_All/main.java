/*
 * Hosts the app's activity and the static state its pages share. onCreate builds the process BA
 * once and runs every module's process globals, with the server addresses optionally replaced from
 * the aac.server system property. It then builds a per-activity BA that shares the same subs, and
 * posts activity_create so that it runs after the first layout. _activity_create sizes
 * code_module's percentage units, puts three full-screen panels with their page objects on them,
 * and shows loading. The _showpage subs later switch between panels by hiding the others. Because
 * all of this state is static, a recreated activity overwrites it.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.reflect.Method;

/**
 * The activity the launcher starts. It holds the three pages (loading, searchhotel, showhotel), each on
 * its own panel, and the subs that the pages call by name.
 */
public class main extends Activity {
	/**
	 * This is the latest created instance. The static subs reach activityBA and _activity through
	 * it, so they always act on the most recent activity.
	 */
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Keeps initializeProcessGlobals to one run per process. AppRunner sets it back to false to
	 * make the next start behave like a new process.
	 */
	static boolean processGlobalsRun = false;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The process BA is built only when none exists, so a recreated activity keeps the process
		// state. Setting processBA to null forces a new one and a reload of the sub table.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "www.hotl.ir.AAC_Hotel_All", "www.hotl.ir.AAC_Hotel_All.main");
			processBA.loadHtSubs(this.getClass());
			initializeProcessGlobals();
		}
		// The module's subs run with this activity as their context, so dialogs and views can use it.
		processBA.context = this;
		processBA.activity = this;
		// Each activity gets its own BA whose parent is processBA. It shares the sub table, so
		// events raised through either BA find the same subs.
		activityBA = new BA(this, null, processBA, "www.hotl.ir.AAC_Hotel_All", "www.hotl.ir.AAC_Hotel_All.main");
		activityBA.htSubs = processBA.htSubs;
		anywheresoftware.b4a.keywords.Common.Density = getResources().getDisplayMetrics().density;
		_activity = new ActivityWrapper();
		_activity.setObject(new android.widget.AbsoluteLayout(this));
		setContentView(_activity.getObject());
		// Activity_Create runs once the layout has its size, as the pages are sized from it.
		_activity.getObject().post(new Runnable() {
			public void run() {
				BA.LogInfo("** Activity (main) Create **");
				processBA.raiseEvent2(null, true, "activity_create", true, true);
			}
		});
	}

	public static void initializeProcessGlobals() {
		if (processGlobalsRun) return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			code_module._process_globals();
			// The setting aac.server points the web service addresses at another machine.
			String _server = System.getProperty("aac.server", "");
			// The override is applied after code_module._process_globals has run. An unset or
			// empty property keeps whatever that call set.
			if (_server.length() > 0) {
				code_module._server1 = _server;
				code_module._server2 = _server;
				code_module._server3 = _server;
			}
			aac_gps._process_globals();
			aac_control._process_globals();
			imagedownloader._process_globals();
		} catch (Exception e) {
			// Checked exceptions become unchecked, so onCreate fails. processGlobalsRun is already
			// true by then, so the globals are not retried in this process.
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper _page_loading = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper _page_searchhotel = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper _page_showhotel = null;
public static www.hotl.ir.AAC_Hotel_All.loading _loading1 = null;
public static www.hotl.ir.AAC_Hotel_All.searchhotel _searchhotel1 = null;
public static www.hotl.ir.AAC_Hotel_All.showhotel _showhotel1 = null;
public code_module _code_module = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The code module is set up here when no service has done it yet.
if ((mostCurrent._code_module._app_path).equals("")) { 
mostCurrent._code_module._getdefaultserver(mostCurrent.activityBA);
mostCurrent._code_module._mp.Initialize();
mostCurrent._code_module._set_aac_dir(mostCurrent.activityBA);
 };
// _xx and _yy are one hundredth of the activity's width and height.
mostCurrent._code_module._xx = (float) (mostCurrent._activity.getWidth()/(double)100);
// For example, a 1920-pixel-high activity gives _yy = 19.2. The division is done in double before
// the result is narrowed to float.
mostCurrent._code_module._yy = (float) (mostCurrent._activity.getHeight()/(double)100);
// The panels are added in this order, so showhotel lies on top. Which panel is seen depends only
// on the visibility that the pages and the _showpage subs set.
_page_loading = _createpage();
_page_searchhotel = _createpage();
_page_showhotel = _createpage();
_loading1 = new www.hotl.ir.AAC_Hotel_All.loading();
_loading1._initialize(mostCurrent.activityBA,_page_loading);
_searchhotel1 = new www.hotl.ir.AAC_Hotel_All.searchhotel();
_searchhotel1._initialize(mostCurrent.activityBA,_page_searchhotel);
_showhotel1 = new www.hotl.ir.AAC_Hotel_All.showhotel();
_showhotel1._initialize(mostCurrent.activityBA,_page_showhotel);
_loading1._show();
return "";
}
/**
 * Each panel raises its events under the prefix mainpage and is sized to the activity at the
 * moment of the call. That is why it must run after layout, which the posted activity_create
 * ensures.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createpage() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"mainpage");
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_pnl.getObject())));
}
/**
 * The IME acts through activityBA, so the keyboard of the current activity is hidden.
 */
public static String  _hidekeyboard() throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Loading and showhotel are hidden first. The search panel's own visibility is left to
 * _searchhotel1._show.
 */
public static String  _showpagesearching() throws Exception{
_page_loading.setVisible(anywheresoftware.b4a.keywords.Common.False);
_page_showhotel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_searchhotel1._show();
return "";
}
public static String  _showpageshowhotel() throws Exception{
// A new initialization clears the lists of the previous search, so the latest results show.
_page_searchhotel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The old views are removed before _initialize runs on the same panel, so the new page is not
// stacked over the previous one.
_page_showhotel.RemoveAllViews();
_showhotel1._initialize(mostCurrent.activityBA,_page_showhotel);
_showhotel1._show();
return "";
}
}
