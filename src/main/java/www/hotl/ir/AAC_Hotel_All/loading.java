/*
 * Runs a loading screen that makes sure two cached data files, HotelType.afr and IranCity.afr,
 * exist in the app folder before handing control to main's ShowPageSearching. `_initialize` must
 * run first: it builds the fields, lays out the page and starts a one-second timer, and `_show`
 * then makes the page visible and starts the logo rotation. For each missing file, `_downloaddata`
 * posts an HTTP request, and `_jobdone` writes the reply's table section into that file. Each
 * timer tick grows a progress bar and re-checks the shared `_alldatadownloaded` flag. Requests are
 * retried every third tick, and the screen gives up after 20 ticks by showing a manual retry
 * button.
 */
package www.hotl.ir.AAC_Hotel_All;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class loading extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub map loaded by the first instance is reused by every later instance
     * instead of being scanned again.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's BA only once, then runs class_globals. Shell mode calls it by
	 * reflection; otherwise it is raised as an event. Every wrapper field stays null until this
	 * has run, which is why `_initialize` calls it before touching any view.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.hotl.ir.AAC_Hotel_All.loading");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", loading.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _tmr_download = null;
public float _xx = 0f;
public float _yy = 0f;
public anywheresoftware.b4a.objects.B4XViewWrapper _mainpage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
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
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_downloadagain = null;
public anywheresoftware.b4a.objects.AnimationWrapper _logorotation = null;
/**
 * Count of timer ticks since the last start. It drives the progress width, the every-third-tick
 * retry and the limit of 20 ticks.
 */
public int _trydownload = 0;
/**
 * True only after a `_downloaddata` call finds both files on disk. `_jobdone` writes the files but
 * never sets this flag, so completion is noticed on the next retry.
 */
public boolean _alldatadownloaded = false;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public www.hotl.ir.AAC_Hotel_All.main _main = null;
public www.hotl.ir.AAC_Hotel_All.starter _starter = null;
public www.hotl.ir.AAC_Hotel_All.code_module _code_module = null;
public www.hotl.ir.AAC_Hotel_All.autoupdateapk _autoupdateapk = null;
public www.hotl.ir.AAC_Hotel_All.aac_gps _aac_gps = null;
public www.hotl.ir.AAC_Hotel_All.aac_control _aac_control = null;
public www.hotl.ir.AAC_Hotel_All.autoupdate _autoupdate = null;
public www.hotl.ir.AAC_Hotel_All.imagedownloader _imagedownloader = null;
public String  _btn_back_click() throws Exception{
_mainpage.setVisible(__c.False);
return "";
}
public String  _btn_del_click() throws Exception{
return "";
}
/**
 * Restarts the whole cycle after a give-up. It relies on the rotation having been set up by
 * `_show`, requests the data at once, clears the counter and progress bar, and re-enables the
 * timer.
 */
public String  _btn_downloadagain_click() throws Exception{
_logorotation.setRepeatCount((int) (1000));
_logorotation.Start((android.view.View)(_img_logo.getObject()));
_downloaddata();
_btn_downloadagain.setVisible(__c.False);
_trydownload = (int) (0);
_tmr_download.setEnabled(__c.True);
_lbl_progress.setWidth(__c.DipToCurrent((int) (0)));
_lbl_entezar.setVisible(__c.True);
_lbl_entezar1.setVisible(__c.True);
return "";
}
public String  _btn_taeed_click() throws Exception{
// Hides the soft keyboard and shows a fixed message box. Any exception is stored as the last
// exception, and a fixed text is logged instead of being rethrown.
anywheresoftware.b4a.objects.IME _ime = null;
try { _ime = new anywheresoftware.b4a.objects.IME();
_ime.HideKeyboard(ba);
__c.Msgbox(BA.ObjectToCharSequence("\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062b\u0628\u062a \u0634\u062f"),BA.ObjectToCharSequence(""),ba);
 } 
       catch (Exception e34) {
			ba.setLastException(e34);__c.Log("\u062f\u0633\u062a\u0631\u0633\u064a \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0627\u0631\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u064a\u0631 \u0646\u064a\u0633\u062a"); };
return "";
}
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
_btn_downloadagain = new anywheresoftware.b4a.objects.B4XViewWrapper();
_logorotation = new anywheresoftware.b4a.objects.AnimationWrapper();
_trydownload = 0;
_alldatadownloaded = false;
return "";
}
/**
 * Sets the flag optimistically, then clears it for each file that is still absent and fires that
 * file's request. A call therefore reports true only when both files already exist. Otherwise it
 * issues one request per missing file.
 */
public String  _downloaddata() throws Exception{
_alldatadownloaded = __c.True;
// request every data file that is not cached yet
if (__c.File.Exists(_code_module._app_path,"HotelType.afr")==__c.True) { 
 }else {
_alldatadownloaded = __c.False;
_hoteltype();
 };
if (__c.File.Exists(_code_module._app_path,"IranCity.afr")==__c.True) { 
 }else {
_alldatadownloaded = __c.False;
_irancity();
 };
return "";
}
public String  _hoteltype() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob1 = null;
String _link = "";
String _param = "";
// Encrypts the key again for every request and stores the result in the shared `_code_module`
// field, which `_irancity` overwrites in the same way.
_code_module._key_encrypted = _code_module._aes_encrypt(ba,_code_module._aachotel_key);
_httpjob1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_link = _code_module._url_str+"Get_AnvaeeVahedEghamati";
// The job name given here is the string `_jobdone` switches on. Renaming it on one side alone
// means the reply is never saved.
_httpjob1._initialize(ba,"Get_AnvaeeVahedEghamati",loading.this);
_param = "key="+_code_module._key_encrypted;
_httpjob1._poststring(_link,_param);
__c.Log(_link);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _page1) throws Exception{
innerInitialize(_ba);
_mainpage = _page1;
// The layout must be loaded before the following lines style its views, because it creates the
// views behind those fields.
_mainpage.LoadLayout("Loading",ba);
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
// The timer ticks every 1000 ms. It is enabled here, so ticks begin before `_show` is called.
_tmr_download.Initialize(ba,"tmr_download",(long) (1000));
_tmr_download.setEnabled(__c.True);
_trydownload = (int) (0);
// Deletes FAddress.afr on every initialize. Nothing else in this class reads or writes that file.
__c.File.Delete(_code_module._app_path,"FAddress.afr");
_lbl_progress.setTextSize((float) (15+_code_module._fontalignsize));
_lbl_progress.setFont(_font_iransansmobile_bold);
_lbl_progress.setColor(__c.Colors.ARGB(250,(int) (10),(int) (10),(int) (150)));
_lbl_progress.setTextColor(__c.Colors.RGB((int) (255),(int) (255),(int) (250)));
// The progress bar is a thin strip along the bottom: top at 99.8*_yy and height 0.2*_yy. Its width
// starts at zero and is grown by the tick handler.
_lbl_progress.setTop((int) (99.8*_code_module._yy));
_lbl_progress.setHeight((int) (0.2*_code_module._yy));
_lbl_progress.setWidth(__c.DipToCurrent((int) (0)));
_lbl_entezar.setFont(_font_iransansmobile);
_lbl_entezar.setTextSize((float) (16+_code_module._fontalignsize));
_lbl_entezar.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u064a\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"));
_lbl_entezar.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
_lbl_entezar.setTop((int) (178*_code_module._yy));
// Slides the first label from its start at 178*_yy up to 81*_yy over 1400 ms. The second label
// follows it to 84*_yy over 1800 ms, so the two arrive one after the other.
_lbl_entezar.SetLayoutAnimated((int) (1400),(int) (5*_code_module._xx),(int) (81*_code_module._yy),(int) (90*_code_module._xx),(int) (5*_code_module._yy));
_lbl_entezar1.setFont(_font_iransansmobile_light);
_lbl_entezar1.setTextSize((float) (12+_code_module._fontalignsize));
_lbl_entezar1.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u064a\u062f..."));
_lbl_entezar1.setTextColor(__c.Colors.RGB((int) (2),(int) (2),(int) (2)));
_lbl_entezar1.setTop((int) (183*_code_module._yy));
_lbl_entezar1.SetLayoutAnimated((int) (1800),(int) (5*_code_module._xx),(int) (84*_code_module._yy),(int) (90*_code_module._xx),(int) (5*_code_module._yy));
_btn_downloadagain.setTextSize((float) (13+_code_module._fontalignsize));
_btn_downloadagain.setFont(_font_iransansmobile);
_btn_downloadagain.setTop((int) (80*_code_module._yy));
_btn_downloadagain.setColor(__c.Colors.Transparent);
_btn_downloadagain.setTextColor(__c.Colors.RGB((int) (55),(int) (55),(int) (50)));
_btn_downloadagain.setText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f"));
_btn_downloadagain.setVisible(__c.False);
// logo and its overlay are centered horizontally, sized relative to the screen height
_img_logo.setLeft((int) (((100*_code_module._xx)-(40*_code_module._yy))/(double)2));
_img_logo.setTop((int) (30*_code_module._yy));
_img_logo.setWidth((int) (40*_code_module._yy));
_img_logo.setHeight((int) (40*_code_module._yy));
_img_rotate0.setLeft((int) (((100*_code_module._xx)-(40*_code_module._yy))/(double)2));
_img_rotate0.setTop((int) (30*_code_module._yy));
_img_rotate0.setWidth((int) (40*_code_module._yy));
_img_rotate0.setHeight((int) (40*_code_module._yy));
// The bitmaps are sampled at the views' current size, so they must be loaded after the width and
// height setters above. Only `_img_logo` is rotated later.
_img_logo.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmapSample(__c.File.getDirAssets(),"rotate.png",_img_logo.getWidth(),_img_logo.getHeight()).getObject()));
_img_logo.setGravity(__c.Gravity.FILL);
_img_rotate0.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmapSample(__c.File.getDirAssets(),"rotate0.png",_img_rotate0.getWidth(),_img_rotate0.getHeight()).getObject()));
_img_rotate0.setGravity(__c.Gravity.FILL);
// The still overlay is drawn on top of the same square that the rotating logo fills underneath it.
_img_rotate0.BringToFront();
_lbl_title1.setFont(_font_iransansmobile_bold);
_lbl_title1.setTop((int) (10*_code_module._yy));
_lbl_title1.setTextSize((float) (22+_code_module._fontalignsize));
_lbl_title1.setText(BA.ObjectToCharSequence(_code_module._namelogo));
_lbl_title1.setTextColor(__c.Colors.RGB((int) (74),(int) (129),(int) (60)));
_lbl_title1.setTextColor(__c.Colors.RGB((int) (20),(int) (20),(int) (20)));
_lbl_entezar.setTextColor(__c.Colors.RGB((int) (70),(int) (70),(int) (70)));
_lbl_entezar1.setTextColor(__c.Colors.RGB((int) (70),(int) (70),(int) (70)));
_mainpage.setVisible(__c.False);
return "";
}
public String  _irancity() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob1 = null;
String _link = "";
String _param = "";
_code_module._key_encrypted = _code_module._aes_encrypt(ba,_code_module._aachotel_key);
_httpjob1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_link = _code_module._url_str+"Get_Iran";
_httpjob1._initialize(ba,"Get_Iran",loading.this);
// Same request shape as `_hoteltype`, with an extra ID_Father parameter sent empty.
_param = "key="+_code_module._key_encrypted+"&ID_Father=";
_httpjob1._poststring(_link,_param);
__c.Log(_link);
return "";
}
/**
 * Called when either request finishes. The job is released on the success path, the failure path
 * and the exception path alike.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _jobname = "";
String _result = "";
String _hoteltype = "";
String _irancity = "";
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file1 = null;
try { _jobname = _job._jobname;
if (_job._success) { 
// the response carries the data as escaped XML
_result = _job._getstring();
// The reply is unescaped first so that the tag searches below can find literal angle brackets.
_result = _result.replace("&lt;","<");
_result = _result.replace("&gt;",">");
switch (BA.switchObjectToInt(_jobname,"Get_AnvaeeVahedEghamati","Get_Iran")) {
case 0: {
if (_result.contains("<id>")) { 
// The offset 24 is the length of "<tb_AnvaeVaheadEghamati>", so only the text between the opening
// and closing tags is kept. If a tag is missing, indexOf gives -1, substring throws, and the catch
// block logs the error, so no file is written.
_hoteltype = _result.substring(_result.indexOf("<tb_AnvaeVaheadEghamati>")+24,_result.indexOf("</tb_AnvaeVaheadEghamati>"));
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// Opened read-write at its current position. Because `_downloaddata` asks only for absent files,
// this is normally a new file, written from position 0.
_file1.Initialize(_code_module._app_path,"HotelType.afr",__c.False);
_file1.WriteB4XObject((Object)(_hoteltype),_file1.CurrentPosition);
_file1.Close();
 };
 break; }
case 1: {
if (_result.contains("<ID>")) { 
// The offset 9 is the length of "<tb_Iran>". This branch is guarded by "<ID>" in capitals, while
// the branch above is guarded by "<id>".
_irancity = _result.substring(_result.indexOf("<tb_Iran>")+9,_result.indexOf("</tb_Iran>"));
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_file1.Initialize(_code_module._app_path,"IranCity.afr",__c.False);
_file1.WriteB4XObject((Object)(_irancity),_file1.CurrentPosition);
_file1.Close();
 };
 break; }
}
;
 } else {
__c.Log("Error!");
 };
_job._release();
 } 
       catch (Exception e67) {
			ba.setLastException(e67);__c.Log(BA.ObjectToString(__c.LastException(ba)));
_job._release(); };
return "";
}
public String  _mainpage_click() throws Exception{
return "";
}
public String  _show() throws Exception{
_mainpage.setVisible(__c.True);
_mainpage.BringToFront();
__c.Log(BA.NumberToString(_mainpage.getHeight()));
__c.Log(BA.NumberToString(_pnl_main.getHeight()));
// Sets up a full turn from 0 to 360 degrees about the logo's centre, lasting 4 s and repeated 1000
// times. The button handler restarts this same animation object.
_logorotation.InitializeRotateCenter(ba,"img_logo_rotate",(float) (0),(float) (360),(android.view.View)(_img_logo.getObject()));
_logorotation.setDuration((long) (4000));
_logorotation.setRepeatCount((int) (1000));
_logorotation.Start((android.view.View)(_img_logo.getObject()));
return "";
}
/**
 * Each tick adds 100*_xx/20, that is 5*_xx, to the bar's width; for example, with _xx of 10, each
 * tick adds 50 px. After 20 ticks the bar spans the full 100*_xx width of the panel.
 */
public String  _tmr_download_tick() throws Exception{
__c.Log(BA.NumberToString(_trydownload));
_trydownload = (int) (_trydownload+1);
_lbl_progress.setWidth((int) (_lbl_progress.getWidth()+((100*_code_module._xx)/(double)20)));
__c.Log(BA.NumberToString(_trydownload));
// Success is checked before anything else on a tick, so a finished download stops the timer and
// switches pages without further retries.
if (_alldatadownloaded==__c.True) { 
_tmr_download.setEnabled(__c.False);
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
_lbl_entezar.setVisible(__c.False);
_lbl_entezar1.setVisible(__c.False);
__c.CallSubNew(ba,main.getObject(),"ShowPageSearching");
 }else {
// retry the download every third tick
if (_trydownload%3==0 || _trydownload==0) { 
_downloaddata();
 };
// give up after 20 ticks and offer a manual retry
if (_trydownload>20) { 
_tmr_download.setEnabled(__c.False);
_logorotation.setRepeatCount((int) (-1));
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
_btn_downloadagain.setVisible(__c.True);
_lbl_entezar.setVisible(__c.False);
_lbl_entezar1.setVisible(__c.False);
_lbl_progress.setWidth((int) (100*_code_module._xx));
 };
// With no connection, the counter jumps to 21. The next tick raises it to 22, skips the retry (22
// is not a multiple of 3) and takes the give-up branch above.
if (_code_module._checkconnection(ba)==__c.False) { 
_logorotation.Stop((android.view.View)(_img_logo.getObject()));
_trydownload = (int) (21);
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
