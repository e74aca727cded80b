/*
 * Builds a hotel screen with two sliding panels: a scrolling list of hotels and a Google map with
 * one marker per hotel. _initialize must run first: it loads the layout, prepares fonts and the
 * map fragment, and hides the page; _show then lays out the views and calls _showhotellist and
 * _showmapview. Hotel data lives in parallel arrays indexed by list position, read once from the
 * cached file Get_Hotel.afr. Marker titles and location-icon tags carry that index back to the
 * handlers. Tapping a phone icon posts the hotel id to the server's Get_Tel action; _jobdone
 * extracts the number and ResumableSub_DailNumber opens the dialer after the user confirms.
 */
package www.hotl.ir.AAC_Hotel_All;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Acts as a B4A class and as a BA.SubDelegator, so BA routes events by sub name, first through
 * callSub and then through the reflected methods cached in htSubs.
 */
public class showhotel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so the reflected sub table is built once by the first instance's innerInitialize and
 * reused by every later instance.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
/**
 * Creates this instance's BA only once and then resets every field to its starting value, either
 * by invoking _class_globals reflectively in shell mode or by raising the class_globals event.
 * _initialize calls it before touching any field.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "www.hotl.ir.AAC_Hotel_All.showhotel");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", www.hotl.ir.AAC_Hotel_All.showhotel.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

    /**
     * State machine for the confirm-then-dial flow. State 0 shows the dialog and suspends, 5
     * stores the answer, 1 tests it, 3 starts the dialer intent, 4 moves to -1, and -1 ends the
     * sub.
     */
    public static class ResumableSub_DailNumber extends BA.ResumableSub {
        public ResumableSub_DailNumber(www.hotl.ir.AAC_Hotel_All.showhotel parent,String _telnumber) {
            this.parent = parent;
            this._telnumber = _telnumber;
        }
        www.hotl.ir.AAC_Hotel_All.showhotel parent;
        String _telnumber;
        String _txt = "";
        Object _sf = null;
        int _result = 0;
        anywheresoftware.b4a.objects.IntentWrapper _intent2 = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Each pass of the loop runs one state; the only return besides -1 is right after
            // WaitFor. The framework later calls resume again with the dialog answer in result[0],
            // which lands in state 5.
            while (true) {
                switch (state) {
                    case -1:
return;

                    case 0:
this.state = 1;
_txt = "";
// The number shown to the user goes through _code_module._en2fa, while the tel: URI in state 3
// uses the unconverted _telnumber.
_txt = "\u0634\u0645\u0627 \u062a\u0645\u0627\u064a\u0644 \u0628\u0647 \u0628\u0631\u0642\u0631\u0627\u0631\u064a \u062a\u0645\u0627\u0633 \u0635\u0648\u062a\u064a \u0628\u0627 \u0648\u0627\u062d\u062f \u0627\u0642\u0627\u0645\u062a\u06cc \u0628\u0647 \u0634\u0645\u0627\u0631\u0647  "+parent._code_module._en2fa(ba,_telnumber)+" \u062f\u0627\u0631\u064a\u062f. \u0647\u0632\u064a\u0646\u0647 \u062a\u0645\u0627\u0633 \u0635\u0648\u062a\u064a \u0628\u0627 \u0634\u0645\u0627 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f. \u0627\u062f\u0627\u0645\u0647 \u0645\u064a \u062f\u0647\u064a\u062f\u061f";
// Three buttons are given with an empty middle (cancel) label, and a null bitmap means no icon.
// The returned object is the sender that the following WaitFor listens to.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647 \u06a9\u0646\u06cc\u062f"),"\u0628\u0644\u06cc","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))));
// The sub is suspended here until the message box raises msgbox_result for _sf; state 5 is where
// execution continues.
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] holds the response code of the button pressed.
_result = (int) (BA.ObjectToNumber(result[0]));
break;

case 1:
this.state = 4;
// Only the positive button leads to state 3; any other answer goes to state 4 and the sub ends
// without dialing.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_intent2 = new anywheresoftware.b4a.objects.IntentWrapper();
// ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the user still places
// the call.
_intent2.Initialize("android.intent.action.VIEW","tel:"+_telnumber);
parent.__c.StartActivity(ba,(Object)(_intent2.getObject()));
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _apikey = "";
public float _xx = 0f;
public float _yy = 0f;
public anywheresoftware.b4a.objects.B4XViewWrapper _mainpage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile_meduim = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile_bold = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile_light = null;
/**
 * Re-fetched from _mfragment.GetMap() by _show, _showmapview and _showselectedhotelonmap, and used
 * only inside IsInitialized checks.
 */
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmaps = null;
/**
 * Holds each native marker as both key and value; it is cleared together with the map before
 * markers are redrawn.
 */
public anywheresoftware.b4a.objects.collections.Map _markers = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfragment = null;
public uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras _gmapse = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_back = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_entezar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_map = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_listview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_mapview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_list = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv_list = null;
/**
 * The nine _list_* arrays are parallel: slot i of each describes the same hotel, and the first
 * slot whose name is empty ends the data. Capacity is 3000 hotels.
 */
public String[] _list_name_hotel = null;
/**
 * Server-side hotel ids, used as view tags and sent to Get_Tel. A 0 in slot 0 tells _showhotellist
 * that the cache has not been loaded yet.
 */
public int[] _list_id_hotel = null;
public String[] _list_ostan = null;
public String[] _list_shahr = null;
public String[] _list_anvaevahed = null;
public String[] _list_sharhvahed = null;
public String[] _list_address = null;
/**
 * Coordinates are kept as text and parsed only when IsNumber accepts them; other values become 0
 * when markers are placed.
 */
public String[] _list_location_lat = null;
public String[] _list_location_lng = null;
/**
 * _showmapview adds each parsed coordinate here and then divides by the marker count. For example,
 * starting from 0 with latitudes 35.7 and 36.3, the result is 36.0.
 */
public float _meanlat = 0f;
public float _meanlng = 0f;
/**
 * Detail card for a tapped marker. It is parked at top 110 * _code_module._yy and animated up to
 * 80 * _code_module._yy once _createpanelselectranandeh fills it.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_showhoteldetailonmap = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public www.hotl.ir.AAC_Hotel_All.main _main = null;
public www.hotl.ir.AAC_Hotel_All.starter _starter = null;
public www.hotl.ir.AAC_Hotel_All.code_module _code_module = null;
public www.hotl.ir.AAC_Hotel_All.autoupdateapk _autoupdateapk = null;
public www.hotl.ir.AAC_Hotel_All.aac_gps _aac_gps = null;
public www.hotl.ir.AAC_Hotel_All.aac_control _aac_control = null;
public www.hotl.ir.AAC_Hotel_All.autoupdate _autoupdate = null;
public www.hotl.ir.AAC_Hotel_All.imagedownloader _imagedownloader = null;
/**
 * Asks the main module to run ShowPageSearching; this page itself is not hidden here.
 */
public String  _btn_back_click() throws Exception{
__c.CallSubNew(ba,(Object)(_main.getObject()),"ShowPageSearching");
return "";
}
public String  _btn_listview_click() throws Exception{
// Slides the map to left -110 * _code_module._xx and the list to 0, then drops the detail card.
// The list is given the map panel's top, width and height so both panels stay the same size.
_pnl_map.SetLayoutAnimated((int) (500),(int) (-110*_code_module._xx),_pnl_map.getTop(),_pnl_map.getWidth(),_pnl_map.getHeight());
_pnl_list.SetLayoutAnimated((int) (500),(int) (0*_code_module._xx),_pnl_map.getTop(),_pnl_map.getWidth(),_pnl_map.getHeight());
_pnl_showhoteldetailonmap.SetLayoutAnimated((int) (100),_pnl_showhoteldetailonmap.getLeft(),(int) (110*_code_module._yy),_pnl_showhoteldetailonmap.getWidth(),_pnl_showhoteldetailonmap.getHeight());
return "";
}
public String  _btn_mapview_click() throws Exception{
_pnl_showhoteldetailonmap.SetLayoutAnimated((int) (100),_pnl_showhoteldetailonmap.getLeft(),(int) (110*_code_module._yy),_pnl_showhoteldetailonmap.getWidth(),_pnl_showhoteldetailonmap.getHeight());
// Mirror of _btn_listview_click: the map moves to 0 and the list to 110 * _code_module._xx. The
// markers are then redrawn through _showmapview.
_pnl_map.SetLayoutAnimated((int) (500),(int) (0*_code_module._xx),_pnl_map.getTop(),_pnl_map.getWidth(),_pnl_map.getHeight());
_pnl_list.SetLayoutAnimated((int) (500),(int) (110*_code_module._xx),_pnl_map.getTop(),_pnl_map.getWidth(),_pnl_map.getHeight());
_showmapview();
return "";
}
/**
 * Resets every field. The string arrays are filled with "" so that the length()==0 tests used as
 * end-of-data markers never meet null. The int array keeps Java's default 0 in every slot, which
 * is the not-loaded sign checked by _showhotellist.
 */
public String  _class_globals() throws Exception{
_apikey = "YOUR_GOOGLE_MAPS_API_KEY";
_xx = 0f;
_yy = 0f;
_mainpage = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_font_iransansmobile = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_font_iransansmobile_meduim = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_font_iransansmobile_bold = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_font_iransansmobile_light = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_gmaps = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
_markers = new anywheresoftware.b4a.objects.collections.Map();
_mfragment = new anywheresoftware.b4a.objects.MapFragmentWrapper();
_gmapse = new uk.co.martinpearman.b4a.googlemapsextras.GoogleMapsExtras();
_btn_back = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_entezar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_title1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_main = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_map = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_listview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_mapview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_list = new anywheresoftware.b4a.objects.B4XViewWrapper();
_scv_list = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_list_name_hotel = new String[(int) (3000)];
java.util.Arrays.fill(_list_name_hotel,"");
_list_id_hotel = new int[(int) (3000)];
_list_ostan = new String[(int) (3000)];
java.util.Arrays.fill(_list_ostan,"");
_list_shahr = new String[(int) (3000)];
java.util.Arrays.fill(_list_shahr,"");
_list_anvaevahed = new String[(int) (3000)];
java.util.Arrays.fill(_list_anvaevahed,"");
_list_sharhvahed = new String[(int) (3000)];
java.util.Arrays.fill(_list_sharhvahed,"");
_list_address = new String[(int) (3000)];
java.util.Arrays.fill(_list_address,"");
_list_location_lat = new String[(int) (3000)];
java.util.Arrays.fill(_list_location_lat,"");
_list_location_lng = new String[(int) (3000)];
java.util.Arrays.fill(_list_location_lng,"");
_meanlat = 0f;
_meanlng = 0f;
_pnl_showhoteldetailonmap = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Fills the detail card for list index _myid, which must lie in 0..2999 and comes from a marker
 * title. Calling RemoveAllViews first means repeated taps replace the card's views instead of
 * stacking them.
 */
public String  _createpanelselectranandeh(int _myid) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_line = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_name_hotel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_ostan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_shahr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_vahed = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sharhvahed = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_address = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sitehotel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_hotel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_tel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_closepanelhoteldetail = null;
_pnl_showhoteldetailonmap.RemoveAllViews();
_pnl_showhoteldetailonmap.BringToFront();
_pnl_showhoteldetailonmap.setColor(__c.Colors.ARGB(230,(int) (255),(int) (255),(int) (255)));
_lbl_line = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_name_hotel = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_ostan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_shahr = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vahed = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sharhvahed = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_address = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sitehotel = new anywheresoftware.b4a.objects.LabelWrapper();
_img_hotel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_tel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_closepanelhoteldetail = new anywheresoftware.b4a.objects.ImageViewWrapper();
// All text labels share the event prefix lbl_Name_Hotel, so their events arrive at one sub name no
// matter which label fired.
_lbl_line.Initialize(ba,"lbl_line");
_lbl_name_hotel.Initialize(ba,"lbl_Name_Hotel");
_lbl_ostan.Initialize(ba,"lbl_Name_Hotel");
_lbl_shahr.Initialize(ba,"lbl_Name_Hotel");
_lbl_vahed.Initialize(ba,"lbl_Name_Hotel");
_lbl_sharhvahed.Initialize(ba,"lbl_Name_Hotel");
_lbl_address.Initialize(ba,"lbl_Name_Hotel");
_lbl_sitehotel.Initialize(ba,"lbl_Name_Hotel");
_img_hotel.Initialize(ba,"img_Hotel");
_img_tel.Initialize(ba,"img_Tel");
_img_closepanelhoteldetail.Initialize(ba,"img_ClosePanelHotelDetail");
// Positions and sizes are multiples of _code_module._xx and _code_module._yy. The phone and close
// icons use _code_module._xx for both width and height so they stay square.
_pnl_showhoteldetailonmap.AddView((android.view.View)(_lbl_name_hotel.getObject()),(int) (11*_code_module._xx),(int) (0.5*_code_module._yy),(int) (78*_code_module._xx),(int) (10*_code_module._yy));
_pnl_showhoteldetailonmap.AddView((android.view.View)(_lbl_address.getObject()),(int) (2*_code_module._xx),(int) (6.5*_code_module._yy),(int) (94*_code_module._xx),(int) (10*_code_module._yy));
_pnl_showhoteldetailonmap.AddView((android.view.View)(_lbl_ostan.getObject()),(int) (1*_code_module._xx),(int) (13.5*_code_module._yy),(int) (40*_code_module._xx),(int) (10*_code_module._yy));
_pnl_showhoteldetailonmap.AddView((android.view.View)(_lbl_vahed.getObject()),(int) (60*_code_module._xx),(int) (13.5*_code_module._yy),(int) (40*_code_module._xx),(int) (10*_code_module._yy));
_pnl_showhoteldetailonmap.AddView((android.view.View)(_img_tel.getObject()),(int) (1*_code_module._xx),(int) (1*_code_module._yy),(int) (10*_code_module._xx),(int) (10*_code_module._xx));
_pnl_showhoteldetailonmap.AddView((android.view.View)(_img_closepanelhoteldetail.getObject()),(int) (90*_code_module._xx),(int) (1*_code_module._yy),(int) (10*_code_module._xx),(int) (10*_code_module._xx));
_pnl_showhoteldetailonmap.AddView((android.view.View)(_lbl_line.getObject()),(int) (0*_code_module._xx),(int) (19.5*_code_module._yy),(int) (100*_code_module._xx),(int) (0.2*_code_module._xx));
_lbl_line.setColor(_code_module._rangzamine);
_lbl_name_hotel.setText(BA.ObjectToCharSequence(_code_module._en2fa(ba,_list_name_hotel[_myid])));
_lbl_name_hotel.setColor(__c.Colors.Transparent);
_lbl_name_hotel.setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
// The text labels and the phone icon are tagged with the server id, while the close icon is tagged
// with the list index.
_lbl_name_hotel.setTag((Object)(_list_id_hotel[_myid]));
_lbl_address.setText(BA.ObjectToCharSequence(_code_module._en2fa(ba,_list_address[_myid])));
_lbl_address.setColor(__c.Colors.Transparent);
_lbl_address.setTextColor(__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
_lbl_address.setTag((Object)(_list_id_hotel[_myid]));
_lbl_ostan.setText(BA.ObjectToCharSequence((_list_ostan[_myid]+" - "+_list_shahr[_myid])));
_lbl_ostan.setColor(__c.Colors.Transparent);
_lbl_ostan.setTextColor(__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
_lbl_ostan.setTag((Object)(_list_id_hotel[_myid]));
_lbl_vahed.setText(BA.ObjectToCharSequence((_list_anvaevahed[_myid]+" - "+_list_sharhvahed[_myid])));
_lbl_vahed.setColor(__c.Colors.Transparent);
_lbl_vahed.setTextColor(__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
_lbl_vahed.setTag((Object)(_list_id_hotel[_myid]));
_img_tel.setBitmap((android.graphics.Bitmap)(_xui.LoadBitmap(__c.File.getDirAssets(),"icon_phone.png").getObject()));
// _img_tel_click reads this tag as text and sends it to Get_Tel, so the tag must be the server id.
_img_tel.setTag((Object)(_list_id_hotel[_myid]));
_img_closepanelhoteldetail.setBitmap((android.graphics.Bitmap)(_xui.LoadBitmap(__c.File.getDirAssets(),"close.png").getObject()));
_img_closepanelhoteldetail.setTag((Object)(_myid));
_lbl_address.setTypeface(_code_module._iransansmobile.getObject());
_lbl_ostan.setTypeface(_code_module._iransansmobile_light.getObject());
_lbl_ostan.setGravity((int) (6));
_lbl_vahed.setGravity(__c.Gravity.LEFT);
_lbl_vahed.setTypeface(_code_module._iransansmobile_light.getObject());
_lbl_name_hotel.setTypeface(_code_module._iransansmobile_medium.getObject());
_lbl_name_hotel.setTextSize((float) (22+_code_module._fontalignsize));
_lbl_address.setTextSize((float) (15+_code_module._fontalignsize));
_lbl_ostan.setTextSize((float) (12+_code_module._fontalignsize));
_lbl_vahed.setTextSize((float) (12+_code_module._fontalignsize));
_lbl_name_hotel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.TOP));
_lbl_address.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_img_closepanelhoteldetail.setGravity(__c.Bit.Or(__c.Gravity.FILL_HORIZONTAL,__c.Gravity.FILL_VERTICAL));
_img_tel.setGravity(__c.Bit.Or(__c.Gravity.FILL_HORIZONTAL,__c.Gravity.FILL_VERTICAL));
// The slide-in runs only after every view has been added and styled, so the card arrives with its
// content.
_pnl_showhoteldetailonmap.SetLayoutAnimated((int) (1000),_pnl_showhoteldetailonmap.getLeft(),(int) (80*_code_module._yy),_pnl_showhoteldetailonmap.getWidth(),_pnl_showhoteldetailonmap.getHeight());
return "";
}
/**
 * Calls the static android.graphics.Bitmap.createScaledBitmap through JavaObject reflection to
 * resize _bmp to _w by _h pixels, with _filter selecting filtered scaling, and wraps the result
 * back into a BitmapWrapper.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _w,int _h,boolean _filter) throws Exception{
anywheresoftware.b4j.object.JavaObject _ref = null;
_ref = new anywheresoftware.b4j.object.JavaObject();
_ref.InitializeStatic("android.graphics.Bitmap");
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_ref.RunMethod("createScaledBitmap",new Object[]{_bmp.getObject(),(Object)(_w),(Object)(_h),(Object)(_filter)}))));
}
/**
 * Starts the resumable sub and returns when it first suspends at WaitFor, so _jobdone carries on
 * before the user has answered the dialog.
 */
public void  _dailnumber(String _telnumber) throws Exception{
ResumableSub_DailNumber rsub = new ResumableSub_DailNumber(this,_telnumber);
rsub.resume(ba, null);
}
/**
 * Has no body; the dialog answer reaches ResumableSub_DailNumber through its resume call.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Sends one phone-number request. The job is named Get_Tel and targets this object, so the reply
 * arrives in _jobdone, which also hides the progress dialog shown here.
 */
public String  _get_tel(String _whichhotelid) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _url = "";
String _body = "";
__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 ..."));
// The encrypted key is recomputed on each request and stored back in _code_module._key_encrypted
// before the body is built.
_code_module._key_encrypted = _code_module._aes_encrypt(ba,_code_module._aachotel_key);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(ba,"Get_Tel",this);
_su = new anywheresoftware.b4a.objects.StringUtils();
_url = _code_module._url_str+"Get_Tel";
// Only the encrypted hotel id passes through EncodeUrl; the encrypted key is placed in the form
// body unchanged.
_body = "key="+_code_module._key_encrypted+"&ID_Hotel="+_su.EncodeUrl(_code_module._aes_encrypt(ba,_whichhotelid),"UTF8");
_j._poststring(_url,_body);
__c.Log(_url);
return "";
}
/**
 * Drops any open detail card quickly, then rebuilds it for the tapped marker. Returning true tells
 * Google Maps the click is handled, so its default reaction to a marker click does not run.
 */
public boolean  _gmaps_markerclick(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
int _id = 0;
__c.Log(_marker.getTitle());
__c.Log(_marker.getSnippet());
_pnl_showhoteldetailonmap.SetLayoutAnimated((int) (100),_pnl_showhoteldetailonmap.getLeft(),(int) (110*_code_module._yy),_pnl_showhoteldetailonmap.getWidth(),_pnl_showhoteldetailonmap.getHeight());
try {
// the marker title holds the hotel's index in the lists
_id = (int) (Double.parseDouble(_marker.getTitle()));
if (__c.IsNumber(BA.NumberToString(_id))==__c.False) { 
if (true) return __c.False;
 };
_createpanelselectranandeh(_id);
 }catch (Exception e) {
ba.setLastException(e);
__c.Log(__c.LastException(ba).getMessage());
 };
if (true) return __c.True;
return false;
}
public String  _img_closepanelhoteldetail_click() throws Exception{
// Same target as the other dismiss paths (top 110 * _code_module._yy), but animated over 1000 ms
// instead of 100 ms.
_pnl_showhoteldetailonmap.SetLayoutAnimated((int) (1000),_pnl_showhoteldetailonmap.getLeft(),(int) (110*_code_module._yy),_pnl_showhoteldetailonmap.getWidth(),_pnl_showhoteldetailonmap.getHeight());
return "";
}
/**
 * The sender's tag is the list index set in _showhotellist, so the map shows exactly the hotel of
 * that row.
 */
public String  _img_location_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgsend = null;
int _whichhotelid = 0;
_imgsend = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsend.setObject((android.widget.ImageView)(__c.Sender(ba)));
// BA.ObjectToNumber turns the tag into a number before it is cast to int.
_whichhotelid = (int)(BA.ObjectToNumber(_imgsend.getTag()));
if (__c.IsNumber(BA.NumberToString(_whichhotelid))==__c.True) { 
_showselectedhotelonmap(_whichhotelid);
 };
return "";
}
/**
 * The tag holds the server hotel id. An empty tag shows a message box instead of starting a
 * request.
 */
public String  _img_tel_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgsend = null;
String _telhotel = "";
_imgsend = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsend.setObject((android.widget.ImageView)(__c.Sender(ba)));
_telhotel = BA.ObjectToString(_imgsend.getTag());
// A tag of 57, for example, becomes "57", whose length is 2, so the request is sent.
if (_telhotel.length()>0) { 
_get_tel(_telhotel);
 }else {
__c.Msgbox(BA.ObjectToCharSequence("\u062a\u0644\u0641\u0646 \u062a\u0645\u0627\u0633 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0648\u0627\u062d\u062f \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),ba);
 };
return "";
}
/**
 * Handles the InfoWindowAdapter1 event that _show, _showmapview and _showselectedhotelonmap
 * register. It refreshes the detail card the same way as _gmaps_markerclick. Each return wraps a
 * null view, and Google Maps treats a null getInfoContents result as a request for its default
 * info window.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _infowindowadapter1_getinfocontents(anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _marker) throws Exception{
int _id = 0;
__c.Log(_marker.getTitle());
__c.Log(_marker.getSnippet());
_pnl_showhoteldetailonmap.SetLayoutAnimated((int) (100),_pnl_showhoteldetailonmap.getLeft(),(int) (110*_code_module._yy),_pnl_showhoteldetailonmap.getWidth(),_pnl_showhoteldetailonmap.getHeight());
try {
_id = (int) (Double.parseDouble(_marker.getTitle()));
if (__c.IsNumber(BA.NumberToString(_id))==__c.False) { 
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(__c.Null)));
 };
_createpanelselectranandeh(_id);
 }catch (Exception e) {
ba.setLastException(e);
__c.Log(__c.LastException(ba).getMessage());
 };
return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(__c.Null)));
}
/**
 * Must be called once with the page before _show. The layout ShowHotel is loaded into _page and
 * the four fonts are built at their base size plus _code_module._fontalignsize. The map fragment
 * is created inside _pnl_map, the header is styled, and the page stays hidden until _show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _page) throws Exception{
innerInitialize(_ba);
_mainpage = _page;
__c.Log("0@");
_page.LoadLayout("ShowHotel",ba);
__c.Log("00@");
_page.setColor(__c.Colors.White);
_font_iransansmobile = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile.getObject()),(float) (16+_code_module._fontalignsize));
_font_iransansmobile_meduim = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile_medium.getObject()),(float) (20+_code_module._fontalignsize));
_font_iransansmobile_bold = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile_bold.getObject()),(float) (20+_code_module._fontalignsize));
_font_iransansmobile_light = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile_light.getObject()),(float) (20+_code_module._fontalignsize));
// Without Google Play services no fragment is created and _gmaps stays uninitialized, so the map
// methods skip their work through their IsInitialized checks.
if (_mfragment.IsGooglePlayServicesAvailable(ba)==__c.False) {
__c.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 Google Play services \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u064a\u062f."),BA.ObjectToCharSequence("\u062e\u0637\u0627"),ba);
 }else {
_mfragment.Initialize(ba,"gmaps",(android.view.ViewGroup)(_pnl_map.getObject()));
// The map fills what is left below the title and back button. For example, with 100 *
// _code_module._yy = 1000, a title 60 high and a back button 60 high, it gets height 880 at top
// 120.
_pnl_map.setHeight((int) (100*_code_module._yy-_lbl_title1.getHeight()-_btn_back.getHeight()));
_pnl_map.setLeft((int) (0*_code_module._xx));
_pnl_map.setWidth((int) (100*_code_module._xx));
_pnl_map.setTop(_lbl_title1.getHeight()+_btn_back.getHeight());
if (_mfragment.IsGooglePlayServicesAvailable(ba)) {
_gmaps = _mfragment.GetMap();
 };
 };
_markers.Initialize();
__c.Log("1@");
_lbl_entezar.setFont(_font_iransansmobile);
_lbl_entezar.setTextSize((float) (16+_code_module._fontalignsize));
_lbl_entezar.setText(BA.ObjectToCharSequence(("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a")));
_lbl_entezar.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
// The label is first placed at top 178 * _code_module._yy and then animated to 81 *
// _code_module._yy over 1400 ms, so it slides in from that start.
_lbl_entezar.setTop((int) (178*_code_module._yy));
_lbl_entezar.SetLayoutAnimated((int) (1400),(int) (5*_code_module._xx),(int) (81*_code_module._yy),(int) (90*_code_module._xx),(int) (5*_code_module._yy));
_btn_back.setColor(_code_module._rangzamine);
_btn_listview.setColor(_code_module._rangzamine);
_btn_mapview.setColor(_code_module._rangzamine);
_btn_back.setTextColor(__c.Colors.RGB((int) (255),(int) (255),(int) (250)));
_btn_listview.setTextColor(__c.Colors.RGB((int) (255),(int) (255),(int) (250)));
_btn_mapview.setTextColor(__c.Colors.RGB((int) (255),(int) (255),(int) (250)));
__c.Log("2@");
_lbl_title1.setFont(_font_iransansmobile_bold);
_lbl_title1.setTextSize((float) (18+_code_module._fontalignsize));
_lbl_title1.setText(BA.ObjectToCharSequence(_code_module._namelogo));
_lbl_title1.setColor(_code_module._rangzamine);
_lbl_title1.setTextColor(__c.Colors.RGB((int) (220),(int) (220),(int) (220)));
_lbl_title1.SetTextAlignment("CENTER","CENTER");
_lbl_entezar.setTextColor(__c.Colors.RGB((int) (70),(int) (70),(int) (70)));
// The page stays hidden until _show makes it visible.
_mainpage.setVisible(__c.False);
__c.Log("3@");
return "";
}
/**
 * Callback for every httpjob this class starts. On success it un-escapes &lt; and &gt; and handles
 * the Get_Tel reply. Every path ends by releasing the job, either after the if/else or in the
 * catch.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
String _jobname = "";
String _serverresponse = "";
String _tel = "";
try {
_jobname = _j._jobname;
if (_j._success) { 
// The reply arrives with escaped angle brackets, so they are restored before the tag search. For
// example, "&lt;tel&gt;12345&lt;/tel&gt;" becomes "<tel>12345</tel>".
_serverresponse = _j._getstring().replace("&lt;","<").replace("&gt;",">");
__c.ProgressDialogHide();
// Maps the job name to a case index, with "Get_Tel" as 0; any other name matches no case and is
// only released.
switch (BA.switchObjectToInt(_jobname,"Get_Tel")) {
case 0: {
if (_serverresponse.contains("<tel>")) { 
// The number runs from just after "<tel>" (5 characters) to "</tel>", so "<tel>12345</tel>" gives
// "12345". If "</tel>" is missing, indexOf returns -1, substring throws, and the catch logs the
// error and releases the job.
_tel = _serverresponse.substring((int) (_serverresponse.indexOf("<tel>")+5),_serverresponse.indexOf("</tel>"));
// A number needs more than two characters: "12" shows the not-registered message, while "123" goes
// on to the confirm dialog.
if (_tel.length()>2) { 
_dailnumber(_tel);
 }else {
__c.Msgbox(BA.ObjectToCharSequence("\u062a\u0644\u0641\u0646 \u062a\u0645\u0627\u0633 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0648\u0627\u062d\u062f \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),ba);
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u06cc\u0646 \u0648\u0627\u062d\u062f \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f!"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),ba);
 };
 break; }
}
;
 }else {
// The progress dialog from _get_tel is hidden on the failure path as well.
__c.ProgressDialogHide();
__c.Log("Error!");
 };
// Reached on both the success and the failure branch; the catch releases the job when an earlier statement throws.
_j._release();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The progress dialog is not hidden on this path, so it stays visible if the exception happens
// before the success branch hides it.
__c.Log(BA.ObjectToString(__c.LastException(ba)));
_j._release();
 };
return "";
}
public String  _mainpage_click() throws Exception{
return "";
}
public String  _pnl_list_click() throws Exception{
return "";
}
public String  _pnl_map_click() throws Exception{
return "";
}
public String  _pnl_showhoteldetailonmap_click() throws Exception{
return "";
}
/**
 * Shows the page, sizes the header, list, map and detail panels, and sets up traffic, my-location
 * and the info-window adapter when the map exists. It then builds the list and the markers.
 */
public String  _show() throws Exception{
uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter _infowindowadapter = null;
__c.Log("4@");
_mainpage.setVisible(__c.True);
_mainpage.BringToFront();
// Title width is computed while _btn_listview still has its layout position, before the next line
// moves it. It covers the gap between that button's right edge and _btn_back, less 0.5 *
// _code_module._xx.
_lbl_title1.setWidth((int) ((_btn_back.getLeft()-_btn_listview.getLeft()-_btn_listview.getWidth())-0.5*_code_module._xx));
// Chains the header from left to right: _btn_listview starts 0.2 * _code_module._xx after
// _btn_mapview, and the title starts 0.2 * _code_module._xx after _btn_listview.
_btn_listview.setLeft((int) ((_btn_mapview.getLeft()+_btn_mapview.getWidth())+_code_module._xx*0.2));
_lbl_title1.setLeft((int) ((_btn_listview.getLeft()+_btn_listview.getWidth())+_code_module._xx*0.2));
_pnl_list.setWidth((int) (100*_code_module._xx));
_mainpage.setHeight((int) (100*_code_module._yy));
_pnl_list.setHeight((int) (100*_code_module._yy-_btn_listview.getHeight()));
_pnl_list.setColor(__c.Colors.White);
_pnl_list.setTop((int) (_btn_listview.getHeight()+0.2*_code_module._yy));
_pnl_list.setLeft((int) (0*_code_module._xx));
_scv_list.setWidth((int) (100*_code_module._xx));
_scv_list.setHeight((int) (100*_code_module._yy));
_scv_list.setTop((int) (0));
_scv_list.setLeft((int) (0*_code_module._xx));
_pnl_map.setWidth((int) (100*_code_module._xx));
_pnl_map.setHeight((int) (100*_code_module._yy-_btn_listview.getHeight()));
_pnl_map.setTop(_btn_listview.getHeight());
// The map starts at left -110 * _code_module._xx, the same place _btn_listview_click puts it,
// while the list sits at 0.
_pnl_map.setLeft((int) (-110*_code_module._xx));
_pnl_showhoteldetailonmap.setWidth((int) (100*_code_module._xx));
_pnl_showhoteldetailonmap.setHeight((int) (35*_code_module._yy));
_pnl_showhoteldetailonmap.setTop((int) (110*_code_module._yy));
_pnl_showhoteldetailonmap.setLeft((int) (0*_code_module._xx));
_gmaps = _mfragment.GetMap();
if (_gmaps.IsInitialized()) {
_gmaps.setTrafficEnabled(__c.True);
_gmaps.setMyLocationEnabled(__c.True);
_infowindowadapter = new uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter();
_infowindowadapter.Initialize(ba,"InfoWindowAdapter1");
// The adapter raises InfoWindowAdapter1 events, handled by _infowindowadapter1_getinfocontents.
_gmapse.SetInfoWindowAdapter(_gmaps.getObject(),(com.google.android.gms.maps.GoogleMap.InfoWindowAdapter)(_infowindowadapter.getObject()));
_gmapse.SetTrafficEnabled(_gmaps.getObject(),__c.True);
 };
// The list must run first because it loads the hotel arrays from the cache; _showmapview only
// reads them, and called alone on a first visit it would find no hotels to mark.
_showhotellist();
_showmapview();
return "";
}
/**
 * Loads the cached hotels into the arrays if slot 0 of _list_id_hotel is 0. It then adds one row
 * per hotel to the scroll view, stopping at the first empty name, and writes the row count into
 * the title.
 */
public String  _showhotellist() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_hotel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_name_hotel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_ostan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_shahr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_vahed = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sharhvahed = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_address = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sitehotel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_hotel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_tel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_location = null;
String _get_list_str = "";
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _inn = null;
String[] _mygetlist = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl_line = null;
int _ch = 0;
// Earlier rows are removed so that calling the method again rebuilds the list instead of appending
// to it.
_scv_list.getPanel().RemoveAllViews();
// load the cached hotel list only once
if (_list_id_hotel[(int) (0)]==0) { 
_get_list_str = "";
_inn = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The file is opened for read-write, which creates an empty file when none exists. A zero-size
// file is then deleted so no empty cache file is left behind.
_inn.Initialize(_code_module._app_path,"Get_Hotel.afr",__c.False);
if (_inn.getSize()>0) { 
// Reads the serialized object stored at the current position of the freshly opened file and turns
// it into text.
_get_list_str = BA.ObjectToString(_inn.ReadB4XObject(_inn.CurrentPosition));
 }else {
__c.File.Delete(_code_module._app_path,"Get_Hotel.afr");
 };
_inn.Close();
// Parsing needs text other than "nothing" that contains at least one "</Item>".
if ((_get_list_str).equals("nothing") == false && _get_list_str.contains("</Item>")) { 
_mygetlist = new String[(int) (0)];
java.util.Arrays.fill(_mygetlist,"");
// Splitting on "</Item>" leaves one piece per item, each holding that item's field tags.
_mygetlist = __c.Regex.Split("</Item>",_get_list_str);
if (_mygetlist.length>0) { 
{
final int step51 = 1;
// The loop stops at length-2, so the last piece is never parsed: 4 pieces fill slots 0 to 2.
final int limit51 = (int) (_mygetlist.length-2);
_i = (int) (0) ;
for (;_i <= limit51 ;_i = _i + step51 ) {
// Each field is cut out from the end of its opening tag to the start of its closing tag. The added
// offset equals the opening tag's length: 4 for "<ID>", so "<ID>12</ID>" yields 12 after parsing
// as a double and truncating. Every tag must appear in every piece; a missing one makes indexOf
// return -1 and substring throw out of this method.
_list_id_hotel[_i] = (int) (Double.parseDouble(_mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<ID>")+4),_mygetlist[_i].indexOf("</ID>"))));
_list_name_hotel[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<name>")+6),_mygetlist[_i].indexOf("</name>"));
_list_ostan[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<ostan>")+7),_mygetlist[_i].indexOf("</ostan>"));
_list_shahr[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<shahr>")+7),_mygetlist[_i].indexOf("</shahr>"));
_list_anvaevahed[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<AnvaeVahed>")+12),_mygetlist[_i].indexOf("</AnvaeVahed>"));
_list_sharhvahed[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<SharhVahed>")+12),_mygetlist[_i].indexOf("</SharhVahed>"));
_list_address[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<FullAddress>")+13),_mygetlist[_i].indexOf("</FullAddress>"));
_list_location_lat[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<latitude>")+10),_mygetlist[_i].indexOf("</latitude>"));
_list_location_lng[_i] = _mygetlist[_i].substring((int) (_mygetlist[_i].indexOf("<longitude>")+11),_mygetlist[_i].indexOf("</longitude>"));
 }
};
 };
 };
 };
_i = (int) (0);
_ch = (int) (0);
{
final int step67 = 1;
// Walks all 3000 slots but breaks at the first empty name, so only the leading run of named hotels
// gets rows.
final int limit67 = (int) (_list_name_hotel.length-1);
_i = (int) (0) ;
for (;_i <= limit67 ;_i = _i + step67 ) {
if (_list_name_hotel[_i].length()==0) { 
if (true) break;};
_pnl_hotel = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_line = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_name_hotel = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_ostan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_shahr = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vahed = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sharhvahed = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_address = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sitehotel = new anywheresoftware.b4a.objects.LabelWrapper();
_img_hotel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_tel = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_location = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnl_hotel.Initialize(ba,"pnl_Hotel");
_lbl_line.Initialize(ba,"lbl_line");
_lbl_name_hotel.Initialize(ba,"lbl_Name_Hotel");
_lbl_ostan.Initialize(ba,"lbl_Name_Hotel");
_lbl_shahr.Initialize(ba,"lbl_Name_Hotel");
_lbl_vahed.Initialize(ba,"lbl_Name_Hotel");
_lbl_sharhvahed.Initialize(ba,"lbl_Name_Hotel");
_lbl_address.Initialize(ba,"lbl_Name_Hotel");
_lbl_sitehotel.Initialize(ba,"lbl_Name_Hotel");
_img_hotel.Initialize(ba,"img_Hotel");
_img_tel.Initialize(ba,"img_Tel");
_img_location.Initialize(ba,"img_Location");
// Row i is placed at top i * 32.2 * _code_module._yy with height 32 * _code_module._yy, leaving a
// 0.2 gap between rows; row 2 starts at 64.4.
_scv_list.getPanel().AddView((android.view.View)(_pnl_hotel.getObject()),(int) (0*_code_module._xx),(int) (_i*32.2*_code_module._yy+0.0*_code_module._yy),(int) (100*_code_module._xx),(int) (32*_code_module._yy));
_pnl_hotel.setColor(__c.Colors.RGB((int) (240),(int) (240),(int) (240)));
_pnl_hotel.AddView((android.view.View)(_lbl_name_hotel.getObject()),(int) (2*_code_module._xx),(int) (1*_code_module._yy),(int) (94*_code_module._xx),(int) (6*_code_module._yy));
_pnl_hotel.AddView((android.view.View)(_lbl_address.getObject()),(int) (2*_code_module._xx),(int) (6.5*_code_module._yy),(int) (94*_code_module._xx),(int) (10*_code_module._yy));
_pnl_hotel.AddView((android.view.View)(_lbl_ostan.getObject()),(int) (1*_code_module._xx),(int) (15.5*_code_module._yy),(int) (40*_code_module._xx),(int) (10*_code_module._yy));
_pnl_hotel.AddView((android.view.View)(_lbl_vahed.getObject()),(int) (60*_code_module._xx),(int) (15.5*_code_module._yy),(int) (40*_code_module._xx),(int) (10*_code_module._yy));
// The phone icon (left 38) and the location icon (left 52) sit side by side near the bottom of the
// row.
_pnl_hotel.AddView((android.view.View)(_img_tel.getObject()),(int) (38*_code_module._xx),(int) (22.5*_code_module._yy),(int) (10*_code_module._xx),(int) (10*_code_module._xx));
_pnl_hotel.AddView((android.view.View)(_img_location.getObject()),(int) (52*_code_module._xx),(int) (22.5*_code_module._yy),(int) (10*_code_module._xx),(int) (10*_code_module._xx));
_pnl_hotel.AddView((android.view.View)(_lbl_line.getObject()),(int) (0*_code_module._xx),(int) (31.5*_code_module._yy),(int) (100*_code_module._xx),(int) (0.2*_code_module._xx));
_lbl_line.setColor(_code_module._rangzamine);
_lbl_name_hotel.setText(BA.ObjectToCharSequence(_code_module._en2fa(ba,_list_name_hotel[_i])));
_lbl_name_hotel.setColor(__c.Colors.Transparent);
_lbl_name_hotel.setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
_lbl_name_hotel.setTag((Object)(_list_id_hotel[_i]));
_lbl_address.setText(BA.ObjectToCharSequence(_code_module._en2fa(ba,_list_address[_i])));
_lbl_address.setColor(__c.Colors.Transparent);
_lbl_address.setTextColor(__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
_lbl_address.setTag((Object)(_list_id_hotel[_i]));
_lbl_ostan.setText(BA.ObjectToCharSequence((_list_ostan[_i]+" - "+_list_shahr[_i])));
_lbl_ostan.setColor(__c.Colors.Transparent);
_lbl_ostan.setTextColor(__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
_lbl_ostan.setTag((Object)(_list_id_hotel[_i]));
_lbl_vahed.setText(BA.ObjectToCharSequence((_list_anvaevahed[_i]+" - "+_list_sharhvahed[_i])));
_lbl_vahed.setColor(__c.Colors.Transparent);
_lbl_vahed.setTextColor(__c.Colors.RGB((int) (100),(int) (100),(int) (100)));
_lbl_vahed.setTag((Object)(_list_id_hotel[_i]));
_img_tel.setBitmap((android.graphics.Bitmap)(_xui.LoadBitmap(__c.File.getDirAssets(),"icon_phone.png").getObject()));
// The phone icon carries the server id for Get_Tel, while the location icon below carries the list
// index for _showselectedhotelonmap.
_img_tel.setTag((Object)(_list_id_hotel[_i]));
_img_location.setBitmap((android.graphics.Bitmap)(_xui.LoadBitmap(__c.File.getDirAssets(),"H_M3.png").getObject()));
_img_location.setTag((Object)(_i));
_lbl_address.setTypeface(_code_module._iransansmobile.getObject());
_lbl_ostan.setTypeface(_code_module._iransansmobile_light.getObject());
_lbl_ostan.setGravity((int) (6));
_lbl_vahed.setGravity(__c.Gravity.LEFT);
_lbl_vahed.setTypeface(_code_module._iransansmobile_light.getObject());
_lbl_name_hotel.setTypeface(_code_module._iransansmobile_medium.getObject());
_lbl_name_hotel.setTextSize((float) (18+_code_module._fontalignsize));
_lbl_address.setTextSize((float) (16+_code_module._fontalignsize));
_lbl_ostan.setTextSize((float) (12+_code_module._fontalignsize));
_lbl_vahed.setTextSize((float) (12+_code_module._fontalignsize));
_scv_list.getPanel().setHeight(_lbl_name_hotel.getTop()+_lbl_name_hotel.getHeight());
_lbl_name_hotel.setGravity(__c.Gravity.CENTER);
_lbl_address.setGravity(__c.Gravity.CENTER_HORIZONTAL);
_scv_list.setColor(__c.Colors.White);
// Sets the scroll height to the last row's bottom plus 10 * _code_module._yy, replacing the value
// set a few lines up. With three rows this is 64.4 + 32 + 10 = 106.4 times _code_module._yy.
_scv_list.getPanel().setHeight((int) (_pnl_hotel.getTop()+_pnl_hotel.getHeight()+10*_code_module._yy));
_img_location.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(__c.Gravity.FILL_HORIZONTAL,__c.Gravity.FILL_VERTICAL));
_img_tel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(__c.Gravity.FILL_HORIZONTAL,__c.Gravity.FILL_VERTICAL));
_ch = (int) (_ch+1);
 }
};
_scv_list.setVisible(__c.True);
// The title shows the number of rows built, passed through _code_module._en2fa.
_lbl_title1.setText(BA.ObjectToCharSequence(("\u062a\u0639\u062f\u0627\u062f: "+_code_module._en2fa(ba,BA.NumberToString(_ch))))) ;
return "";
}
/**
 * When the map exists, it clears it and adds one marker per hotel, titled with the list index.
 * Each marker uses the scaled marker1 image when one could be made, and otherwise the default pin.
 * It then animates the camera to fit all markers with 128 pixels of padding.
 */
public String  _showmapview() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _userbmp = null;
uk.co.martinpearman.b4a.androidresources.AndroidResources _ar = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdm = null;
android.graphics.drawable.Drawable _drawable = null;
int _myi = 0;
long _z = 0L;
boolean _has_icon = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
double _lat = 0;
double _lng = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _mo1 = null;
int _b_padding = 0;
uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBoundsBuilder _boundsbuilder1 = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter _insinfowin = null;
uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds _bounds = null;
_gmaps = _mfragment.GetMap();
if (_gmaps.IsInitialized()) {
_gmaps = _mfragment.GetMap();
_boundsbuilder1 = new uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBoundsBuilder();
_boundsbuilder1.Initialize();
_insinfowin = new uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter();
_insinfowin.Initialize(ba,"InfoWindowAdapter1");
// The adapter is registered again on every redraw, so marker info windows are routed to
// _infowindowadapter1_getinfocontents even if _show ran before the map was ready.
_gmapse.SetInfoWindowAdapter(_gmaps.getObject(),(com.google.android.gms.maps.GoogleMap.InfoWindowAdapter)(_insinfowin.getObject()));
if (_gmaps.IsInitialized()==__c.False) { 
__c.Msgbox(BA.ObjectToCharSequence("Error initializing map."),BA.ObjectToCharSequence("Error"),ba);
 }else {
_markers.Clear();
_gmaps.Clear();
};
_userbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ar = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_bdm = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Looks up the app drawable named marker1. When it is not found, the null is logged and the bitmap
// wrapper is left holding null.
_drawable = _ar.GetApplicationDrawable("marker1");
_z = 0L;
_has_icon = __c.False;
if (_drawable== null) { 
__c.Log("Drawable NOT FOUND: "+"marker1");
_userbmp.setObject((android.graphics.Bitmap)(__c.Null));
 }else {
_bdm.setObject((android.graphics.drawable.BitmapDrawable)(_drawable));
_userbmp.setObject(_bdm.getBitmap());
 };
// The icon size is 4 percent by 5 percent of the activity height, so a height of 2000 pixels gives
// an 80 by 100 bitmap.
_bmp = _createscaledbitmap(_userbmp,__c.PerYToCurrent((float) (4),ba),__c.PerYToCurrent((float) (5),ba),__c.True);
// Decides between AddMarker3 with the custom bitmap and AddMarker with the default pin.
_has_icon = _bmp.IsInitialized();
{
final int step77 = 1;
final int limit77 = (int) (_list_name_hotel.length-1);
_myi = (int) (0) ;
for (;_myi <= limit77 ;_myi = _myi + step77 ) {
if (_list_name_hotel[_myi].length()==0) { 
if (true) break;};
// A coordinate that IsNumber rejects becomes 0 and is left out of the sum. The marker is still
// added at that 0 value and included in the bounds.
if (__c.IsNumber(_list_location_lat[_myi])) { 
_lat = Double.parseDouble(_list_location_lat[_myi]);
_meanlat = (float) (_meanlat+_lat);
 }else {
_lat = 0;
 };
if (__c.IsNumber(_list_location_lng[_myi])) { 
_lng = Double.parseDouble(_list_location_lng[_myi]);
_meanlng = (float) (_meanlng+_lng);
 }else {
_lng = 0;
 };
if (_has_icon) { 
// The title is the list index as text, which the marker handlers parse back to find the hotel.
_mo1 = _gmaps.AddMarker3(_lat,_lng,BA.NumberToString(_myi),_bmp.getObject());
 }else {
_mo1 = _gmaps.AddMarker(_lat,_lng,BA.NumberToString(_myi));
 };
_z = (long) (_z+1);
_markers.Put(_mo1.getObject(),_mo1.getObject());
_boundsbuilder1.Include(_mo1.getPosition().getObject());
 }
};
// Divides by the number of markers added, including those whose coordinates were replaced by 0.
_meanlat = (float) (_meanlat/(double)_z);
_meanlng = (float) (_meanlng/(double)_z);
_b_padding = (int) (128);
_bounds = new uk.co.martinpearman.b4a.com.google.android.gms.maps.model.LatLngBounds();
// With no marker there are no bounds to build, and the camera stays where it is.
if (_z>0) { 
_bounds = _boundsbuilder1.Build();
_gmapse.AnimateToBounds(_gmaps.getObject(),(com.google.android.gms.maps.model.LatLngBounds)(_bounds.getObject()),_b_padding);
 };
 };
return "";
}
/**
 * Clears the map and shows one marker for list index _whichhotelid, which must lie in 0..2999. It
 * slides the map in and the list out, then animates the camera to the hotel at zoom 12.
 */
public String  _showselectedhotelonmap(int _whichhotelid) throws Exception{
uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter _insinfowin = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _userbmp = null;
uk.co.martinpearman.b4a.androidresources.AndroidResources _ar = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdm = null;
android.graphics.drawable.Drawable _drawable = null;
long _z = 0L;
boolean _has_icon = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
double _lat = 0;
double _lng = 0;
anywheresoftware.b4a.objects.MapFragmentWrapper.MarkerWrapper _mo1 = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _newcamerapos = null;
_gmaps = _mfragment.GetMap();
_insinfowin = new uk.co.martinpearman.b4a.com.google.android.gms.maps.googlemap.InfoWindowAdapter();
_insinfowin.Initialize(ba,"InfoWindowAdapter1");
_gmapse.SetInfoWindowAdapter(_gmaps.getObject(),(com.google.android.gms.maps.GoogleMap.InfoWindowAdapter)(_insinfowin.getObject()));
if (_gmaps.IsInitialized()) {
if (_gmaps.IsInitialized()==__c.False) { 
__c.Msgbox(BA.ObjectToCharSequence("Error initializing map."),BA.ObjectToCharSequence("Error"),ba);
 }else {
_markers.Clear();
_gmaps.Clear();
 };
_userbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ar = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_bdm = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable = _ar.GetApplicationDrawable("marker1");
_z = 0L;
_has_icon = __c.False;
if (_drawable== null) { 
__c.Log("Drawable NOT FOUND: "+"marker1");
_userbmp.setObject((android.graphics.Bitmap)(__c.Null));
 }else {
_bdm.setObject((android.graphics.drawable.BitmapDrawable)(_drawable));
_userbmp.setObject(_bdm.getBitmap());
 };
_bmp = _createscaledbitmap(_userbmp,__c.PerYToCurrent((float) (4),ba),__c.PerYToCurrent((float) (5),ba),__c.True);
_has_icon = _bmp.IsInitialized();
// For an empty slot the method returns after the map has already been cleared, leaving it without
// markers and the panels where they were.
if (_list_name_hotel[_whichhotelid].length()==0) { 
if (true) return "";
 };
// Non-numeric coordinates become 0, as in _showmapview, so the camera would move to that 0 value.
if (__c.IsNumber(_list_location_lat[_whichhotelid])) { 
_lat = Double.parseDouble(_list_location_lat[_whichhotelid]);
_meanlat = (float) (_meanlat+_lat);
 }else {
_lat = 0;
 };
if (__c.IsNumber(_list_location_lng[_whichhotelid])) { 
_lng = Double.parseDouble(_list_location_lng[_whichhotelid]);
_meanlng = (float) (_meanlng+_lng);
 }else {
_lng = 0;
 };
if (_has_icon) { 
_mo1 = _gmaps.AddMarker3(_lat,_lng,BA.NumberToString(_whichhotelid),_bmp.getObject());
 }else {
_mo1 = _gmaps.AddMarker(_lat,_lng,BA.NumberToString(_whichhotelid));
 };
_z = (long) (_z+1);
_markers.Put(_mo1.getObject(),_mo1.getObject());
// Same panel positions as _btn_mapview_click, but the markers are not redrawn, so only this hotel
// stays on the map.
_pnl_map.SetLayoutAnimated((int) (500),(int) (0*_code_module._xx),_pnl_map.getTop(),_pnl_map.getWidth(),_pnl_map.getHeight());
_pnl_list.SetLayoutAnimated((int) (500),(int) (110*_code_module._xx),_pnl_map.getTop(),_pnl_map.getWidth(),_pnl_map.getHeight());
_newcamerapos = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// Centers the camera on the hotel at zoom level 12.
_newcamerapos.Initialize(_lat,_lng,(float)(12));
_gmaps.AnimateCamera(_newcamerapos.getObject());
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Sender(ba) in the click handlers returns the view that raised the
// event.
BA.senderHolder.set(sender);
// Returning SubNotFound leaves dispatch to the reflected methods in htSubs, so every handler here
// is reached by name rather than through this method.
return BA.SubDelegator.SubNotFound;
}
}
