/*
 * Drives a search screen for lodging units. _initialize loads and styles the layout. _show fills
 * the type filter from HotelType.afr and restores the last search. Typing in _txt_search filters a
 * city list read from IranCity.afr. Pressing search starts a two-step request: _get_key posts for
 * a key, then _jobdone decrypts it and calls _get_hotel, and writes that reply to Get_Hotel.afr
 * before asking main to show the results. A one-second timer grows a progress strip, retries while
 * Get_Hotel.afr is missing and gives up after twenty ticks.
 */
package www.hotl.ir.AAC_Hotel_All;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class searchhotel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, static so it is loaded once and then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call and fills htSubs only if no instance has done so yet.
     * It then runs _class_globals, which resets every field even when the BA already existed.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.hotl.ir.AAC_Hotel_All.searchhotel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is reached by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", searchhotel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One-second timer that drives _tmr_download_tick while a search is running.
 */
public anywheresoftware.b4a.objects.Timer _tmr_download = null;
public float _xx = 0f;
public float _yy = 0f;
public anywheresoftware.b4a.objects.B4XViewWrapper _mainpage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile_meduim = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile_bold = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _font_iransansmobile_light = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_rotate0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_entezar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_entezar1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_progress = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_search = null;
public anywheresoftware.b4a.objects.AnimationWrapper _logorotation = null;
/**
 * Tick counter for the running search. _btn_search_click sets it to 1, each tick adds 1, and a
 * value above 20 ends the wait.
 */
public int _trydownload = 0;
/**
 * Set once Get_Hotel.afr exists; a true value stops the timer on the next tick.
 */
public boolean _alldatadownloaded = false;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_filter = null;
/**
 * Slot _i of the type label, checkbox image, selected flag and id arrays all describe the same
 * row, built by _show.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_onvan_type_hotel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_hotelroomavailable = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img_onvan_type_hotel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_hotelroomavailable = null;
/**
 * Selected flags per type row. _get_hotel sends the ids of rows marked true.
 */
public boolean[] _list_onvan_type_hotel = null;
/**
 * Server ids per type row. A slot that _show never filled keeps 0.
 */
public int[] _id_onvan_type_hotel = null;
/**
 * Slot 0 is never used for a row, because matches start at 1 below the hint label.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbl_onvan_irancity = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img_onvan_irancity = null;
/**
 * City texts formatted as "name (province)". The first "" entry marks the end of the loaded list.
 */
public String[] _list_onvan_irancity = null;
/**
 * City ids. A 0 in slot 0 means IranCity.afr has not been read yet.
 */
public int[] _id_onvan_irancity = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfilter = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv_filter = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_back = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv_shahr = null;
/**
 * The tag of this box holds the chosen city id; 0 means no city has been picked from the list.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _txt_search = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_namehotel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txt_namehotel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_selectall = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_unselectall = null;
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
 * Closes the filter panel. The choices stay in _list_onvan_type_hotel for the next search.
 */
public String  _btn_back_click() throws Exception{
_pnl_filter.setVisible(__c.False);
_btn_showfilter.setVisible(__c.True);
_btn_search.setVisible(__c.True);
return "";
}
public String  _btn_search_click() throws Exception{
// A search needs either a picked city (tag not 0) or a hotel name of at least 2 characters. For
// example, no city and the name "A" gives the message box, while no city and "Ab" proceeds.
if ((_txt_search.getTag().equals((Object)(0))) && (_txt_namehotel.getText().length()<2)) { 
__c.Msgbox(BA.ObjectToCharSequence("نام شهر را انتخاب کنید یا نام واحد اقامتی را وارد کنید"),BA.ObjectToCharSequence("توجه کنید"),ba);
 }else {
// The old result file is deleted first, because both _downloaddata and the timer treat the
// presence of Get_Hotel.afr as "this search is done".
__c.File.Delete(_code_module._app_path,"Get_Hotel.afr");
__c.CallSubNew(ba,(Object)(_main.getObject()),"HideKeyboard");
_logorotation.setRepeatCount((int) (1000));
_logorotation.Start((android.view.View)(_img_logo.getObject()));
// Starts the request chain. The counter and timer are set only after this call, so the first tick
// sees _trydownload as 1.
_downloaddata();
_trydownload = (int) (1);
_tmr_download.setEnabled(__c.True);
_lbl_progress.setWidth(__c.DipToCurrent((int) (0)));
// The button stays disabled until _jobdone handles the reply or the timer gives up.
_btn_search.setEnabled(__c.False);
 };
return "";
}
/**
 * Marks every built type row as selected. The IsInitialized check skips the slots of the 30 that
 * _show never turned into views.
 */
public String  _btn_selectall_click() throws Exception{
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (29);
_i = (int) (0) ;
for (;_i<=limit3 ;_i = _i + step3 ) {
if (_img_onvan_type_hotel[_i].IsInitialized()) { 
_img_onvan_type_hotel[_i].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
_list_onvan_type_hotel[_i] = __c.True;
_lbl_onvan_type_hotel[_i].setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
 };
 }
};
return "";
}
/**
 * Opens the filter panel over the page. The search and filter buttons are hidden until
 * _btn_back_click closes it.
 */
public String  _btn_showfilter_click() throws Exception{
_btn_showfilter.setVisible(__c.False);
_btn_search.setVisible(__c.False);
_pnl_filter.setVisible(__c.True);
_pnl_filter.BringToFront();
return "";
}
/**
 * Same as _btn_selectall_click but clears every built row and greys its label.
 */
public String  _btn_unselectall_click() throws Exception{
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (29);
_i = (int) (0) ;
for (;_i<=limit3 ;_i = _i + step3 ) {
if (_img_onvan_type_hotel[_i].IsInitialized()) { 
_img_onvan_type_hotel[_i].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_unselect.png").getObject());
_list_onvan_type_hotel[_i] = __c.False;
_lbl_onvan_type_hotel[_i].setTextColor(__c.Colors.RGB((int) (150),(int) (150),(int) (150)));
 };
 }
};
return "";
}
/**
 * Resets all fields to fresh wrappers. Type arrays get 30 slots and city arrays get 300, so these
 * sizes bound how many types and cities fit.
 */
public String  _class_globals() throws Exception{
_tmr_download = new anywheresoftware.b4a.objects.Timer();
_xx = 0f;
_yy = 0f;
_mainpage = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_font_iransansmobile = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_font_iransansmobile_meduim = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_font_iransansmobile_bold = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_font_iransansmobile_light = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_pnl_main = new anywheresoftware.b4a.objects.B4XViewWrapper();
_img_rotate0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_title1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_entezar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_entezar1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_progress = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_search = new anywheresoftware.b4a.objects.B4XViewWrapper();
_logorotation = new anywheresoftware.b4a.objects.AnimationWrapper();
_trydownload = 0;
_alldatadownloaded = false;
_pnl_filter = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_onvan_type_hotel = new anywheresoftware.b4a.objects.LabelWrapper[(int) (30)];
{
int d0 = _lbl_onvan_type_hotel.length;
for (int i0 = 0;i0 < d0;i0++) {
_lbl_onvan_type_hotel[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lbl_hotelroomavailable = new anywheresoftware.b4a.objects.LabelWrapper();
_img_onvan_type_hotel = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (30)];
{
int d0 = _img_onvan_type_hotel.length;
for (int i0 = 0;i0 < d0;i0++) {
_img_onvan_type_hotel[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_img_hotelroomavailable = new anywheresoftware.b4a.objects.ImageViewWrapper();
_list_onvan_type_hotel = new boolean[(int) (30)];
;
_id_onvan_type_hotel = new int[(int) (30)];
;
_lbl_onvan_irancity = new anywheresoftware.b4a.objects.LabelWrapper[(int) (300)];
{
int d0 = _lbl_onvan_irancity.length;
for (int i0 = 0;i0 < d0;i0++) {
_lbl_onvan_irancity[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_img_onvan_irancity = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (300)];
{
int d0 = _img_onvan_irancity.length;
for (int i0 = 0;i0 < d0;i0++) {
_img_onvan_irancity[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_list_onvan_irancity = new String[(int) (300)];
// The empty strings let the filter loop in _txt_search_textchanged stop at the first unfilled
// slot.
java.util.Arrays.fill(_list_onvan_irancity,"");
_id_onvan_irancity = new int[(int) (300)];
;
_btn_showfilter = new anywheresoftware.b4a.objects.B4XViewWrapper();
_scv_filter = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_btn_back = new anywheresoftware.b4a.objects.B4XViewWrapper();
_scv_shahr = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_txt_search = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_namehotel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txt_namehotel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_selectall = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_unselectall = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Requests a key only when Get_Hotel.afr is missing. If the file is present, the flag stays true
 * and nothing is sent.
 */
public String  _downloaddata() throws Exception{
_alldatadownloaded = __c.True;
if (__c.File.Exists(_code_module._app_path,"Get_Hotel.afr")==__c.False) { 
_alldatadownloaded = __c.False;
_get_key();
 };
return "";
}
/**
 * Builds and posts the hotel query. It needs _code_module._keyaacweb to be set first, which
 * _jobdone does from the Get_Key reply before it calls this method.
 */
public String  _get_hotel() throws Exception{
int _i = 0;
String _id_noevahed = "";
anywheresoftware.b4a.samples.httputils2.httpjob _newconnection = null;
String _url_str_new = "";
String _cityid = "";
String _postdata = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
String _namehotelencode = "";
String _keyencode = "";
// Slides the wait label from its off-page spot up to 93*_yy over one second.
_lbl_entezar1.SetLayoutAnimated((int) (1*1000),(int) (5*_code_module._xx),(int) (93*_code_module._yy),(int) (90*_code_module._xx),(int) (5*_code_module._yy));
// The id list always starts with "0". With rows holding ids 3 and 7 selected, it becomes "0 , 3 ,
// 7".
_id_noevahed = "0";
{
final int step3 = 1;
final int limit3 = (int) (29);
_i = (int) (0) ;
for (;_i<=limit3 ;_i = _i + step3 ) {
if (_list_onvan_type_hotel[_i]==__c.True) { 
// A selected row whose id is 0 ends the loop, so no id from a later row is added.
if (_id_onvan_type_hotel[_i]==0) { 
if (true) break;};
_id_noevahed = _id_noevahed+" , "+BA.NumberToString(_id_onvan_type_hotel[_i]);
 };
 }
};
_code_module._key_encrypted = _code_module._aes_encrypt(ba,_code_module._aachotel_key);
_newconnection = new anywheresoftware.b4a.samples.httputils2.httpjob();
_url_str_new = _code_module._url_str+"Get_Hotel";
_newconnection._initialize(ba,"Get_Hotel",searchhotel.this);
_cityid = BA.ObjectToString(_txt_search.getTag());
// A tag of 0 means no city was picked, so ID_City is sent empty.
if ((_cityid).equals(BA.NumberToString(0))) { 
_cityid = "";};
_su = new anywheresoftware.b4a.objects.StringUtils();
_namehotelencode = _txt_namehotel.getText();
_namehotelencode = _su.EncodeUrl(_namehotelencode,"UTF8");
// The first 12 characters of the key are dropped before it is passed through _aes_encrypt and
// URL-encoded. This needs the key to be at least 12 characters long.
_keyencode = _code_module._keyaacweb.substring((int) (12),_code_module._keyaacweb.length());
_keyencode = _code_module._aes_encrypt(ba,_keyencode);
_keyencode = _su.EncodeUrl(_keyencode,"UTF8");
// The search is saved in _code_module so a later _show can restore the city, name, room option and
// selected types.
_code_module._lastsearch_availableroom = BA.ObjectToString(_lbl_hotelroomavailable.getTag());
_code_module._lastsearch_cityid = (int)(BA.ObjectToNumber(_txt_search.getTag()));
_code_module._lastsearch_cityname = _txt_search.getText();
_code_module._lastsearch_hotelname = _txt_namehotel.getText();
_code_module._lastsearch_id_noevahed = _id_noevahed;
// Is_AvailableRoom carries the "0" or "1" tag kept by _lbl_hotelroomavailable_click and _show.
_postdata = "key="+_keyencode+"&Name_Hotel="+_namehotelencode+"&Name_City=&ID_City="+_cityid+"&Latitude_A=&Longitude_A=&Latitude_B=&Longitude_B=&ID_AnvaeVaheadEghamati="+_id_noevahed+"&Is_AvailableRoom="+BA.ObjectToString(_lbl_hotelroomavailable.getTag());
_newconnection._poststring(_url_str_new,_postdata);
// The post data carries the key, so only the address is logged.
__c.Log(_url_str_new);
return "";
}
/**
 * First request of a search. Its reply is handled under the job name "Get_Key" in _jobdone, which
 * then calls _get_hotel.
 */
public String  _get_key() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _newconnection = null;
String _url_str_new = "";
String _postdata = "";
_lbl_entezar1.SetLayoutAnimated((int) (1*1000),(int) (5*_code_module._xx),(int) (93*_code_module._yy),(int) (90*_code_module._xx),(int) (5*_code_module._yy));
_code_module._key_encrypted = _code_module._aes_encrypt(ba,_code_module._aachotel_key);
_newconnection = new anywheresoftware.b4a.samples.httputils2.httpjob();
_url_str_new = _code_module._url_str+"Get_Key";
_newconnection._initialize(ba,"Get_Key",searchhotel.this);
_postdata = "key="+_code_module._key_encrypted;
_newconnection._poststring(_url_str_new,_postdata);
// The post data carries the key, so only the address is logged.
__c.Log(_url_str_new);
return "";
}
/**
 * Must run before _show. It loads the "SearchHotel" layout into the given page, which fills the
 * view fields, sizes and styles them, and leaves the page hidden.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _page) throws Exception{
innerInitialize(_ba);
_mainpage = _page;
_mainpage.LoadLayout("SearchHotel",ba);
_mainpage.setColor(__c.Colors.White);
_pnl_main.setColor(__c.Colors.White);
_pnl_main.setWidth((int) (100*_code_module._xx));
_pnl_main.setHeight((int) (100*_code_module._yy));
_pnl_main.setLeft((int) (0*_code_module._xx));
_pnl_main.setTop((int) (0*_code_module._yy));
_font_iransansmobile = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile.getObject()),(float) (16+_code_module._fontalignsize));
_font_iransansmobile_meduim = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile_medium.getObject()),(float) (20+_code_module._fontalignsize));
_font_iransansmobile_bold = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile_bold.getObject()),(float) (20+_code_module._fontalignsize));
_font_iransansmobile_light = _xui.CreateFont((android.graphics.Typeface)(_code_module._iransansmobile_light.getObject()),(float) (20+_code_module._fontalignsize));
// The timer is created disabled; only _btn_search_click turns it on.
_tmr_download.Initialize(ba,"tmr_download",(long) (1000));
_tmr_download.setEnabled(__c.False);
_trydownload = (int) (0);
__c.File.Delete(_code_module._app_path,"FAddress.afr");
_lbl_progress.setTextSize((float) (15+_code_module._fontalignsize));
_lbl_progress.setFont(_font_iransansmobile_bold);
_lbl_progress.setColor(__c.Colors.ARGB((int) (250),(int) (10),(int) (10),(int) (150)));
_lbl_progress.setTextColor(__c.Colors.RGB((int) (255),(int) (255),(int) (250)));
// The progress strip is a 0.2*_yy bar at the bottom of a 100*_yy page. It starts at width 0 and
// grows with each tick.
_lbl_progress.setTop((int) (99.8*_code_module._yy));
_lbl_progress.setHeight((int) (0.2*_code_module._yy));
_lbl_progress.setWidth(__c.DipToCurrent((int) (0)));
_lbl_entezar.setFont(_font_iransansmobile);
_lbl_entezar.setTextSize((float) (15+_code_module._fontalignsize));
_lbl_entezar.setText(BA.ObjectToCharSequence("نام شهر مورد نظر را جستجو کنید:"));
_lbl_entezar.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
_lbl_entezar.setTop((int) (50*_code_module._yy));
_txt_search.setFont(_font_iransansmobile);
_txt_search.setTextSize((float) (15+_code_module._fontalignsize));
_txt_search.setText(BA.ObjectToCharSequence(""));
_txt_search.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
_txt_search.SetTextAlignment("TOP","RIGHT");
_txt_search.setTop((int) (55*_code_module._yy));
_lbl_namehotel.setFont(_font_iransansmobile);
_lbl_namehotel.setTextSize((float) (15+_code_module._fontalignsize));
_lbl_namehotel.setText(BA.ObjectToCharSequence("فقط نام واحد اقامتی را وارد کنید(اختیاری):"));
_lbl_namehotel.setTextColor(__c.Colors.RGB((int) (70),(int) (70),(int) (70)));
_lbl_namehotel.setTop((int) (62*_code_module._yy));
_txt_namehotel.setFont(_font_iransansmobile);
_txt_namehotel.setTextSize((float) (15+_code_module._fontalignsize));
_txt_namehotel.setText(BA.ObjectToCharSequence(""));
_txt_namehotel.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
_txt_namehotel.SetTextAlignment("TOP","RIGHT");
_txt_namehotel.setTop((int) (67*_code_module._yy));
_lbl_entezar1.setFont(_font_iransansmobile_light);
_lbl_entezar1.setTextSize((float) (12+_code_module._fontalignsize));
_lbl_entezar1.setText(BA.ObjectToCharSequence("در حال دریافت اطلاعات لطفا شکیبا باشيد..."));
_lbl_entezar1.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
// Placed at 183*_yy, below the 100*_yy height given to _pnl_main, so the wait text stays out of
// view until a request slides it up.
_lbl_entezar1.setTop((int) (183*_code_module._yy));
_btn_showfilter.setFont(_font_iransansmobile);
_btn_showfilter.setTop((int) (40*_code_module._yy));
_btn_showfilter.setColor(__c.Colors.Transparent);
_btn_showfilter.setTextColor(__c.Colors.RGB((int) (0),(int) (0),(int) (100)));
_btn_showfilter.setText(BA.ObjectToCharSequence("انتخاب نوع واحد"));
_btn_showfilter.setVisible(__c.True);
_btn_showfilter.setColor(__c.Colors.White);
// Centres the square logo. For example, with _xx = 4 and _yy = 8, it is 240 wide at left (400 -
// 240) / 2 = 80.
_img_logo.setLeft((int) ((100*_code_module._xx-30*_code_module._yy)/(double)2));
_img_logo.setTop((int) (8*_code_module._yy));
_img_logo.setWidth((int) (30*_code_module._yy));
_img_logo.setHeight((int) (30*_code_module._yy));
_img_rotate0.setLeft((int) ((100*_code_module._xx-30*_code_module._yy)/(double)2));
_img_rotate0.setTop((int) (8*_code_module._yy));
_img_rotate0.setWidth((int) (30*_code_module._yy));
_img_rotate0.setHeight((int) (30*_code_module._yy));
_img_logo.setGravity(__c.Gravity.FILL);
_img_rotate0.setGravity(__c.Gravity.FILL);
_img_logo.setBitmap(_xui.LoadBitmap((File.getDirAssets()),"rotate.png").getObject());
_img_rotate0.setBitmap(_xui.LoadBitmap((File.getDirAssets()),"rotate0.png").getObject());
// The still image sits on top of the rotating logo, in the same frame.
_img_rotate0.BringToFront();
_lbl_title1.setFont(_font_iransansmobile_bold);
_lbl_title1.setTop((int) (1*_code_module._yy));
_lbl_title1.setTextSize((float) (16+_code_module._fontalignsize));
_lbl_title1.setText(BA.ObjectToCharSequence(_code_module._namelogo));
_lbl_title1.setTextColor(__c.Colors.RGB((int) (74),(int) (129),(int) (60)));
_lbl_title1.setTextColor(__c.Colors.RGB((int) (20),(int) (20),(int) (20)));
_lbl_entezar.setTextColor(__c.Colors.RGB((int) (70),(int) (70),(int) (70)));
_lbl_entezar1.setTextColor(__c.Colors.RGB((int) (70),(int) (70),(int) (70)));
_pnl_filter.setWidth((int) (90*_code_module._xx));
_pnl_filter.setLeft((int) (5*_code_module._xx));
_pnl_filter.setHeight((int) (90*_code_module._yy));
_pnl_filter.setTop((int) (5*_code_module._yy));
_pnl_filter.setVisible(__c.False);
_mainpage.setVisible(__c.False);
return "";
}
/**
 * Handles both requests by job name. The reply text is unescaped from &lt;/&gt; so the tags inside
 * can be found with plain string searches.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _jobname = "";
String _result = "";
String _keyencrypted = "";
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _fwriter = null;
try { _jobname = _job._jobname;
if (_job._success==__c.True) { 
_result = _job._getstring();
_result = _result.replace("&lt;","<");
_result = _result.replace("&gt;",">");
switch (BA.switchObjectToInt(_jobname,"Get_Key","Get_Hotel")) {
case 0: {
if (_result.contains("<key>")) { 
// The 5 skips the length of "<key>", leaving just the text between the key tags.
_keyencrypted = _result.substring((int) (_result.indexOf("<key>")+5),(int) (_result.indexOf("</key>")));
_code_module._keyaacweb = _code_module._aes_decrypt(ba,_keyencrypted);
// The decrypted key is stored before _get_hotel runs, because _get_hotel reads it.
_get_hotel();
 };
 break; }
case 1: {
if (_result.contains("<ID>")) { 
// Keeps the text between the first <tb_Hotel> tag and the first </tb_Hotel> tag; 10 is the length
// of "<tb_Hotel>".
_result = _result.substring((int) (_result.indexOf("<tb_Hotel>")+10),(int) (_result.indexOf("</tb_Hotel>")));
_fwriter = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fwriter.Initialize(_code_module._app_path,"Get_Hotel.afr",__c.False);
// Writing the file is what the timer checks for to mark the search done.
_fwriter.WriteB4XObject(_result,_fwriter.CurrentPosition);
_fwriter.Close();
_btn_search.setEnabled(__c.True);
__c.CallSubNew(ba,(Object)(_main.getObject()),"ShowPageShowHotel");
 }else {
// A reply containing "False" only shows the message. Any other reply without "<ID>" also stops the
// timer and the logo, moves the wait label back off the page and re-enables search.
if (_result.contains("False")) { 
__c.Msgbox(BA.ObjectToCharSequence("اطلاعاتی یافت نشد"),BA.ObjectToCharSequence("پیام"),ba);
 }else {
_tmr_download.setEnabled(__c.False);
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
_lbl_entezar1.SetLayoutAnimated((int) (1*1000),(int) (5*_code_module._xx),(int) (120*_code_module._yy),(int) (90*_code_module._xx),(int) (5*_code_module._yy));
_btn_search.setEnabled(__c.True);
__c.Msgbox(BA.ObjectToCharSequence("اطلاعاتی یافت نشد"),BA.ObjectToCharSequence("پیام"),ba);
 };
 };
 break; }
}
;
 }else {
__c.Log("Error!");
 };
// The job is released on both the success path and the exception path.
_job._release();
 } 
       catch (Exception e) {
			ba.setLastException(e); __c.Log(BA.ObjectToString(__c.LastException(ba)));
_job._release();
 };
return "";
}
/**
 * Both the label and its checkbox image raise this event, and both carry the same "0"/"1" tag.
 * Tapping either one flips the option.
 */
public String  _lbl_hotelroomavailable_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
int _tag = 0;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl.setObject((android.view.View)(__c.Sender(ba)));
_tag = (int)(BA.ObjectToNumber(_lbl.getTag()));
__c.Log(BA.NumberToString(_tag));
// The tag is stored as the string "0" or "1" and read back as a number, so "1" means currently on
// and any other value turns it on.
if (_tag==Double.parseDouble("1")) { 
_img_hotelroomavailable.setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_unselect.png").getObject());
_img_hotelroomavailable.setTag((Object)("0"));
_lbl_hotelroomavailable.setTag((Object)("0"));
_lbl_hotelroomavailable.setTextColor(__c.Colors.RGB((int) (160),(int) (160),(int) (160)));
 }else {
_img_hotelroomavailable.setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
_img_hotelroomavailable.setTag((Object)("1"));
_lbl_hotelroomavailable.setTag((Object)("1"));
_lbl_hotelroomavailable.setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
 };
return "";
}
/**
 * Copies the tapped city's text and id into the search box, closes the list and hides the
 * keyboard.
 */
public String  _lbl_onvan_irancity_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
int _tag = 0;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.setObject((android.widget.TextView)(__c.Sender(ba)));
_tag = (int)(BA.ObjectToNumber(_lbl1.getTag()));
__c.Log(BA.NumberToString(_tag));
// The _lastsearch_* fields are set before setText, so the text-change handler's early return
// matches this name and id and keeps the tag instead of resetting it to 0.
_code_module._lastsearch_cityname = _lbl1.getText();
_code_module._lastsearch_cityid = (int)(BA.ObjectToNumber(_lbl1.getTag()));
_txt_search.setText(BA.ObjectToCharSequence(_lbl1.getText()));
_txt_search.setTag(_lbl1.getTag());
_scv_shahr.setVisible(__c.False);
_btn_search.setVisible(__c.True);
__c.CallSubNew(ba,(Object)(_main.getObject()),"HideKeyboard");
return "";
}
/**
 * The tag holds the row index set in _show, so it indexes straight into the parallel type arrays.
 */
public String  _lbl_onvan_type_hotel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
int _tag = 0;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl.setObject((android.view.View)(__c.Sender(ba)));
_tag = (int)(BA.ObjectToNumber(_lbl.getTag()));
__c.Log(BA.NumberToString(_tag));
if (_list_onvan_type_hotel[_tag]==__c.True) { 
_img_onvan_type_hotel[_tag].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_unselect.png").getObject());
_list_onvan_type_hotel[_tag] = __c.False;
_lbl_onvan_type_hotel[_tag].setTextColor(__c.Colors.RGB((int) (150),(int) (150),(int) (150)));
 }else {
_img_onvan_type_hotel[_tag].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
_list_onvan_type_hotel[_tag] = __c.True;
_lbl_onvan_type_hotel[_tag].setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
 };
return "";
}
public String  _mainpage_click() throws Exception{
return "";
}
/**
 * Moves the page up by the keyboard height, offset by _code_module._ftop. For example, a height of
 * 300 with _ftop 0 puts the top at -300.
 */
public String  _page_sabtemtiaz_keyboardstatechanged(float _height) throws Exception{
__c.Log("Current keyboard height: "+BA.NumberToString(_height));
_mainpage.setTop((int) (-_height+_code_module._ftop));
return "";
}
public String  _pnl_filter_click() throws Exception{
return "";
}
/**
 * Shows the page, sets up the filter panel, the room option and the type rows, then restores the
 * last search into the text boxes.
 */
public String  _show() throws Exception{
int _i = 0;
String[] _newlist = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _fwriter = null;
String _result = "";
int _id = 0;
String _name = "";
_mainpage.setVisible(__c.True);
_mainpage.BringToFront();
_pnl_filter.setColor(__c.Colors.ARGB((int) (230),(int) (250),(int) (250),(int) (250)));
_scv_filter.setWidth((int) (80*_code_module._xx));
_scv_filter.setLeft((int) (5*_code_module._xx));
_scv_filter.setHeight((int) (74*_code_module._yy));
_scv_filter.setTop((int) (5*_code_module._yy));
_scv_filter.getPanel().setColor(__c.Colors.Transparent);
// The city list opens directly under the city box and reaches down to 98*_yy.
_scv_shahr.setTop(_txt_search.getTop()+_txt_search.getHeight());
_scv_shahr.setWidth(_txt_search.getWidth());
_scv_shahr.setHeight((int) (98*_code_module._yy-_scv_shahr.getTop()));
_scv_shahr.getPanel().setColor(__c.Colors.White);
_scv_shahr.setVisible(__c.False);
_scv_shahr.setLeft((int) (10*_code_module._xx));
_txt_search.setWidth((int) (80*_code_module._xx));
_txt_search.setLeft((int) (10*_code_module._xx));
_txt_namehotel.setWidth((int) (80*_code_module._xx));
_txt_namehotel.setLeft((int) (10*_code_module._xx));
_txt_search.SetBitmap(_xui.LoadBitmapResize((File.getDirAssets()),"back_txtbox.png",_txt_search.getWidth(),_txt_search.getHeight(),__c.False).getObject());
_txt_namehotel.SetBitmap(_xui.LoadBitmapResize((File.getDirAssets()),"back_txtbox.png",_txt_namehotel.getWidth(),_txt_namehotel.getHeight(),__c.False).getObject());
// The rotation turns the logo 0 to 360 degrees around its centre every 4 seconds, repeated 1000
// times.
_logorotation.InitializeRotateCenter(ba,"img_logo_rotate",(float) (0),(float) (360),(android.view.View)(_img_logo.getObject()));
_logorotation.setDuration((long) (4*1000));
_logorotation.setRepeatCount((int) (1000));
_btn_back.setTop((int) (80*_code_module._yy));
_btn_back.setLeft((int) (5*_code_module._xx));
_btn_back.setHeight((int) (7*_code_module._yy));
_btn_back.setWidth((int) (20*_code_module._xx));
_btn_back.setFont(_font_iransansmobile_meduim);
_btn_back.setTextSize((float) (14+_code_module._fontalignsize));
_btn_back.setTop((int) (80*_code_module._yy));
_btn_back.setColor(__c.Colors.Transparent);
_btn_back.setTextColor(_code_module._rangzamine);
_btn_back.setText(BA.ObjectToCharSequence("تایید"));
_btn_selectall.setTop((int) (80*_code_module._yy));
_btn_selectall.setLeft((int) (65*_code_module._xx));
_btn_selectall.setHeight((int) (7*_code_module._yy));
_btn_selectall.setWidth((int) (25*_code_module._xx));
_btn_selectall.setFont(_font_iransansmobile_light);
_btn_selectall.setTextSize((float) (12+_code_module._fontalignsize));
_btn_selectall.setTop((int) (80*_code_module._yy));
_btn_selectall.setColor(__c.Colors.Transparent);
_btn_selectall.setTextColor(__c.Colors.RGB((int) (55),(int) (55),(int) (50)));
_btn_selectall.setText(BA.ObjectToCharSequence("انتخاب همه"));
_btn_unselectall.setTop((int) (80*_code_module._yy));
_btn_unselectall.setLeft((int) (38*_code_module._xx));
_btn_unselectall.setHeight((int) (7*_code_module._yy));
_btn_unselectall.setWidth((int) (28*_code_module._xx));
_btn_unselectall.setFont(_font_iransansmobile_light);
_btn_unselectall.setTextSize((float) (12+_code_module._fontalignsize));
_btn_unselectall.setTop((int) (80*_code_module._yy));
_btn_unselectall.setColor(__c.Colors.Transparent);
_btn_unselectall.setTextColor(__c.Colors.RGB((int) (55),(int) (55),(int) (50)));
_btn_unselectall.setText(BA.ObjectToCharSequence("لغو انتخاب همه"));
// The label and box of an earlier show are removed, as they would cover the new ones and take their taps.
if (_lbl_hotelroomavailable.IsInitialized()) { _lbl_hotelroomavailable.RemoveView(); _img_hotelroomavailable.RemoveView(); };
// The label and the image share the event name lbl_HotelRoomAvailable, so a tap on either reaches
// _lbl_hotelroomavailable_click.
_lbl_hotelroomavailable.Initialize(ba,"lbl_HotelRoomAvailable");
_img_hotelroomavailable.Initialize(ba,"lbl_HotelRoomAvailable");
_pnl_main.AddView((android.view.View)(_lbl_hotelroomavailable.getObject()),(int) (10*_code_module._xx),(int) (75*_code_module._yy),(int) (70*_code_module._xx),(int) (8*_code_module._yy));
_pnl_main.AddView((android.view.View)(_img_hotelroomavailable.getObject()),(int) (81*_code_module._xx),(int) (75*_code_module._yy),(int) (4*_code_module._yy),(int) (4*_code_module._yy));
_lbl_hotelroomavailable.setText(BA.ObjectToCharSequence("فقط واحدهایی که احتمالا اتاق خالی دارند نمایش داده شوند"));
_lbl_hotelroomavailable.setColor(__c.Colors.Transparent);
_lbl_hotelroomavailable.setTextColor(__c.Colors.RGB((int) (160),(int) (160),(int) (160)));
_lbl_hotelroomavailable.setVisible(__c.True);
_img_hotelroomavailable.setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_unselect.png").getObject());
// The option starts off ("0"), unless the last search had it on.
_lbl_hotelroomavailable.setTag((Object)("0"));
_lbl_hotelroomavailable.SendToBack();
_img_hotelroomavailable.setTag((Object)("0"));
_img_hotelroomavailable.SendToBack();
_img_hotelroomavailable.setGravity(__c.Gravity.FILL);
_lbl_hotelroomavailable.setGravity(__c.Gravity.RIGHT);
_lbl_hotelroomavailable.setTypeface((android.graphics.Typeface)(_code_module._iransansmobile.getObject()));
_lbl_hotelroomavailable.setTextSize((float) (14+_code_module._fontalignsize));
_btn_search.setTop((int) (86*_code_module._yy));
_btn_search.setTextSize((float) (13+_code_module._fontalignsize));
_btn_search.setFont(_font_iransansmobile);
_btn_search.setColor(__c.Colors.Transparent);
_btn_search.setTextColor(__c.Colors.RGB((int) (255),(int) (255),(int) (250)));
_btn_search.setText(BA.ObjectToCharSequence("جستجو"));
_btn_search.setVisible(__c.True);
_btn_search.setColor(_code_module._rangzamine);
// Hotel types come from the cached HotelType.afr file.
_fwriter = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fwriter.Initialize(_code_module._app_path,"HotelType.afr",__c.False);
_result = "";
// An empty file is deleted and leaves _result empty, so no type rows are built.
if (_fwriter.getSize()>0) { 
_result = BA.ObjectToString(_fwriter.ReadB4XObject(_fwriter.CurrentPosition));
 }else {
__c.File.Delete(_code_module._app_path,"HotelType.afr");
 };
_fwriter.Close();
if ((_result).equals("nothing") == false && _result.contains("</Item>")) { 
_newlist = new String[0];
java.util.Arrays.fill(_newlist,"");
_newlist = __c.Regex.Split("</Item>",_result);
if (_newlist.length>0) { 
{
final int step42 = 1;
// The loop runs to length-2, so the last piece of the split is not read as an item.
final int limit42 = (int) (_newlist.length-2);
_i = (int) (0) ;
for (;_i<=limit42 ;_i = _i + step42 ) {
// Each item gives an <id> number and a <name>; the offsets 4 and 6 skip the opening tags. At most
// 30 items fit the arrays.
_id = (int)(Double.parseDouble(_newlist[_i].substring((int) (_newlist[_i].indexOf("<id>")+4),(int) (_newlist[_i].indexOf("</id>")))));
_name = _newlist[_i].substring((int) (_newlist[_i].indexOf("<name>")+6),(int) (_newlist[_i].indexOf("</name>")));
_lbl_onvan_type_hotel[_i].Initialize(ba,"lbl_Onvan_Type_Hotel");
_img_onvan_type_hotel[_i].Initialize(ba,"lbl_Onvan_Type_Hotel");
// Rows are 8*_yy apart. For row 2, the label top is 18.5*_yy and the checkbox top is 19*_yy.
_scv_filter.getPanel().AddView((android.view.View)(_lbl_onvan_type_hotel[_i].getObject()),(int) (0*_code_module._xx),(int) (_i*8*_code_module._yy+2.5*_code_module._yy),(int) (68*_code_module._xx),(int) (5*_code_module._yy));
_scv_filter.getPanel().AddView((android.view.View)(_img_onvan_type_hotel[_i].getObject()),(int) (70*_code_module._xx),(int) (_i*8*_code_module._yy+3*_code_module._yy),(int) (4*_code_module._yy),(int) (4*_code_module._yy));
_lbl_onvan_type_hotel[_i].setText(BA.ObjectToCharSequence(_name));
_lbl_onvan_type_hotel[_i].setColor(__c.Colors.Transparent);
_lbl_onvan_type_hotel[_i].setVisible(__c.True);
_lbl_onvan_type_hotel[_i].setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
_img_onvan_type_hotel[_i].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
// The row index goes in the tag so the click handler can find the row's slot.
_lbl_onvan_type_hotel[_i].setTag((Object)(_i));
_img_onvan_type_hotel[_i].setTag((Object)(_i));
_id_onvan_type_hotel[_i] = _id;
// With a previous search, only the types chosen then are selected.
if (_code_module._lastsearch_id_noevahed.length()>0) { 
// The saved list looks like "0 , 3 , 7", so a type counts as chosen when its id appears in it
// between spaces (the list's end counts as one).
if ((_code_module._lastsearch_id_noevahed+" ").contains(" "+BA.NumberToString(_id)+" ")) { 
_lbl_onvan_type_hotel[_i].setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
_img_onvan_type_hotel[_i].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
_list_onvan_type_hotel[_i] = __c.True;
 }else {
_lbl_onvan_type_hotel[_i].setTextColor(__c.Colors.RGB((int) (150),(int) (150),(int) (150)));
_img_onvan_type_hotel[_i].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_unselect.png").getObject());
_list_onvan_type_hotel[_i] = __c.False;
 };
 }else {
// With no earlier search, every type starts selected.
_lbl_onvan_type_hotel[_i].setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
_img_onvan_type_hotel[_i].setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
_list_onvan_type_hotel[_i] = __c.True;
 };
_img_onvan_type_hotel[_i].setGravity(__c.Gravity.FILL);
_lbl_onvan_type_hotel[_i].setGravity(__c.Gravity.RIGHT);
_lbl_onvan_type_hotel[_i].setTypeface((android.graphics.Typeface)(_code_module._iransansmobile.getObject()));
_lbl_onvan_type_hotel[_i].setTextSize((float) (16+_code_module._fontalignsize));
// The scroll panel is stretched to the bottom of the latest row so every row can be scrolled into
// view.
_scv_filter.getPanel().setHeight((int) (_lbl_onvan_type_hotel[_i].getTop()+_lbl_onvan_type_hotel[_i].getHeight()));
 }
};
 };
 };
if ((_code_module._lastsearch_availableroom).equals("1")) { 
_img_hotelroomavailable.setBitmap(_xui.LoadBitmap((File.getDirAssets()),"checkbox_select.png").getObject());
_img_hotelroomavailable.setTag((Object)("1"));
_lbl_hotelroomavailable.setTag((Object)("1"));
_lbl_hotelroomavailable.setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (50)));
 };
_txt_search.setText(BA.ObjectToCharSequence(_code_module._lastsearch_cityname));
// Setting the text may run the text-change handler. Its early return for the saved name keeps this
// tag only when the saved city id is not 0.
_txt_search.setTag((Object)(_code_module._lastsearch_cityid));
_txt_namehotel.setText(BA.ObjectToCharSequence(_code_module._lastsearch_hotelname));
return "";
}
/**
 * With _trydownload starting at 1, tick n leaves it at n+1. Ticks 9 and 19 (values 10 and 20) call
 * _downloaddata again, and tick 20 (value 21) ends the wait.
 */
public String  _tmr_download_tick() throws Exception{
boolean _connectionavailable = false;
__c.Log(BA.NumberToString(_trydownload));
_trydownload = (int) (_trydownload+1);
if (__c.File.Exists(_code_module._app_path,"Get_Hotel.afr")) { 
_alldatadownloaded = __c.True;
 };
// Each tick widens the strip by 5*_xx, so 20 ticks reach the full 100*_xx.
_lbl_progress.setWidth((int) (_lbl_progress.getWidth()+_code_module._xx*100/(double)20));
__c.Log(BA.NumberToString(_trydownload));
// Once the result file exists, the timer and logo stop. The search button is left to _jobdone to
// re-enable.
if (_alldatadownloaded==__c.True) { 
_tmr_download.setEnabled(__c.False);
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
_lbl_entezar1.setVisible(__c.False);
 };
// _downloaddata only sends a new request while Get_Hotel.afr is still missing.
if (_trydownload%10==0 || _trydownload==0) { 
_downloaddata();
 };
if (_trydownload>20) { 
_tmr_download.setEnabled(__c.False);
_logorotation.setRepeatCount((int) (-1));
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
_lbl_entezar1.setVisible(__c.False);
_lbl_progress.setWidth((int) (_code_module._xx*100));
_btn_search.setEnabled(__c.True);
 };
_connectionavailable = _code_module._checkconnection(ba);
if (_connectionavailable==__c.False) { 
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
// With no connection, the counter jumps to 21, so the next tick takes the give-up branch.
_trydownload = (int) (21);
_btn_search.setEnabled(__c.True);
 };
return "";
}
/**
 * Editing the hotel name stops any running wait and brings back the search button.
 */
public String  _txt_namehotel_textchanged(String _oldtext,String _newtext) throws Exception{
_tmr_download.setEnabled(__c.False);
_btn_search.setVisible(__c.True);
return "";
}
public String  _txt_search_textchanged(String _oldtext,String _newtext) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _fwriter = null;
String _result = "";
String[] _newlist = null;
int _i = 0;
int _n = 0;
int _id = 0;
String _name = "";
String _ostan = "";
// Runs only on a real change. Setting the same text again does nothing.
if ((_oldtext).equals(_newtext) == false) { 
// Setting the saved city name back (as _show and the list click do) keeps the saved id instead of
// clearing the choice.
if ((_newtext).equals(_code_module._lastsearch_cityname) && _code_module._lastsearch_cityid!=0) { 
_txt_search.setTag((Object)(_code_module._lastsearch_cityid));
if (true) return "";
 };
_tmr_download.setEnabled(__c.False);
_scv_shahr.getPanel().RemoveAllViews();
// Any other edit clears the chosen city and rebuilds the list, starting with the hint row at the
// top.
_txt_search.setTag((Object)(0));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"lbl_TozihEntekhabAsList");
_scv_shahr.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0*_code_module._xx),(int) (0.5*_code_module._yy),(int) (80*_code_module._xx),(int) (4*_code_module._yy));
_lbl.setText(BA.ObjectToCharSequence("< شهر مورد نظر را از لیست زیر انتخاب کنید >"));
_lbl.setColor(__c.Colors.ARGB((int) (200),(int) (230),(int) (230),(int) (230)));
_lbl.setTextColor(__c.Colors.RGB((int) (10),(int) (150),(int) (10)));
_lbl.setVisible(__c.True);
_lbl.setGravity(__c.Gravity.CENTER);
_lbl.setTypeface((android.graphics.Typeface)(_code_module._iransansmobile_light.getObject()));
_lbl.setTextSize((float) (12+_code_module._fontalignsize));
_scv_shahr.getPanel().setHeight((int) (_lbl.getTop()+_lbl.getHeight()));
// The city list is read from IranCity.afr the first time; later changes filter it.
if (_id_onvan_irancity[0]==0) { 
_fwriter = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fwriter.Initialize(_code_module._app_path,"IranCity.afr",__c.False);
_result = "";
if (_fwriter.getSize()>0) { 
_result = BA.ObjectToString(_fwriter.ReadB4XObject(_fwriter.CurrentPosition));
 }else {
__c.File.Delete(_code_module._app_path,"IranCity.afr");
 };
_fwriter.Close();
if ((_result).equals("nothing") == false && _result.contains("</Item>")) { 
_newlist = new String[0];
java.util.Arrays.fill(_newlist,"");
_newlist = __c.Regex.Split("</Item>",_result);
if (_newlist.length>0) { 
{
final int step55 = 1;
// As in _show, the last piece of the split is not read. At most 300 cities fit the arrays.
final int limit55 = (int) (_newlist.length-2);
_i = (int) (0) ;
for (;_i<=limit55 ;_i = _i + step55 ) {
_id = (int)(Double.parseDouble(_newlist[_i].substring((int) (_newlist[_i].indexOf("<ID>")+4),(int) (_newlist[_i].indexOf("</ID>")))));
_name = _newlist[_i].substring((int) (_newlist[_i].indexOf("<name>")+6),(int) (_newlist[_i].indexOf("</name>")));
_ostan = _newlist[_i].substring((int) (_newlist[_i].indexOf("<Ostan>")+7),(int) (_newlist[_i].indexOf("</Ostan>")));
// For example, name "X" with province "Y" is stored as "X (Y)", and that text is what the filter
// matches against.
_list_onvan_irancity[_i] = _name+" ("+_ostan+")";
_id_onvan_irancity[_i] = _id;
 }
};
 };
 };
 }else {
if (_newtext.length()>0) { 
_i = 0;
_n = (int) (1);
{
final int step75 = 1;
final int limit75 = (int) (299);
_i = (int) (0) ;
// Scans the loaded cities in order, stopping at the first empty slot. Each city containing the
// typed text gets the next row from slot 1 on.
for (;_i<=limit75 ;_i = _i + step75 ) {
if (_list_onvan_irancity[_i].length()==0) { 
if (true) break;};
if (_list_onvan_irancity[_i].contains(_newtext)) { 
_lbl_onvan_irancity[_n].Initialize(ba,"lbl_Onvan_IranCity");
// Rows are 6.5*_yy apart. Row 1 sits at 5*_yy, just below the hint label, which spans 0.5 to
// 4.5*_yy.
_scv_shahr.getPanel().AddView((android.view.View)(_lbl_onvan_irancity[_n].getObject()),(int) (0*_code_module._xx),(int) (_n*6.5*_code_module._yy-1.5*_code_module._yy),(int) (80*_code_module._xx),(int) (6*_code_module._yy));
_lbl_onvan_irancity[_n].setText(BA.ObjectToCharSequence(_list_onvan_irancity[_i]));
_lbl_onvan_irancity[_n].setColor(__c.Colors.ARGB((int) (10),(int) (50),(int) (50),(int) (50)));
_lbl_onvan_irancity[_n].setTextColor(__c.Colors.RGB((int) (50),(int) (50),(int) (100)));
_lbl_onvan_irancity[_n].setVisible(__c.True);
// The city id goes in the row's tag, so a tap can pass it to _txt_search.
_lbl_onvan_irancity[_n].setTag((Object)(_id_onvan_irancity[_i]));
_lbl_onvan_irancity[_n].setGravity(__c.Gravity.RIGHT);
_lbl_onvan_irancity[_n].setTypeface((android.graphics.Typeface)(_code_module._iransansmobile.getObject()));
_lbl_onvan_irancity[_n].setTextSize((float) (16+_code_module._fontalignsize));
_lbl_onvan_irancity[_n].setPadding(new int[]{__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5))});
_scv_shahr.getPanel().setHeight((int) (_lbl_onvan_irancity[_n].getTop()+_lbl_onvan_irancity[_n].getHeight()));
_n = (int) (_n+1);
 };
 }
};
// A short list gets a minimum height of 40*_yy and is brought to the front, with the search button
// hidden.
if (_scv_shahr.getPanel().getHeight()<40*_code_module._yy) { 
_scv_shahr.getPanel().setHeight((int) (40*_code_module._yy));
_scv_shahr.getPanel().setColor(__c.Colors.White);
_scv_shahr.setColor(__c.Colors.White);
_scv_shahr.BringToFront();
_btn_search.setVisible(__c.False);
 };
if (_lbl_onvan_irancity[1].IsInitialized()) { 
// When the first match reads exactly as typed, it is taken as chosen: its id goes into the tag,
// and the list closes.
if ((_lbl_onvan_irancity[1].getText()).equals(_txt_search.getText())) { 
_scv_shahr.setVisible(__c.False);
_txt_search.setTag(_lbl_onvan_irancity[1].getTag());
_btn_search.setVisible(__c.True);
__c.CallSubNew(ba,(Object)(_main.getObject()),"HideKeyboard");
 }else {
_scv_shahr.setVisible(__c.True);
_btn_search.setVisible(__c.False);
 };
 }else {
_scv_shahr.setVisible(__c.True);
_btn_search.setVisible(__c.False);
 };
 }else {
// An emptied box hides the list and shows the search button again.
_scv_shahr.setVisible(__c.False);
_btn_search.setVisible(__c.True);
 };
 };
 };
return "";
}
/**
 * Stores the sender so Sender(ba) in the click handlers can read it. It then returns SubNotFound,
 * so the sub is not handled here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
