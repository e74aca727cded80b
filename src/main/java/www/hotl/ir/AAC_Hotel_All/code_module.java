/*
 * Holds the app's process-wide state in static fields, plus helpers that activities and services
 * call with their own BA context. _process_globals must run first: it creates the media player,
 * notification, typeface and record objects and sets the cipher password and app key.
 * _getdefaultserver then sets branding, language and _url_str. _set_aac_dir AES-encrypts the app
 * key into _key_encrypted, loads fonts, creates the storage folder and reads encrypted status
 * files into fields. The web-service helpers post to URLs built from _url_str and send the
 * encrypted key, and their results arrive later as job events on aac_control.
 */
package www.hotl.ir.AAC_Hotel_All;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * Every field and helper is static, so one copy of this state is shared by all activities and
 * services in the process, and a change made by one is seen by the rest.
 */
public class code_module {
	private static code_module mostCurrent = new code_module();
	public static float _xx = 0f;
	public static float _yy = 0f;
	public static float _ftop = 0f;
	public static String _jobname = "";
	public static String _layoutname = "";
	public static MediaPlayerWrapper _mp = null;
	public static String _imei = "";
	public static String _url_str = "";
	public static String _aac_var = "";
	public static String _servicstatus = "";
	/**
	 * Counts reported losses of connectivity. _internet_connected(false) increments it, and no
	 * method here resets it.
	 */
	public static int _server_disconnect_counter = 0;
	public static String _server1 = "";
	public static String _server2 = "";
	public static String _server3 = "";
	public static String _version = "";
	public static String _type_shakhs = "";
	public static boolean _internetconnected = false;
	public static String _internetstatus = "";
	/**
	 * 0 means no server has been chosen yet, and 1 to 3 name _server1 to _server3.
	 * _test_internet_connection advances it in the cycle 1, 2, 3, 1.
	 */
	public static int _currnt_server = 0;
	/**
	 * Each of these counters is incremented when the rotation in _test_internet_connection leaves
	 * that server.
	 */
	public static int _server1_disconnect = 0;
	public static int _server2_disconnect = 0;
	public static int _server3_disconnect = 0;
	/**
	 * While false, every connected call to _test_internet_connection moves _url_str on to the next
	 * server.
	 */
	public static boolean _serverselected = false;
	public static String _noegps = "";
	public static boolean _user_login = false;
	public static boolean _user_ready = false;
	public static int _driverinterval = 0;
	public static String _dateserver = "";
	public static String _timeserver = "";
	public static String _codeistgah = "";
	public static String _nameistgah = "";
	public static String _nesbatnobat = "";
	public static String _filenamegps_servic = "";
	public static String _filename_payam = "";
	public static String _zamanshoroservic = "";
	public static String _servicestartdate = "";
	public static double _servicemasafat = 0;
	public static String _servicezaman = "";
	public static double _durationtavaghof = 0;
	public static String _sorat = "";
	public static String _namecarbar = "";
	public static String _name_famil = "";
	public static String _calameobor = "";
	public static String _flag1 = "";
	public static String _flag1_ghaza = "";
	public static String _flag2 = "";
	public static String _flagdriver = "";
	public static String _newservicdata = "";
	public static boolean _chk_gpsv = false;
	public static boolean _chk_gprsv = false;
	public static boolean _chk_serverv = false;
	public static String _app_path = "";
	public static String _noedarkhast = "";
	/**
	 * _savenewpm overwrites this single shared record on each message, so callers must read its
	 * fields before the next message is parsed.
	 */
	public static _payamheader _record_payam_header = null;
	public static _drivergps _record_drivergps = null;
	public static _sabtname _record_sabtname = null;
	public static _r_ezam _recordezam = null;
	public static _r_factor _recordfactor = null;
	public static String _lastidpm = "";
	public static String _defaultcodetaxi = "";
	public static String _defaultcodehotel = "";
	public static String _defaultcoderestoran = "";
	public static Phone.PhoneId _imei1 = null;
	public static NotificationWrapper _snotif = null;
	public static NotificationWrapper _snotif_pm = null;
	public static TypefaceWrapper _iransansmobile_medium = null;
	public static TypefaceWrapper _iransansmobile_ultralight = null;
	public static TypefaceWrapper _iransansmobile_bold = null;
	public static TypefaceWrapper _iransansmobile = null;
	public static TypefaceWrapper _iransansmobile_light = null;
	public static LocationWrapper _mylocation = null;
	public static double _fontalignsize = 0;
	public static String _onvanmoshtari = "";
	public static String _fullname_moshtari = "";
	/**
	 * Its ASCII bytes are the AES key for both _aes_encrypt and _aes_decrypt. Its length therefore
	 * sets the key size and must be one AES accepts: 16, 24 or 32 bytes.
	 */
	public static String _password_crypt = "";
	public static String _aachotel_key = "";
	/**
	 * Filled by _set_aac_dir with the app key, AES-encrypted, Base64-encoded and URL-encoded. It
	 * is ready to append after "key=" in POST bodies, and it stays empty until _set_aac_dir has
	 * run.
	 */
	public static String _key_encrypted = "";
	public static httpjob _job3 = null;
	public static String _defaultlanguage = "";
	public static String _telposhtebani = "";
	public static String _namesherakt = "";
	public static String _namelogo = "";
	public static String _id_darkhast = "";
	public static String _webservic = "";
	public static String _namayeshdarkhastha_string = "";
	/**
	 * Selects the colour branch in _getdefaultserver and the storage folder name in _set_aac_dir.
	 * It must be set before _set_aac_dir runs.
	 */
	public static int _tem = 0;
	public static int _rangzamine = 0;
	public static int _enc_key_length = 0;
	public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconv = null;
	public static StringUtils _stringutils1 = null;
	public static String _keyaacweb = "";
	public static String _lastsearch_hotelname = "";
	public static String _lastsearch_cityname = "";
	public static int _lastsearch_cityid = 0;
	public static String _lastsearch_availableroom = "";
	public static String _lastsearch_id_noevahed = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public httputils2service _httputils2service = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public autoupdateapk _autoupdateapk = null;
	public aac_gps _aac_gps = null;
	public aac_control _aac_control = null;
	public autoupdate _autoupdate = null;
	public imagedownloader _imagedownloader = null;

	/**
	 * A code module has no instance to act as an event target, so this always throws. The HTTP
	 * helpers pass aac_control.getObject() instead.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Reverses _aes_encrypt. The input is Base64-decoded, deciphered with AES/CBC/PKCS7 using the
	 * same IV and password-derived key, and the plaintext bytes are read as UTF-8. Bad Base64, a
	 * wrong key or bad padding throws to the caller, because nothing here catches it.
	 */
	public static String  _aes_decrypt(BA _ba,String _strdecrypt) throws Exception{
ByteConverter _bytec = null;
byte[] _iv1 = null;
CipherWrapper.KeyGeneratorWrapper _key = null;
CipherWrapper _ce = null;
byte[] _data1 = null;
byte[] _decrypted = null;
_bytec = new ByteConverter();
// AES-CBC needs a 16-byte IV, and this string gives exactly 16 ASCII bytes. It must stay identical
// to the IV in _aes_encrypt, or decryption fails.
_iv1 = _bytec.StringToBytes("aackey0123456789","ASCII");
_key = new CipherWrapper.KeyGeneratorWrapper();
_ce = new CipherWrapper();
_key.Initialize("AES");
_key.KeyFromBytes(_bytec.StringToBytes(_password_crypt,"ASCII"));
_data1 = new Base64().DecodeStoB(_strdecrypt);
_ce.Initialize("AES/CBC/PKCS7Padding");
_ce.setInitialisationVector(_iv1);
// Passing True makes the cipher use the vector set just above rather than no IV.
_decrypted = _ce.Decrypt(_data1,_key.getKey(),anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.BytesToString(_decrypted,(int) (0),_decrypted.length,"UTF8");
}
/**
 * The plaintext is taken as UTF-8 bytes, encrypted with AES/CBC/PKCS7 and returned as Base64. For
 * example, a 5-byte string pads to one 16-byte block, which Base64 turns into 24 characters. The
 * result can hold '+', '/' and '=', so callers URL-encode it before putting it in a form body.
 */
public static String  _aes_encrypt(BA _ba,String _str_encrypt) throws Exception{
CipherWrapper.KeyGeneratorWrapper _key = null;
CipherWrapper _ce = null;
Base64 _b64 = null;
ByteConverter _abcon = null;
byte[] _iv1 = null;
byte[] _newdata = null;
_key = new CipherWrapper.KeyGeneratorWrapper();
_ce = new CipherWrapper();
_b64 = new Base64();
_abcon = new ByteConverter();
// This runs before the IV and key are set, because it replaces the wrapped cipher object that
// setInitialisationVector and Encrypt then use.
_initializecipher(_ba,_ce,"AES/CBC/PKCS7Padding");
_iv1 = _abcon.StringToBytes("aackey0123456789","ASCII");
_ce.setInitialisationVector(_iv1);
_key.Initialize("AES");
_key.KeyFromBytes(_abcon.StringToBytes(_password_crypt,"ASCII"));
_newdata = _ce.Encrypt(_abcon.StringToBytes(_str_encrypt,"UTF8"),_key.getKey(),anywheresoftware.b4a.keywords.Common.True);
return _b64.EncodeBtoS(_newdata,(int) (0),_newdata.length);
}
/**
 * Formats the time left in a 180-second countdown after _m seconds have passed. With the time zone
 * at 0, the millisecond value reads directly as a clock time: _m = 45 gives 135000 ms, which is
 * "00:02:15". A value of _m above 180 goes below zero and wraps, so _m = 181 gives "23:59:59".
 * Both settings change the process-wide DateTime format and zone, and later formatting anywhere in
 * the app sees them.
 */
public static String  _changemilisondttime(BA _ba,int _m) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
anywheresoftware.b4a.keywords.Common.DateTime.SetTimeZone((int) (0));
return anywheresoftware.b4a.keywords.Common.DateTime.Time((int) ((180-_m)*1000));
}
/**
 * Returns true when either the Wi-Fi address or the general network address is something other
 * than the loopback address. The server socket is opened only to read those addresses and is
 * closed at once.
 */
public static boolean  _checkconnection(BA _ba) throws Exception{
SocketWrapper.ServerSocketWrapper _server = null;
String _ip = "";
String _wifiip = "";
_server = new SocketWrapper.ServerSocketWrapper();
_ip = _server.GetMyIP();
_wifiip = _server.GetMyWifiIP();
_server.Close();
if ((_wifiip.equals("127.0.0.1") == false || _ip.equals("127.0.0.1") == false)) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * The bitmap is loaded straight from dir/filename, and Initialize throws if the file cannot be
 * read.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createbitmapfile(BA _ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(_dir,_filename);
return _bmp;
}
/**
 * Returns "" at once. The server's answer comes back later as the job named "Daryaft_AnavinEmtiaz"
 * on aac_control, which must handle that name.
 */
public static String  _daryaft_anavinemtiaz(BA _ba) throws Exception{
httpjob _hjob = null;
String _webservicstr = "";
// The connection check does not stop the request
if (_checkconnection(_ba)==anywheresoftware.b4a.keywords.Common.False) { 
 }
_hjob = new httpjob();
_webservicstr = "";
// The base is _url_str with any "/customer_gps.aspx?" part removed; if that part is absent, the
// URL is used as it stands. The web-service method path is then appended.
_webservicstr = _url_str.replace("/customer_gps.aspx?","")+"/AAC_WebService.asmx/Daryaft_AnavinEmtiaz";
// The job is tied to the process BA when one exists, so it does not depend on the lifetime of the
// calling activity.
_hjob._initialize(_ba.processBA != null ? _ba.processBA : _ba,"Daryaft_AnavinEmtiaz",aac_control.getObject());
_hjob._poststring(_webservicstr,"key="+_key_encrypted);
anywheresoftware.b4a.keywords.Common.Log(_webservicstr);
return "";
}
/**
 * Digits are converted only when _defaultlanguage is "ar" or "fa"; for any other language the
 * string is returned unchanged. Each ASCII digit i is replaced by character i of _digits. Those
 * characters are not ASCII digits, so a later pass in the loop never re-replaces the output of an
 * earlier one.
 */
public static String  _en2fa(BA _ba,String _st) throws Exception{
String _digits = "";
int _i = 0;
if (_defaultlanguage.equals("ar") || _defaultlanguage.equals("fa")) { 
_digits = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";
{
final int step3 = 1;
final int limit3 = 9;
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_st = _st.replace(BA.NumberToString(_i),_digits.substring(_i,(int) (_i+1)));
 }
};
return _st;
 }else {
return _st;
 }
}
/**
 * Reverses _en2fa for both digit tables, whatever the language: character i of either table
 * becomes the ASCII digit i. A string that mixes both kinds of digits with ASCII digits therefore
 * comes out all ASCII.
 */
public static String  _fa2en(BA _ba,String _st) throws Exception{
String _digits = "";
int _i = 0;
String _arabicdigits = "";
int _ii = 0;
_digits = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";
{
final int step4 = 1;
final int limit4 = 9;
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_st = _st.replace(_digits.substring(_i,(int) (_i+1)),BA.NumberToString(_i));
 }
};
_arabicdigits = "\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669";
{
final int step7 = 1;
final int limit7 = 9;
_ii = (int) (0) ;
for (;_ii <= limit7 ;_ii = _ii + step7 ) {
_st = _st.replace(_arabicdigits.substring(_ii,(int) (_ii+1)),BA.NumberToString(_ii));
 }
};
return _st;
}
public static String  _getdefaultcodekhedmat(BA _ba) throws Exception{
 try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"DefaultCodeTaxi.afr")) {
 }
// Whatever the file checks find, this leaves _defaultlanguage as "fa". Any exception is only
// logged.
_defaultlanguage = "fa";
anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"Defaultlang.afr");
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage())+" default server error");
 };
return "";
}
/**
 * Sets the branding, support phone and language defaults, builds the customer banner text and
 * points _url_str at _server1. _en2fa reads _defaultlanguage, so the language must be set before
 * the banner is built, as it is here.
 */
public static String  _getdefaultserver(BA _ba) throws Exception{
_tem = (int) (1);
_defaultcodetaxi = "";
_namesherakt = "";
_telposhtebani = "05100000000";
_namelogo = "";
// Index 0 is Tem=1, index 1 is Tem=93
switch (BA.switchObjectToInt(_tem,(int) (1),(int) (93))) {
case 0: {
// The second assignment overwrites the first, so for Tem = 1 the colour ends as RGB(28, 58, 79).
_rangzamine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (195),(int) (0));
_rangzamine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (28),(int) (58),(int) (79));
 break; }
case 1: {
_rangzamine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (195),(int) (252));
 break; }
default: {
_rangzamine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (195),(int) (0));
 break; }
}
;
_defaultcodehotel = "";
_defaultcoderestoran = "";
// This must come before the _en2fa call below, which converts digits only when the language is
// "fa" or "ar".
_defaultlanguage = "fa";
// _telposhtebani was set to a non-empty number above, so the branch that shows the phone number,
// with its digits converted, is the one taken.
if ((_telposhtebani).equals("")) { 
_onvanmoshtari = "\u062a\u0646\u0638\u064a\u0645\u0627\u062a \u0627\u064a\u0646 \u0646\u0633\u062e\u0647 \u0628\u0631\u0627\u06cc "+_namesherakt+" \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a";
 }else {
_onvanmoshtari = "\u062a\u0646\u0638\u064a\u0645\u0627\u062a \u0627\u064a\u0646 \u0646\u0633\u062e\u0647 \u0628\u0631\u0627\u06cc "+_namesherakt+" \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 "+_en2fa(_ba,_telposhtebani)+" \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a";
 };
// With the values set above, all three service codes are empty, so the banner just built is
// cleared and nothing is written.
if ((_defaultcodetaxi).equals("") && (_defaultcodehotel).equals("") && (_defaultcoderestoran).equals("")) { 
_onvanmoshtari = "";
 }else {
_writedefaultcodekhedmat(_ba);
 };
// _currnt_server is left unchanged. While it is still 0, the next rotation in
// _test_internet_connection falls to its default branch, selects server 1 and counts no
// disconnect.
_url_str = _server1;
return "";
}
/**
 * The result comes back later to aac_control as the job "GereftanAddressMoshtarak". The user name
 * sent as DriverID0 comes from _namecarbar, which _set_aac_dir reads from Name_status.afr and
 * which is empty before then.
 */
public static String  _getfaddress(BA _ba) throws Exception{
httpjob _hjob = null;
String _webservicstr = "";
StringUtils _stringutils1 = null;
// The connection check does not stop the request
if (_checkconnection(_ba)==anywheresoftware.b4a.keywords.Common.False) { 
 }
_hjob = new httpjob();
_webservicstr = "";
_webservicstr = _url_str.replace("/customer_gps.aspx?","")+"/AAC_WebService.asmx/GereftanAddressMoshtarak";
_hjob._initialize(_ba.processBA == null ? _ba : _ba.processBA,"GereftanAddressMoshtarak",aac_control.getObject());
_stringutils1 = new StringUtils();
// The AES output is Base64, so it is URL-encoded to keep its '+', '/' and '=' intact in the form
// body. _key_encrypted is already URL-encoded.
_hjob._poststring(_webservicstr,"key="+_key_encrypted+"&DriverID0="+_stringutils1.EncodeUrl(_aes_encrypt(_ba,_namecarbar),"UTF8"));
anywheresoftware.b4a.keywords.Common.Log(_webservicstr);
return "";
}
public static String  _getlastidpm(BA _ba) throws Exception{
// The value starts as "0", and every path below, including a failure, leaves it as "0".
_lastidpm = "0";
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"LastIdPm.afr")) { 
 }else {
_lastidpm = "0";
 };
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage())+" GetLastIdPm");
_lastidpm = "0";
 };
return "";
}
/**
 * Uses reflection to build a javax.crypto.Cipher for the given transformation from the "BC"
 * provider and stores it in the wrapper's "cipher" field. If that provider is not registered,
 * getInstance throws and the exception reaches the caller. SetField2 also depends on CipherWrapper
 * having a field named exactly "cipher".
 */
public static String  _initializecipher(BA _ba,anywheresoftware.b4a.agraham.encryption.CipherWrapper _self,String _transformation) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _c = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Replaces the wrapped cipher with one from the BC provider
_c = _r.RunStaticMethod("javax.crypto.Cipher","getInstance",new Object[]{(Object)(_transformation),(Object)("BC")},new String[]{"java.lang.String","java.lang.String"});
_r.Target = (Object)(_self);
_r.SetField2("cipher",_c);
return "";
}
/**
 * A lost connection clears both the connectivity and server flags and counts one disconnect. A
 * restored connection sets only the connectivity flags, and the server flag stays false until
 * other code confirms the server.
 */
public static String  _internet_connected(BA _ba,boolean _connected) throws Exception{
if (_connected) { 
_internetconnected = anywheresoftware.b4a.keywords.Common.True;
_chk_gprsv = anywheresoftware.b4a.keywords.Common.True;
 }else {
_internetconnected = anywheresoftware.b4a.keywords.Common.False;
_chk_gprsv = anywheresoftware.b4a.keywords.Common.False;
_chk_serverv = anywheresoftware.b4a.keywords.Common.False;
_server_disconnect_counter = (int) (_server_disconnect_counter+1);
 };
return "";
}
public static String  _miladi2shamsi(BA _ba,long _date) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_date);
anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_date);
anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_date);
return "";
}
/**
 * Values 1 to 6 of _nom select a bundled sound; any other value loads nothing new, so Play acts on
 * whatever _mp already holds. _mp must have been created by _process_globals. If a load or play
 * throws, a toast is shown and the method returns false; otherwise it returns true.
 */
public static boolean  _playringer(BA _ba,int _nom) throws Exception{
boolean _status = false;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_status = anywheresoftware.b4a.keywords.Common.True;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
try { 
_ref.Target = (Object)("ContentDir");
_ref.Target = _ref.RunMethod("intern");
if (_nom==1) { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.wav");
 };
if (_nom==2) { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"busy.wav");
 };
if (_nom==3) { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ding.wav");
 };
if (_nom==4) { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"disconnect.wav");
 };
if (_nom==5) { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"default_ring.wav");
 };
if (_nom==6) { 
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notify.wav");
 };
_mp.Play();
 } 
       catch (Exception e73) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e73);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u064a\u0644 \u0635\u0648\u062a\u064a \u067e\u064a\u062f\u0627 \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_status = anywheresoftware.b4a.keywords.Common.False;
 };
return _status;
}
/**
 * Resets every shared field to its starting value and creates the wrapper and record objects the
 * helpers use. Calling it again discards all runtime state, including the selected server, the
 * login flags and _key_encrypted.
 */
public static String  _process_globals() throws Exception{
_xx = 0f;
_yy = 0f;
_ftop = 0f;
_jobname = "";
_layoutname = "";
_mp = new MediaPlayerWrapper();
_imei = "";
_url_str = "";
_aac_var = "";
_servicstatus = "";
_server_disconnect_counter = 0;
_server1 = "http://203.0.113.10:2020/portals/portalmosaferin/webservice/ws_mosaferin.asmx/";
_server2 = "http://203.0.113.10:2020/portals/portalmosaferin/webservice/ws_mosaferin.asmx/";
_server3 = "http://203.0.113.10:2020/portals/portalmosaferin/webservice/ws_mosaferin.asmx/";
_version = "1394.05.30.1";
_type_shakhs = "\u0645\u0634\u062a\u0631\u064a";
_internetconnected = false;
_internetstatus = "";
_currnt_server = 0;
_server1_disconnect = 0;
_server2_disconnect = 0;
_server3_disconnect = 0;
_serverselected = false;
_noegps = "";
_user_login = false;
_user_ready = false;
_driverinterval = 0;
_dateserver = "";
_timeserver = "";
_codeistgah = "";
_nameistgah = "";
_nesbatnobat = "";
_filenamegps_servic = "";
_filename_payam = "";
_zamanshoroservic = "";
_servicestartdate = "";
_servicemasafat = 0;
_servicezaman = "";
_durationtavaghof = 0;
_sorat = "";
_namecarbar = "";
_name_famil = "";
_calameobor = "";
_flag1 = "";
_flag1_ghaza = "";
_flag2 = "";
_flagdriver = "";
_newservicdata = "";
_chk_gpsv = false;
_chk_gprsv = false;
_chk_serverv = false;
_app_path = "";
_noedarkhast = "";
_record_payam_header = new _payamheader();
_record_drivergps = new _drivergps();
_record_sabtname = new _sabtname();
_recordezam = new _r_ezam();
_recordfactor = new _r_factor();
_lastidpm = "";
_defaultcodetaxi = "";
_defaultcodehotel = "";
_defaultcoderestoran = "";
_imei1 = new Phone.PhoneId();
_snotif = new NotificationWrapper();
_snotif_pm = new NotificationWrapper();
_iransansmobile_medium = new TypefaceWrapper();
_iransansmobile_ultralight = new TypefaceWrapper();
_iransansmobile_bold = new TypefaceWrapper();
_iransansmobile = new TypefaceWrapper();
_iransansmobile_light = new TypefaceWrapper();
_mylocation = new LocationWrapper();
_fontalignsize = 0;
_onvanmoshtari = "";
_fullname_moshtari = "";
_password_crypt = "";
_password_crypt = "YOUR_AES_KEY_16B";
_aachotel_key = "";
_aachotel_key = "YOUR_APP_KEY";
_key_encrypted = "";
_job3 = new httpjob();
_defaultlanguage = "";
_telposhtebani = "";
_namesherakt = "";
_namelogo = "";
_id_darkhast = "";
_webservic = "";
_namayeshdarkhastha_string = "";
_tem = 0;
_rangzamine = 0;
_enc_key_length = (int) (16);
_byteconv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_stringutils1 = new StringUtils();
_keyaacweb = "";
_lastsearch_hotelname = "";
_lastsearch_cityname = "";
_lastsearch_cityid = 0;
_lastsearch_availableroom = "";
_lastsearch_id_noevahed = "";
return "";
}
/**
 * Adds 1e-7 before formatting so that values stored just under a rounding boundary round up. For
 * example, 2.675 is held as roughly 2.67499999; with 2 fraction digits it would format as "2.67",
 * but the nudge makes it "2.68". For negative numbers the nudge moves the value toward zero.
 */
public static String  _roundupnumberformat(BA _ba,double _num,int _minimumintegers,int _maximumfractions) throws Exception{
return anywheresoftware.b4a.keywords.Common.NumberFormat(_num+1E-7,_minimumintegers,_maximumfractions);
}
/**
 * Parses a message string built as id=, id_e=, type_e=, text=, time=, date= and name_e=, ending
 * with "/)". Each field runs from the end of its own label to the start of the next one, so the
 * labels must appear in that order and each only once. Example:
 * "id=7id_e=3type_e=ptext=hitime=10:20:30.5date=dname_e=me/)" gives id "7", text "hi" and time
 * "10:20:30". If a label is missing, indexOf returns -1, substring throws, and the exception is
 * stored silently with the record only partly updated.
 */
public static String  _savenewpm(BA _ba,String _pmstring) throws Exception{
try { 
_record_payam_header.id = _pmstring.substring((int) (_pmstring.indexOf("id=")+3),_pmstring.indexOf("id_e="));
_record_payam_header.id_e = _pmstring.substring((int) (_pmstring.indexOf("id_e=")+5),_pmstring.indexOf("type_e"));
_record_payam_header.type_e = _pmstring.substring((int) (_pmstring.indexOf("type_e=")+7),_pmstring.indexOf("text="));
_record_payam_header.text = _pmstring.substring((int) (_pmstring.indexOf("text=")+5),_pmstring.indexOf("time="));
_record_payam_header.time = _pmstring.substring((int) (_pmstring.indexOf("time=")+5),_pmstring.indexOf("date="));
// Cuts the time at its first '.', dropping fractional seconds.
if (_record_payam_header.time.contains(".")) { 
_record_payam_header.time = _record_payam_header.time.substring((int) (0),_record_payam_header.time.indexOf("."));
 };
_record_payam_header.date = _pmstring.substring((int) (_pmstring.indexOf("date=")+5),_pmstring.indexOf("name_e="));
_record_payam_header.name_e = _pmstring.substring((int) (_pmstring.indexOf("name_e=")+7),_pmstring.indexOf("/)"));
// Every newly parsed message starts as unread.
_record_payam_header.user_read = anywheresoftware.b4a.keywords.Common.False;
_filename_payam = "payam.afr";
if (_record_payam_header.name_e.trim().equals("me") && _record_payam_header.id.trim().equals("0")) { 
 };
 } 
       catch (Exception e24) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e24); };
return "";
}
/**
 * Must run after _process_globals, which creates _imei1 and the typefaces and sets the keys, and
 * after _tem is set. The font loading and folder creation sit outside the try block, so a missing
 * font asset or a failed MakeDir throws to the caller. With _tem = 1 the folder is "/AAC_Hotel"
 * under external storage; with _tem = 93 it is "/AAC_Hotel_93". Both get an "Image" subfolder.
 */
public static String  _set_aac_dir(BA _ba) throws Exception{
StringUtils _stringutils1 = null;
RandomAccessFile _ranf = null;
_imei = _imei1.GetDeviceId();
_stringutils1 = new StringUtils();
// This encrypts the app key with the current _password_crypt, so the password must already hold
// its final value when this runs.
_key_encrypted = _stringutils1.EncodeUrl(_aes_encrypt(_ba,_aachotel_key),"UTF8");
_iransansmobile_medium.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Medium.TTF"));
_iransansmobile_ultralight.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_UltraLight.TTF"));
_iransansmobile_bold.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
_iransansmobile.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile.TTF"));
_iransansmobile_light.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Light.TTF"));
if (_tem!=1) { 
_app_path = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/AAC_Hotel_"+BA.NumberToString(_tem);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/AAC_Hotel_"+BA.NumberToString(_tem));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path+"/Image","")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/AAC_Hotel_"+BA.NumberToString(_tem)+"/Image");
 };
 }else {
_app_path = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/AAC_Hotel";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/AAC_Hotel");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path+"/Image","")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/AAC_Hotel/Image");
 };
 };
try { 
// Reset first so that a missing or empty status file leaves the user not ready.
_user_ready = anywheresoftware.b4a.keywords.Common.False;
_ranf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"Name_status.afr")) { 
_ranf.Initialize(_app_path,"Name_status.afr",anywheresoftware.b4a.keywords.Common.False);
// An empty file is skipped rather than read, so the field keeps its earlier value. FlagDriver
// below is the one case that clears its field instead.
if (_ranf.getSize()>0) { 
// Every status file is read with the same file password, which must match the one used when the
// file was written.
_namecarbar = BA.ObjectToString(_ranf.ReadEncryptedObject("YOUR_FILE_PASSWORD",_ranf.CurrentPosition));
 };
_ranf.Close();
 };
_ranf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"Calame_status.afr")) { 
_ranf.Initialize(_app_path,"Calame_status.afr",anywheresoftware.b4a.keywords.Common.False);
if (_ranf.getSize()>0) { 
_calameobor = BA.ObjectToString(_ranf.ReadEncryptedObject("YOUR_FILE_PASSWORD",_ranf.CurrentPosition));
 };
_ranf.Close();
 };
_ranf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"user_ready_status.afr")) { 
_ranf.Initialize(_app_path,"user_ready_status.afr",anywheresoftware.b4a.keywords.Common.False);
if (_ranf.getSize()>0) { 
// The stored object is read as text and then turned into a boolean.
_user_ready = BA.ObjectToBoolean(BA.ObjectToString(_ranf.ReadEncryptedObject("YOUR_FILE_PASSWORD",_ranf.CurrentPosition)));
 };
_ranf.Close();
 };
_ranf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"FlagDriver_status.afr")) { 
_ranf.Initialize(_app_path,"FlagDriver_status.afr",anywheresoftware.b4a.keywords.Common.False);
if (_ranf.getSize()>0) { 
_flagdriver = BA.ObjectToString(_ranf.ReadEncryptedObject("YOUR_FILE_PASSWORD",_ranf.CurrentPosition));
 }else {
_flagdriver = "";
 };
_ranf.Close();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"av_noe.afr")) { 
// Reuses the RandomAccessFile object from the previous block, which was closed there, by
// initializing it again on this file.
_ranf.Initialize(_app_path,"av_noe.afr",anywheresoftware.b4a.keywords.Common.False);
if (_ranf.getSize()>0) { 
_noedarkhast = BA.ObjectToString(_ranf.ReadEncryptedObject("YOUR_FILE_PASSWORD",_ranf.CurrentPosition));
 };
_ranf.Close();
// The stored request type is read once, then cleared
_ranf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ranf.Initialize(_app_path,"av_noe.afr",anywheresoftware.b4a.keywords.Common.False);
_ranf.WriteEncryptedObject((Object)(""),"YOUR_FILE_PASSWORD",_ranf.CurrentPosition);
_ranf.Close();
 };
 } 
       catch (Exception e63) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e63);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0631\u0633\u064a \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u06a9\u0627\u0631\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u064a\u0631 \u0646\u064a\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Does nothing below API 21. On newer versions, setStatusBarColor only takes effect when the
 * window draws the system bar backgrounds and the status bar is not translucent, which is why the
 * two flag calls come first. It must be called with an activity's BA so that getWindow is
 * available.
 */
public static String  _setstatusbarcolor(BA _ba,int _statusbarcolor) throws Exception{
JavaObject _activity = null;
JavaObject _window = null;
if (Phone.getSdkVersion()>=21) { 
_activity = new JavaObject();
_activity.InitializeContext(_ba);
_window = new JavaObject();
_window = _activity.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_statusbarcolor)});
 };
return "";
}
/**
 * Maps the known status codes to display labels. Any other string, including an empty one, is
 * returned unchanged.
 */
public static String  _statustranslate(BA _ba,String _str1) throws Exception{
if (_str1.equals("wait")) { 
_str1 = "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631";
 }else if(_str1.equals("ranadeh_nobat")) { 
_str1 = "\u0646\u0648\u0628\u062a \u0631\u0627\u0646\u0646\u062f\u0647";
 }else if(_str1.equals("fuel")) { 
_str1 = "\u0633\u0648\u062e\u062a \u06af\u064a\u0631\u064a";
 }else if(_str1.equals("cidin")) { 
_str1 = "\u0648\u0631\u0648\u062f \u0645\u0633\u0627\u0641\u0631";
 }else if(_str1.equals("throwcid")) { 
_str1 = "\u062f\u0631 \u0645\u0633\u064a\u0631";
 }else if(_str1.equals("")) { 
_str1 = "";
 };
return _str1;
}
/**
 * Uses the same loopback test as _checkconnection, records both addresses in _internetstatus and
 * reports the result through _internet_connected. Exceptions are only logged, so the flags then
 * keep their earlier values.
 */
public static String  _test_internet_connection(BA _ba) throws Exception{
SocketWrapper.ServerSocketWrapper _server = null;
String _ip = "";
boolean _status = false;
String _wifiip = "";
try { 
_server = new SocketWrapper.ServerSocketWrapper();
_ip = _server.GetMyIP();
_status = anywheresoftware.b4a.keywords.Common.False;
_wifiip = _server.GetMyWifiIP();
_server.Close();
if ((_wifiip.equals("127.0.0.1") == false || _ip.equals("127.0.0.1") == false)) { 
_status = anywheresoftware.b4a.keywords.Common.True;
 };
_internetstatus = "WiFi_IP:"+_wifiip+" Network_IP:"+_ip;
if (_status==anywheresoftware.b4a.keywords.Common.True) { 
_internet_connected(_ba,anywheresoftware.b4a.keywords.Common.True);
if (_serverselected==anywheresoftware.b4a.keywords.Common.False) { 
// Rotates to the next server
if (_currnt_server==1) { 
_url_str = _server2;
_currnt_server = (int) (2);
_jobname = "Server2";
_server1_disconnect = (int) (_server1_disconnect+1);
 }else if(_currnt_server==2) { 
_url_str = _server3;
_currnt_server = (int) (3);
_jobname = "Server3";
_server2_disconnect = (int) (_server2_disconnect+1);
 }else if(_currnt_server==3) { 
_url_str = _server1;
_currnt_server = (int) (1);
_jobname = "Server1";
_server3_disconnect = (int) (_server3_disconnect+1);
 }else {
_url_str = _server1;
_currnt_server = (int) (1);
_jobname = "Server1";
 };
if (_currnt_server==1) { };
 };
 }else {
_internet_connected(_ba,anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e32) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e32);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage())+" default server error");
 };
return "";
}
/**
 * Scans from the end for the last non-zero byte and returns a copy cut just after it. For example,
 * [5, 7, 0, 0] finds index 1 and returns [5, 7]. When there are no trailing zeros, the loop breaks
 * on the first step and the original array is returned, not a copy. An all-zero array or an empty
 * one is also returned unchanged.
 */
public static byte[]  _trimbinary0(BA _ba,byte[] _barray) throws Exception{
int _i = 0;
byte[] _res = null;
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_barray.length-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
if (_barray[_i]!=0) { 
if (_i<_barray.length-1) { 
_res = new byte[(int) (_i+1)];
new ByteConverter().ArrayCopy(_barray,(int) (0),_res,(int) (0),(int) (_i+1));
return _res;
 };
break;
 };
 }
};
return _barray;
}
public static String  _writedefaultcodekhedmat(BA _ba) throws Exception{
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"DefaultCodeTaxi.afr")) { 
 }
if (anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"DefaultCodeHotel.afr")) { 
 }
anywheresoftware.b4a.keywords.Common.File.Exists(_app_path,"DefaultCodeRestoran.afr");
 } 
       catch (Exception e42) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e42);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage())+" default server error");
 };
return "";
}
public static String  _writedefaultlang(BA _ba,String _languageName) throws Exception{
return "";
}

	/**
	 * Each record type below starts with null fields until Initialize sets IsInitialized and gives
	 * every string "", every boolean false and every long 0. toString lists the fields through
	 * BA.TypeToString.
	 */
	public static class _r_cala{
		public boolean IsInitialized;
		public String id;
		public String type_foroshandeh;
		public String sh_factor;
		public String Name_Groh;
		public String Code_Groh;
		public String Name_Cala;
		public String Code_Cala;
		public String Meghias;
		public String Tedad;
		public String Gheimat;
		public String Tozih;
		public boolean Delr;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			type_foroshandeh = "";
			sh_factor = "";
			Name_Groh = "";
			Code_Groh = "";
			Name_Cala = "";
			Code_Cala = "";
			Meghias = "";
			Tedad = "";
			Gheimat = "";
			Tozih = "";
			Delr = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _r_factor{
		public boolean IsInitialized;
		public String id;
		public String type_foroshandeh;
		public String Code_foroshandeh;
		public String Name_Foroshandeh;
		public String sh_factor;
		public String peik;
		public String adres;
		public String adres_MAGHSAD;
		public String Tozihat;
		public String Mablagh;
		public String vaziat;
		public long dateSabt;
		public long dateEnd;
		public String RaveshPardakht;
		public String VaziatPardakht;
		public String Sh_Peigiry;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			type_foroshandeh = "";
			Code_foroshandeh = "";
			Name_Foroshandeh = "";
			sh_factor = "";
			peik = "";
			adres = "";
			adres_MAGHSAD = "";
			Tozihat = "";
			Mablagh = "";
			vaziat = "";
			dateSabt = 0L;
			dateEnd = 0L;
			RaveshPardakht = "";
			VaziatPardakht = "";
			Sh_Peigiry = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _r_ezam{
		public boolean IsInitialized;
		public String id;
		public String sh_factor;
		public String peik;
		public String adres;
		public String adres_MAGHSAD;
		public String Tozihat;
		public String Mablagh;
		public String vaziat;
		public long dateSabt;
		public long dateEnd;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			sh_factor = "";
			peik = "";
			adres = "";
			adres_MAGHSAD = "";
			Tozihat = "";
			Mablagh = "";
			vaziat = "";
			dateSabt = 0L;
			dateEnd = 0L;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _sabtname{
		public boolean IsInitialized;
		public String id;
		public String Name;
		public String famil;
		public String CodeMeli;
		public String Pedar;
		public String Mobile;
		public String State;
		public String City;
		public String Adres;
		public String EmailAdres;
		public String vaziat;
		public long dateSabtName;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			Name = "";
			famil = "";
			CodeMeli = "";
			Pedar = "";
			Mobile = "";
			State = "";
			City = "";
			Adres = "";
			EmailAdres = "";
			vaziat = "";
			dateSabtName = 0L;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _drivergps{
		public boolean IsInitialized;
		public String id;
		public String Name;
		public String khodro;
		public String lat;
		public String Lng;
		public String moaref;
		public String Tag1;
		public String vaziat;
		public String Emtiaz;
		public String TedadEmtiaz;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			Name = "";
			khodro = "";
			lat = "";
			Lng = "";
			moaref = "";
			Tag1 = "";
			vaziat = "";
			Emtiaz = "";
			TedadEmtiaz = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _payamcontact{
		public boolean IsInitialized;
		public String id;
		public String String1;
		public String Tag1;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			String1 = "";
			Tag1 = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _payamhome{
		public boolean IsInitialized;
		public String id;
		public String String1;
		public String String2;
		public String Tag1;
		public String Tedad;
		public boolean user_read;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			String1 = "";
			String2 = "";
			Tag1 = "";
			Tedad = "";
			user_read = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * _savenewpm fills the shared instance from a message string, stores time without fractional
	 * seconds and sets user_read to false, meaning unread.
	 */
	public static class _payamheader{
		public boolean IsInitialized;
		public String id;
		public String id_e;
		public String type_e;
		public String text;
		public String time;
		public String date;
		public String name_e;
		public boolean user_read;
		public void Initialize() {
			IsInitialized = true;
			id = "";
			id_e = "";
			type_e = "";
			text = "";
			time = "";
			date = "";
			name_e = "";
			user_read = false;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
