/*
 * Keeps a stored service request in step with a remote server from an Android background service.
 * The Android callbacks build one shared BA runtime per process and pass create, start and destroy
 * to the static handlers below as named events. service_start reads the request record in
 * TaxiServices.afr, sets the shared flag1 and flagdriver state and turns on TimerServerConnect.
 * Each tick of that timer builds a position query and sends it through sendurl. Replies come back
 * in jobdone, which picks a branch by job name and by keywords in the text, then rewrites the
 * stored record through accept_servic, del_servic or end_servic. Timer1 and TimerBarrasiDarkhast
 * are created in service_create but left disabled there, and most shared state sits in the
 * code_module and aac_gps instances reached through mostCurrent.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;

public class aac_control extends Service {
	/**
	 * Turns any broadcast into a service start. The received intent travels as the
	 * b4a_internal_intent extra so that handleStart can unwrap it and hand the original intent to
	 * service_start.
	 */
	public static class aac_control_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, aac_control.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			// startService creates the service when it is not running and otherwise only delivers
			// a new onStartCommand to the running instance.
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. Every static handler reaches code_module, aac_gps
     * and dateutils through this field, so a handler that runs while it is null ends in a
     * NullPointerException.
     */
    static aac_control mostCurrent;
	/**
	 * Static, so it outlives a single service instance. The null check in onCreate builds it only
	 * once per process, and later instances reuse it together with its handler table.
	 */
	public static BA processBA;
    private ServiceHelper _service;
	/**
	 * Passed to httpjob._initialize as the target module, so completion events of jobs started
	 * here are raised on this service.
	 */
	public static Class<?> getObject() {
		return aac_control.class;
	}
	
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, calls
        // main.initializeProcessGlobals by reflection and loads the handler table. Later creations
        // skip all three and only attach the new instance.
        if (processBA == null) {
			processBA = new BA(this, null, null, "www.hotl.ir.AAC_Hotel_All", "www.hotl.ir.AAC_Hotel_All.aac_control");
			if (BA.isShellModeRuntimeCheck(processBA)) {processBA.raiseEvent2(null, true, "SHELL", false);}
			try {
                // Any reflection failure is rethrown unchecked, so service creation stops instead
                // of going on with globals that were never set.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs from the methods of this class. handleStart looks up
			// service_start in that table, so it must be loaded before any start is handled.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        // Points the shared runtime at the current instance. This happens on every creation, even
        // when processBA already existed.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "www.hotl.ir.AAC_Hotel_All.aac_control", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // The service_create event is raised here only when the starter helper allows it at
        // creation time. Otherwise onStartCommand raises it later from the deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (aac_control) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
        
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy callback forwards with zero flags and start id, so both entry points take the
		// same path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the starter helper does not run the first runnable itself, the queued one raises
    	// service_create, then handleStart, then clears the wait. In this path the create handler
    	// always runs before the start handler.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			
			@Override
			public void run() {
		        handleStart(intent);
			}
		}))
        
		    ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (aac_control) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, Android does not recreate the service unless
		// a new start intent is delivered.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Does nothing when no service_start handler is loaded. For a handler that takes a parameter,
     * the wrapper holds the intent carried in the receiver's extra when there is one, otherwise
     * the delivered intent. A null intent leaves the wrapper empty.
     */
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (aac_control) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    /**
     * service_destroy is raised before processBA.service and mostCurrent are cleared, so the
     * destroy handler can still reach instance fields through mostCurrent.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (aac_control) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so clients can only start the service.
		return null;
	}
public Common __c = null;
/**
 * Status text of the last internet check. sendurl copies it into code_module._internetstatus
 * before it tests the connection.
 */
public static String  _resultcheck = "";
public httputils2service _httputils2service = null;
/**
 * Fires every 5000 ms once service_create initializes it. It starts disabled, and its tick handler
 * is timer1_tick.
 */
public static Timer  _timer1 = null;
/**
 * Initialized in service_start with a period of driverinterval seconds, or 10000 ms when
 * driverinterval is zero or negative. It is turned off again by del_servic and end_servic.
 */
public static Timer  _timerserverconnect = null;
/**
 * Full URL of the latest GET request started by sendurl, made of code_module._url_str followed by
 * the query.
 */
public static String  _aac_var = "";
public static LocationWrapper  _location1 = null;
/**
 * Coordinates saved at the end of each GPS check. The next check compares against them to find a
 * stalled position.
 */
public static double  _lastlong = 0;
public static double  _lastlat = 0;
/**
 * Counts checks in a row where latitude or longitude did not change. It goes back to 0 once both
 * change.
 */
public static int  _gps_disconnect_counter = 0;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public code_module _code_module = null;
public autoupdateapk _autoupdateapk = null;
public aac_gps _aac_gps = null;
/**
 * Initialized in service_create from strings.db in the assets folder, before jobdone and the
 * request check use it.
 */
public static localizator _loc = null;
public autoupdate _autoupdate = null;
public imagedownloader _imagedownloader = null;
/**
 * Set up in service_create with a 3000 ms period and left disabled. Each tick starts a new
 * ResumableSub_TimerBarrasiDarkhast_Tick.
 */
public static Timer  _timerbarrasidarkhast = null;
/**
 * Marks the stored request as accepted by the driver. Record 0 of TaxiServices.afr gets status
 * okranandeh and a fixed description when the file exists, and _input is never read. Only while
 * code_module._user_ready is False, flag1 becomes VaziatServic and flagdriver becomes okranandeh.
 * If no layout name is recorded, a notification with badge number 11 is posted as well.
 */
public static String  _accept_servic(String _input) throws Exception{
RandomAccessFile _masterrec = null;
_masterrec = new RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path,"TaxiServices.afr") && ("TaxiServices.afr").equals("") == false) { 
// The third argument False opens the file writable, because record 0 is replaced in place below.
_masterrec.Initialize(mostCurrent._code_module._app_path,"TaxiServices.afr",anywheresoftware.b4a.keywords.Common.False);
// Reads the object stored at offset 0 and casts it to code_module._r_ezam. The file must begin
// with a record of that type, or the cast throws.
mostCurrent._code_module._recordezam = (code_module._r_ezam)(_masterrec.ReadObject((long) (0)));
mostCurrent._code_module._recordezam.vaziat = "okranandeh";
mostCurrent._code_module._recordezam.Tozihat = "\u062a\u0627\u064a\u064a\u062f \u0631\u0627\u0646\u0646\u062f\u0647";
// WriteObject with compression on, at position 0, overwrites the record from the start of the
// file, so the file keeps a single current request.
_masterrec.WriteObject((Object)(mostCurrent._code_module._recordezam),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_masterrec.Close();
 };
if (mostCurrent._code_module._user_ready==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._code_module._flag1 = "VaziatServic";
mostCurrent._code_module._flagdriver = "okranandeh";
if ((mostCurrent._code_module._layoutname).equals("")) { 
mostCurrent._code_module._snotif.Initialize();
mostCurrent._code_module._snotif.setIcon("icon");
if (mostCurrent._code_module._user_ready==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._code_module._snotif.SetInfo(processBA,"AAC TAXI","\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0633\u0631\u0648\u064a\u0633 \u062a\u0648\u0633\u0637 \u0631\u0627\u0646\u0646\u062f\u0647 \u062a\u0627\u064a\u064a\u062f \u0634\u062f\u0647 \u0627\u0633\u062a",main.getObject());
 };
mostCurrent._code_module._snotif.setSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setLight(anywheresoftware.b4a.keywords.Common.True);
// Notification id 1 is used by every notification in this service, so each new one replaces the
// last one instead of stacking.
mostCurrent._code_module._snotif.Notify((int) (1));
if (mostCurrent._code_module._snotif.IsInitialized()) { 
mostCurrent._code_module._snotif.setNumber((int) (11));
 };
 };
 };
return "";
}
/**
 * Marks the stored request as deleted: status AACDel, with the given text as description. It then
 * puts flag1 and flagdriver back to wait, stops the server reports and always posts a
 * notification. Unlike accept_servic, this runs with no user_ready or layout condition.
 */
public static String  _del_servic(String _input,String _tozihat) throws Exception{
RandomAccessFile _masterrec = null;
_masterrec = new RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path,"TaxiServices.afr") && ("TaxiServices.afr").equals("") == false) { 
_masterrec.Initialize(mostCurrent._code_module._app_path,"TaxiServices.afr",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code_module._recordezam = (code_module._r_ezam)(_masterrec.ReadObject((long) (0)));
mostCurrent._code_module._recordezam.vaziat = "AACDel";
mostCurrent._code_module._recordezam.Tozihat = _tozihat;
_masterrec.WriteObject((Object)(mostCurrent._code_module._recordezam),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_masterrec.Close();
 };
mostCurrent._code_module._flag1 = "wait";
mostCurrent._code_module._flagdriver = "wait";
// Turning this timer off ends the periodic position reports. service_start turns it on again only
// for the stored statuses it recognises.
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code_module._snotif.Initialize();
mostCurrent._code_module._snotif.setIcon("icon");
mostCurrent._code_module._snotif.setSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setLight(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.Notify((int) (1));
if (mostCurrent._code_module._snotif.IsInitialized()) { 
// The badge grows by 11 on each call and is not set to a fixed value. For example, 11 after one
// deletion becomes 22 after the next.
mostCurrent._code_module._snotif.setNumber(mostCurrent._code_module._snotif.getNumber()+(int) (11));
 };
return "";
}
/**
 * Closes the stored request. It parses the fare out of the reply, saves status endservic with the
 * end time in TaxiServices.afr, appends that record to TaxiServicesList.afr as history, puts the
 * flags back to wait and stops the server reports.
 */
public static String  _end_servic(String _input) throws Exception{
RandomAccessFile _masterrec = null;
RandomAccessFile _h = null;
long _rialmablagh = 0L;
String _mablagh = "";
_masterrec = new RandomAccessFile();
_h = new RandomAccessFile();
// The rial amount is the text after the two characters "(\" up to the next "#e". Example:
// "...(\12500.7#e..." gives 12500.7, and the long cast truncates it to 12500. A reply without
// these markers gives wrong bounds, and substring or parseDouble may throw to the caller.
_rialmablagh = (long) (Double.parseDouble(_input.substring((int) (_input.indexOf("(\\")+2),_input.indexOf("#e",_input.indexOf("(\\")))));
// Mablagh is the text between the first "@" and the first "/)". Example: "...@45000/)" gives
// "45000".
_mablagh = _input.substring((int) (_input.indexOf("@")+1),_input.indexOf("/)"));
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path,"TaxiServices.afr") && ("TaxiServices.afr").equals("") == false) { 
_masterrec.Initialize(mostCurrent._code_module._app_path,"TaxiServices.afr",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code_module._recordezam = (code_module._r_ezam)(_masterrec.ReadObject((long) (0)));
mostCurrent._code_module._recordezam.vaziat = "endservic";
mostCurrent._code_module._recordezam.Mablagh = _mablagh;
// Tozihat here holds the truncated rial amount as text, not a description.
mostCurrent._code_module._recordezam.Tozihat = BA.NumberToString(_rialmablagh);
mostCurrent._code_module._recordezam.dateEnd = DateTime.getNow();
mostCurrent._code_module._servicstatus = "endservic";
_masterrec.WriteObject((Object)(mostCurrent._code_module._recordezam),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_masterrec.Close();
 };
if (("TaxiServicesList.afr").equals("") == false) { 
_h.Initialize(mostCurrent._code_module._app_path,"TaxiServicesList.afr",anywheresoftware.b4a.keywords.Common.False);
// Written at position getSize, so each finished request is appended after the earlier ones. If
// TaxiServices.afr was absent, the record appended is whatever code_module._recordezam already
// held in memory.
_h.WriteObject((Object)(mostCurrent._code_module._recordezam),anywheresoftware.b4a.keywords.Common.True,_h.getSize());
_h.Close();
 };
mostCurrent._code_module._flag1 = "wait";
mostCurrent._code_module._flagdriver = "wait";
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles every finished httpjob started with this service as target. A successful reply is
 * unescaped, the connection is marked up, and the job name selects a branch: three named jobs save
 * the reply to their own encrypted files, and any other name is read as a server status reply. A
 * failed job adds 2 to the disconnect counter of a job named Server1, Server2 or Server3 and
 * clears serverselected and chk_serverv. The job is released in every case.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _newurl = "";
RandomAccessFile _masterrec = null;
String _input = "";
String _cancelservice = "";
String _vaziatservic = "";
if (_job._success) { 
_input = _job._getstring();
// Only &lt; and &gt; are decoded. Other entities such as &amp; stay in the text.
_input = _input.replace("&lt;","<");
_input = _input.replace("&gt;",">");
mostCurrent._code_module._internet_connected(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._nesbatnobat = "";
// Maps the job name to 0, 1 or 2 in the order listed, and to -1 (the default branch) for any other
// name, including the Server names and code_module._jobname used by sendurl.
switch (BA.switchObjectToInt(_job._jobname,"Daryaft_AnavinEmtiaz","GereftanAddressMoshtarak","khadamattaxi")) {
case 0: {
// The reply is saved only when it contains <ID>, so an empty or error reply keeps the previously
// stored file.
if (_input.contains("<ID>")) { 
_masterrec = new RandomAccessFile();
_masterrec.Initialize(mostCurrent._code_module._app_path,"AnavinEmtiaz.afr",anywheresoftware.b4a.keywords.Common.False);
// A freshly opened file has CurrentPosition 0, so each save overwrites from the start instead of
// appending.
_masterrec.WriteEncryptedObject(_input,"ENCRYPTION_PASSWORD",_masterrec.CurrentPosition);
_masterrec.Close();
 };
 } 
       break;
case 1: {
// Replies of 10 characters or fewer are taken as empty and not saved.
if (_input.length()>10) { 
_masterrec = new RandomAccessFile();
_masterrec.Initialize(mostCurrent._code_module._app_path,"FAddress.afr",anywheresoftware.b4a.keywords.Common.False);
_masterrec.WriteEncryptedObject(_input,"ENCRYPTION_PASSWORD",_masterrec.CurrentPosition);
_masterrec.Close();
 };
 } 
       break;
case 2: {
// Here the length is measured on the raw job string, before the &lt; and &gt; replacement, while
// the unescaped text is what gets stored.
if (_job._getstring().length()>10) { 
_masterrec = new RandomAccessFile();
_masterrec.Initialize(mostCurrent._code_module._app_path,"khadamattaxi.afr",anywheresoftware.b4a.keywords.Common.False);
_masterrec.WriteEncryptedObject(_input,"ENCRYPTION_PASSWORD",_masterrec.CurrentPosition);
_masterrec.Close();
 };
 } 
       break;
default: {
// Only replies containing TimeServer count as a server answer. Any other reply goes to the else
// branch below and is counted as a failure, the same as a failed download.
if (_input.contains("TimeServer")) { 
// Any valid reply clears the shared counter that timerserverconnect_tick raises before each
// report, so the counter measures reports that have had no answer yet.
mostCurrent._code_module._server_disconnect_counter = (int) (0);
mostCurrent._code_module._serverselected = anywheresoftware.b4a.keywords.Common.True;
if ((_job._jobname).equals("Server1")) { 
mostCurrent._code_module._server1_disconnect = (int) (0);};
if ((_job._jobname).equals("Server2")) { 
mostCurrent._code_module._server2_disconnect = (int) (0);};
if ((_job._jobname).equals("Server3")) { 
mostCurrent._code_module._server3_disconnect = (int) (0);};
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.True;
_newurl = mostCurrent._code_module._zamanshoroservic;
if (_input.contains("TimeServer")) { 
// The server time is the text after the 10-character TimeServer marker up to DateServer. Example:
// "...TimeServer12:30:05DateServerX" gives "12:30:05". A reply without DateServer makes the end
// index -1 and substring throws.
mostCurrent._code_module._timeserver = _input.substring((int) (_input.indexOf("TimeServer")+10),_input.indexOf("DateServer"));};
mostCurrent._code_module._zamanshoroservic = _newurl;
if (_input.contains("DateServer")) { 
// The server date is everything after DateServer to the end of the reply, with no end marker.
mostCurrent._code_module._dateserver = _input.substring((int) (_input.indexOf("DateServer")+10));};
// Cuts the reply at TimeServer, so the keyword tests below see only the message part and never
// match text inside the time or date.
_input = _input.substring((int) (0),_input.indexOf("TimeServer"));
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.True;
if (_input.contains("PAYAM(/id")) { 
// Passes the text after "PAYAM(/" up to the next "/)", with "/)" added back, to savenewpm.
mostCurrent._code_module._savenewpm(processBA,_input.substring((int) (_input.indexOf("PAYAM(/")+7),_input.indexOf("/)",_input.indexOf("PAYAM(/")))+"/)");
 };
// The tests are ordered. newservicErr is checked first, and only replies without "ok newservice(\"
// go further. Inside the Vaziatservic branch, cancel0, cancel1 and cancel2 are tried before the
// plain "cancel", and "cancel" before okranandeh and end. For example, a reply holding both
// "cancel" and "end" is handled as a cancellation.
if (_input.contains("newservicErr")) { 
mostCurrent._code_module._newservicdata = _input;
 }else if(_input.contains("ok newservice(\\") == false) { 
if (_input.contains("cancelservice")) { 
mostCurrent._code_module._filenamegps_servic = "";
mostCurrent._code_module._playringer(processBA,(int) (2));
mostCurrent._code_module._newservicdata = "cancelservice";
// The message starts 14 characters after the start of cancelservice, which is the 13-character
// keyword plus one separator, and runs up to the first "error".
_cancelservice = _input.substring((int) (_input.indexOf("cancelservice")+14),_input.indexOf("error"));
mostCurrent._code_module._playringer(processBA,(int) (2));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cancelservice),anywheresoftware.b4a.keywords.Common.True);
 }else if(_input.contains("Vaziatservic")) { 
_vaziatservic = "";
if (_input.contains("waitranand")) { 
mostCurrent._code_module._flagdriver = "wait";
_vaziatservic = _loc._localize("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u064a\u064a\u062f \u0631\u0627\u0646\u0646\u062f\u0647 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0634\u06a9\u064a\u0628\u0627 \u0628\u0627\u0634\u064a\u062f");
 }else if(_input.contains("cancel0")) { 
mostCurrent._code_module._flagdriver = "cancel1";
_loc._localize("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0645\u0648\u0631\u062f \u062a\u0627\u064a\u064a\u062f \u0631\u0627\u0646\u0646\u062f\u0647 \u0646\u0645\u064a \u0628\u0627\u0634\u062f");
_vaziatservic = _loc._localize("\u06a9\u0627\u0631\u0628\u0631 \u0645\u062d\u062a\u0631\u0645 \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0633\u0631\u0648\u06cc\u0633 \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u0631\u0627\u0646\u0646\u062f\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u060c \u0644\u0637\u0641\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u06cc\u06af\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f.");
_del_servic(_input,_vaziatservic);
 }else if(_input.contains("cancel1")) { 
mostCurrent._code_module._flagdriver = "cancel0";
_vaziatservic = _loc._localize("\u06a9\u0627\u0631\u0628\u0631 \u0645\u062d\u062a\u0631\u0645 \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0633\u0631\u0648\u06cc\u0633 \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u0631\u0627\u0646\u0646\u062f\u0647 \u0648 \u0627\u062d\u062a\u0645\u0627\u0644\u0627 \u0646\u0638\u0631 \u0634\u0645\u0627 \u06a9\u0646\u0633\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u06cc\u06af\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f.");
_del_servic(_input,_vaziatservic);
 }else if(_input.contains("cancel2")) { 
mostCurrent._code_module._flagdriver = "cancel2";
_vaziatservic = _loc._localize("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0633\u0631\u0648\u064a\u0633 \u0628\u0627 \u0646\u0638\u0631 \u0634\u0645\u0627 \u06a9\u0646\u0633\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a.");
_del_servic(_input,_vaziatservic);
 }else if(_input.contains("cancel")) { 
mostCurrent._code_module._flagdriver = "cancel";
_vaziatservic = _loc._localize("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0627\u0632 \u0633\u0627\u0645\u0627\u0646\u0647 \u062d\u0630\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a.");
_del_servic(_input,_vaziatservic);
 }else if(_input.contains("okranandeh")) { 
mostCurrent._code_module._flagdriver = "okranandeh";
_vaziatservic = _loc._localize("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u0631\u0627\u0646\u0646\u062f\u0647 \u062a\u0627\u064a\u064a\u062f \u0634\u062f\u0647 \u0627\u0633\u062a \u0648 \u062a\u0627 \u062f\u0642\u0627\u064a\u0642\u064a \u062f\u064a\u06af\u0631 \u0628\u0647 \u0622\u062f\u0631\u0633 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u064a \u0627\u0639\u0632\u0627\u0645 \u0645\u064a \u0634\u0648\u062f.");
// accept_servic is called after flagdriver is set. It may overwrite flag1 as well, but only while
// user_ready is False.
_accept_servic(_input);
 }else if(_input.contains("end")) { 
mostCurrent._code_module._flagdriver = "end";
mostCurrent._code_module._flag1 = "wait";
_vaziatservic = _loc._localize("\u0633\u0631\u0648\u064a\u0633 \u0634\u0645\u0627 \u0628\u0647 \u067e\u0627\u064a\u0627\u0646 \u0631\u0633\u064a\u062f\u0647 \u0627\u0633\u062a. \u0627\u0632 \u0634\u0645\u0627 \u0642\u062f\u0631\u062f\u0627\u0646\u064a\u0645.");
// flag1 is set to wait first, and end_servic then sets both flags to wait again and stops the
// server timer.
_end_servic(_input);
}else if(_input.contains("cidin")) { 
mostCurrent._code_module._flagdriver = "cidin";
_vaziatservic = _loc._localize("\u0634\u0645\u0627 \u0647\u0645 \u0627\u06a9\u0646\u0648\u0646 \u0627\u0632 \u0633\u0631\u0648\u064a\u0633 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u064a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u064a \u06a9\u0646\u064a\u062f. \u0645\u062a\u0634\u06a9\u0631\u064a\u0645.");
 }else if(_input.contains("ezam_web_shod")) { 
mostCurrent._code_module._flagdriver = "cidin";
_vaziatservic = _loc._localize("\u0631\u0627\u0646\u0646\u062f\u0647 \u0628\u0647 \u0645\u062d\u0644 \u0634\u0645\u0627 \u0627\u0639\u0632\u0627\u0645 \u0634\u062f!");
 };
// Takes the localized message of the keyword that matched. When no keyword matched it is the empty
// string, which clears the previous status.
mostCurrent._code_module._servicstatus = _vaziatservic;
 }else if(_input.contains("Vaziatfactor") == false && _input.contains("error wait")) { 
mostCurrent._code_module._playringer(processBA,(int) (1));
mostCurrent._code_module._newservicdata = "";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_input.substring((int) (0),_input.indexOf("error"))),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
// Same penalty as a failed download. Example: three answers from Server2 without TimeServer raise
// server2_disconnect from 0 to 6.
if ((_job._jobname).equals("Server1")) { 
mostCurrent._code_module._server1_disconnect = mostCurrent._code_module._server1_disconnect+2;};
if ((_job._jobname).equals("Server2")) { 
mostCurrent._code_module._server2_disconnect = mostCurrent._code_module._server2_disconnect+2;};
if ((_job._jobname).equals("Server3")) { 
mostCurrent._code_module._server3_disconnect = mostCurrent._code_module._server3_disconnect+2;};
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._code_module._serverselected = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       break;
}
;
 }else {
if ((_job._jobname).equals("Server1")) { 
mostCurrent._code_module._server1_disconnect = mostCurrent._code_module._server1_disconnect+2;};
if ((_job._jobname).equals("Server2")) { 
mostCurrent._code_module._server2_disconnect = mostCurrent._code_module._server2_disconnect+2;};
if ((_job._jobname).equals("Server3")) { 
mostCurrent._code_module._server3_disconnect = mostCurrent._code_module._server3_disconnect+2;};
mostCurrent._code_module._serverselected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.False;
 };
// Releasing the job after every branch frees its resources. The reply string is no longer read
// after this point.
_job._release();
return "";
}
/**
 * Resets the static fields to fresh objects. The timers created here do not fire until they are
 * given a name and interval by Initialize in service_create or service_start.
 */
public static String  _process_globals() throws Exception{
_resultcheck = "";
_timer1 = new Timer();
_timerserverconnect = new Timer();
_aac_var = "";
_location1 = new LocationWrapper();
_lastlong = 0;
_lastlat = 0;
_gps_disconnect_counter = 0;
_loc = new localizator();
_timerbarrasidarkhast = new Timer();
return "";
}
/**
 * Runs an internet check through code_module. Only when the result is connected does it start an
 * asynchronous GET to url_str followed by the given query, named code_module._jobname, so the
 * reply reaches jobdone and takes its default branch unless that name is one of the three named
 * jobs. Any exception is recorded and shown as a fixed toast. The method returns before any reply
 * arrives.
 */
public static String  _sendurl(String _urlstr) throws Exception{
httpjob _j = null;
try { _resultcheck = "Ask Internet Checking ... ";
mostCurrent._code_module._internetstatus = _resultcheck;
mostCurrent._code_module._test_internet_connection(processBA);
if (mostCurrent._code_module._internetconnected==anywheresoftware.b4a.keywords.Common.True) { 
_aac_var = mostCurrent._code_module._url_str+_urlstr;
_j = new httpjob();
// The job is named from code_module._jobname. jobdone uses that name to choose the server counter
// it updates, so Server1, Server2 or Server3 there tracks the matching server.
_j._initialize(processBA,mostCurrent._code_module._jobname,aac_control.getObject());
_j._download(_aac_var);
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._code_module._namecarbar);
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0627\u064a\u0646\u062a\u0631\u0646\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs once per service creation. It loads the localizer, initializes both timers as disabled and
 * then runs the same GPS, elapsed-time and track-saving steps as timer1_tick, with two
 * differences: a counter over 10 warns with a ring and toast, and the server warning threshold is
 * 10 instead of 3.
 */
public static String  _service_create() throws Exception{
String _msg = "";
RandomAccessFile _h = null;
String _fname = "";
String _aa = "";
String[] _str1 = null;
String[] _str2 = null;
long _starttime = 0L;
long _nowtime = 0L;
dateutils._period _duration = null;
_loc._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
_timer1.Initialize(processBA,"Timer1",(long) (5000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerbarrasidarkhast.Initialize(processBA,"TimerBarrasiDarkhast",(long) (3000));
_timerbarrasidarkhast.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try { _msg = "ERROR TIMER AAC_CONTROL";
anywheresoftware.b4a.keywords.Common.Log("Timer");
// An empty app_path means code_module has not been set up in this process yet, so the default
// server, _mp and the app directory are set up before any file path is used.
if ((mostCurrent._code_module._app_path).equals("")) { 
anywheresoftware.b4a.keywords.Common.Log("inittialize needed");
mostCurrent._code_module._getdefaultserver(processBA);
mostCurrent._code_module._mp.Initialize();
mostCurrent._code_module._set_aac_dir(processBA);
anywheresoftware.b4a.keywords.Common.Log("inittialize finished");
 };
// With the GPS check off, the coordinates are forced to "0" so that the parseDouble calls below
// still get a number.
if (mostCurrent._code_module._chk_gpsv==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._aac_gps._latitudegps = "0";
mostCurrent._aac_gps._longitudegps = "0";
 };
if ((mostCurrent._aac_gps._latitudegps).equals("") == false && (mostCurrent._aac_gps._latitudegps).equals("0") == false) { 
_gps_disconnect_counter = (int) (0);
 }else if(_gps_disconnect_counter>10) { 
mostCurrent._code_module._playringer(processBA,(int) (2));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 GPS \u0642\u0637\u0639 \u0627\u0633\u062a"+BA.NumberToString(_gps_disconnect_counter)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._aac_gps._location_gps = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gps_disconnect_counter = (int) (0);
 };
// A position that has not changed since the last check (a stuck or "0" position) grows the
// disconnect counter.
if (_lastlat!=Double.parseDouble(mostCurrent._aac_gps._latitudegps) && _lastlong!=Double.parseDouble(mostCurrent._aac_gps._longitudegps)) { 
_gps_disconnect_counter = (int) (0);
 }else {
_gps_disconnect_counter = (int) (_gps_disconnect_counter+1);
 };
// In this handler the server warning needs more than 10 unanswered reports. timer1_tick already
// clears chk_serverv at more than 3.
if (mostCurrent._code_module._server_disconnect_counter>10) { 
mostCurrent._code_module._playringer(processBA,(int) (2));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0627\u0633\u062a"+BA.NumberToString(mostCurrent._code_module._server_disconnect_counter)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.False;
 };
// Non-numeric coordinate text makes parseDouble throw. The catch below then only logs the generic
// message, because _msg still holds it.
_lastlat = Double.parseDouble(mostCurrent._aac_gps._latitudegps);
_lastlong = Double.parseDouble(mostCurrent._aac_gps._longitudegps);
// The elapsed service time runs from the start date plus zamanshoroservic to the server date and
// time. Example: a start at 08:00:00 and a server time of 09:05:30 on the same day give "1:5:30",
// with the fields not zero-padded.
if ((mostCurrent._code_module._servicestartdate).equals("") == false) { 
_str1 = new String[(int) (0)];
Arrays.fill(_str1,"");
_aa = "";
_aa = mostCurrent._code_module._servicestartdate.trim()+" "+mostCurrent._code_module._zamanshoroservic.trim();
// Splitting on one space needs exactly "date time". A missing time leaves only index 0, and the
// index 1 read throws into the catch.
_str1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
// DateTime formats are global. timerserverconnect_tick switches them to yyyy/MM/dd and HH:mm, so
// each parse here sets its own formats just before it runs.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_starttime = DateTime.DateTimeParse(_str1[(int) (0)],_str1[(int) (1)]);
_str2 = new String[(int) (0)];
Arrays.fill(_str2,"");
_aa = mostCurrent._code_module._dateserver.replace("/","-").trim()+" "+mostCurrent._code_module._timeserver.trim();
_str2 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
_nowtime = DateTime.DateTimeParse(_str2[(int) (0)],_str2[(int) (1)]);
_duration = mostCurrent._dateutils._periodbetweenindays(processBA,_starttime,_nowtime);
mostCurrent._code_module._servicezaman = BA.NumberToString(_duration.Hours)+":"+BA.NumberToString(_duration.Minutes)+":"+BA.NumberToString(_duration.Seconds);
 };
// With intervalsavefile at 0 or more, the increment makes the >0 test pass, so while flag1 is
// cidin a point is written on every run and the counter goes back to 0.
mostCurrent._aac_gps._intervalsavefile = (int) (mostCurrent._aac_gps._intervalsavefile+1);
if ((mostCurrent._code_module._flag1).equals("cidin")) { 
if (mostCurrent._aac_gps._intervalsavefile>0) { 
mostCurrent._aac_gps._intervalsavefile = (int) (0);
_h = new RandomAccessFile();
_fname = mostCurrent._code_module._filenamegps_servic;
// From here on _msg holds the storage message, so a failure while writing the track file shows a
// toast, while earlier failures are only logged.
_msg = "\u062f\u0633\u062a\u0631\u0633\u064a \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u063a\u064a\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a";
// The current speed text is cleared when it is empty, equal to "0" or contains " 0 ". Any other
// value is kept. Examples: " 0 " becomes "" and "42" stays "42".
if ((mostCurrent._code_module._sorat).equals("") == false) { 
if ((mostCurrent._code_module._sorat.trim()).equals(BA.NumberToString(0)) == false) { 
if (mostCurrent._code_module._sorat.contains(" 0 ")) { 
mostCurrent._code_module._sorat = "";}}else {
mostCurrent._code_module._sorat = "";}}
else {
mostCurrent._code_module._sorat = "";};
if (mostCurrent._aac_gps._gpsrecord.Speed== null) { 
mostCurrent._aac_gps._gpsrecord.Speed = " 0 ";};
// An empty or zero speed in the previous record and an empty current speed together mean the
// vehicle is standing still. The seconds of the period from the previous record's time to the
// start time (Hours*3600+Minutes*60+Seconds) are added to durationtavaghof. Example: 0 h 2 min 10
// s adds 130.
if ((mostCurrent._aac_gps._gpsrecord.Speed).equals("") || (mostCurrent._aac_gps._gpsrecord.Speed.trim()).equals(BA.NumberToString(0)) || mostCurrent._aac_gps._gpsrecord.Speed.contains(" 0 ")) { 
if ((mostCurrent._code_module._sorat).equals("")) { 
if ((mostCurrent._code_module._servicestartdate).equals("")) { 
// The server date, with "/" changed to "-", is used as the start date when none was recorded,
// which also turns on the elapsed-time step on later runs.
mostCurrent._code_module._servicestartdate = mostCurrent._code_module._dateserver.replace("/","-");};
_aa = mostCurrent._code_module._servicestartdate.trim()+" "+mostCurrent._code_module._timeserver.trim();
_aa = _aa.replace("  "," ");
_str1 = new String[(int) (0)];
Arrays.fill(_str1,"");
_str1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_starttime = DateTime.DateTimeParse(_str1[(int) (0)],_str1[(int) (1)]);
_aa = mostCurrent._aac_gps._gpsrecord.Time.trim().replace("  "," ");
_str2 = new String[(int) (0)];
Arrays.fill(_str2,"");
_str2 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
_nowtime = DateTime.DateTimeParse(_str2[(int) (0)],_str2[(int) (1)]);
_duration = mostCurrent._dateutils._periodbetweenindays(processBA,_nowtime,_starttime);
mostCurrent._code_module._durationtavaghof = mostCurrent._code_module._durationtavaghof+(_duration.Hours*3600+_duration.Minutes*60+_duration.Seconds);
 };
 };
mostCurrent._aac_gps._gpsrecord.Distance = mostCurrent._code_module._servicemasafat;
mostCurrent._aac_gps._gpsrecord.Latitude = mostCurrent._aac_gps._loc1.getLatitude();
mostCurrent._aac_gps._gpsrecord.Longitude = mostCurrent._aac_gps._loc1.getLongitude();
mostCurrent._aac_gps._gpsrecord.Speed = mostCurrent._code_module._sorat;
// The record time has the yyyy-MM-dd form with the server time after it. The stopped-time step
// above reads it back on the next run by splitting on the space.
mostCurrent._aac_gps._gpsrecord.Time = mostCurrent._code_module._dateserver.replace("/","-").trim()+" "+mostCurrent._code_module._timeserver;
_h.Initialize(mostCurrent._code_module._app_path,_fname,anywheresoftware.b4a.keywords.Common.False);
// Appended at getSize, so the track file grows by one record per saved point and keeps its order.
_h.WriteObject((Object)(mostCurrent._aac_gps._gpsrecord),anywheresoftware.b4a.keywords.Common.True,_h.getSize());
_h.Close();
 };
 };
 } 
       catch (Exception e127) {
			processBA.setLastException(e127);
// Every failure is logged with the current _msg. Only the storage message also shows a toast to
// the user.
anywheresoftware.b4a.keywords.Common.Log(_msg);
if ((_msg).equals("\u062f\u0633\u062a\u0631\u0633\u064a \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u063a\u064a\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * When the destroy event arrives, the service is stopped and any scheduled start of it is
 * cancelled.
 */
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,"");
return "";
}
/**
 * Sets up the server timer, puts the flags back to wait and leaves the timer off. If
 * TaxiServices.afr exists, its record 0 picks the state: new gives flag1 wait, AACOk and
 * okranandeh give VaziatServic, and AACDel gives an empty flag1. All four turn the timer on. Any
 * other stored status is copied into flag1 and the timer stays off.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
RandomAccessFile _masterrec = null;
if (mostCurrent._code_module._driverinterval>0) { 
// Example: a driverinterval of 15 gives a 15000 ms period, and 0 falls back to 10000 ms.
_timerserverconnect.Initialize(processBA,"TimerServerConnect",(long) (mostCurrent._code_module._driverinterval*1000));
 }else {
_timerserverconnect.Initialize(processBA,"TimerServerConnect",(long) (10000));
 };
mostCurrent._code_module._flagdriver = "wait";
mostCurrent._code_module._flag1 = "wait";
mostCurrent._code_module._flag2 = "";
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_masterrec = new RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path,"TaxiServices.afr") && ("TaxiServices.afr").equals("") == false) { 
// Opened read-only (True), because this handler only reads the record.
_masterrec.Initialize(mostCurrent._code_module._app_path,"TaxiServices.afr",anywheresoftware.b4a.keywords.Common.True);
if (_masterrec.getSize()>0) { 
// An empty file leaves code_module._recordezam as it already was in memory. Its status is then
// used for the branch choice below.
mostCurrent._code_module._recordezam = (code_module._r_ezam)(_masterrec.ReadObject((long) (0)));};
mostCurrent._code_module._flag1 = mostCurrent._code_module._recordezam.vaziat;
if ((mostCurrent._code_module._recordezam.vaziat).equals("new")) { 
mostCurrent._code_module._flag1 = "newservice";
// flag1 ends as wait. Since flagdriver is also wait, timerserverconnect_tick sends position
// reports on every tick.
mostCurrent._code_module._flag1 = "wait";
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._code_module._recordezam.vaziat).equals("AACOk")) { 
mostCurrent._code_module._flag1 = "VaziatServic";
mostCurrent._code_module._servicstatus = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u062b\u0628\u062a \u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u062a\u0627\u064a\u064a\u062f \u0631\u0627\u0646\u0646\u062f\u0647 \u0628\u0627\u0634\u064a\u062f. \u0627\u0632 \u0634\u06a9\u064a\u0628\u0627\u064a\u064a \u0634\u0645\u0627 \u0642\u062f\u0631\u062f\u0627\u0646\u064a\u0645";
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._code_module._recordezam.vaziat).equals("okranandeh")) { 
mostCurrent._code_module._flag1 = "VaziatServic";
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._code_module._recordezam.vaziat).equals("AACDel")) { 
// The timer is on but flag1 is empty, so the position block of timerserverconnect_tick is skipped.
// Only the flag1_ghaza block can still send a report.
mostCurrent._code_module._flag1 = "";
_timerserverconnect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_masterrec.Close();
 };
return "";
}
/**
 * Runs every 5000 ms once enabled. It repeats the GPS staleness check, the elapsed-time step and
 * the track saving of service_create, but handles limits without warnings: a stalled position
 * silently clears location_gps, and more than 3 unanswered server reports only clear chk_serverv.
 */
public static String  _timer1_tick() throws Exception{
RandomAccessFile _h = null;
String _fname = "";
String _msg = "";
String _aa = "";
String[] _str1 = null;
String[] _str2 = null;
long _nowtime = 0L;
long _starttime = 0L;
dateutils._period _duration = null;
try { anywheresoftware.b4a.keywords.Common.Log("Timer1");
_msg = "ERROR TIMER AAC_CONTROL";
if (mostCurrent._code_module._chk_gpsv==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._aac_gps._latitudegps = "0";
mostCurrent._aac_gps._longitudegps = "0";
 };
// Only when the latitude is already missing or "0" does a counter above 10 reset the coordinates
// and the counter and mark GPS location as lost.
if ((mostCurrent._aac_gps._latitudegps).equals("") || (mostCurrent._aac_gps._latitudegps).equals("0")) { 
if (_gps_disconnect_counter>10) { 
mostCurrent._aac_gps._latitudegps = "0";
mostCurrent._aac_gps._longitudegps = "0";
_gps_disconnect_counter = (int) (0);
mostCurrent._aac_gps._location_gps = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Same comparison as in service_create. An unchanged position is what makes the
// counter climb past 10. At the 5000 ms Timer1 interval that takes 11 ticks, about 55 seconds.
if (_lastlat!=Double.parseDouble(mostCurrent._aac_gps._latitudegps) && _lastlong!=Double.parseDouble(mostCurrent._aac_gps._longitudegps)) { 
_gps_disconnect_counter = (int) (0);
 }else {
_gps_disconnect_counter = (int) (_gps_disconnect_counter+1);
if (_gps_disconnect_counter>10) { 
// After the 11th unchanged check the latitude becomes "0". The next tick then finds it invalid
// and, with the counter still above 10, resets the location as above.
mostCurrent._aac_gps._latitudegps = "0";};
 };
// Three unanswered reports are enough here. For example, with a 10 s server timer about 40 seconds
// without a TimeServer reply clears chk_serverv.
if (mostCurrent._code_module._server_disconnect_counter>3) { 
mostCurrent._code_module._chk_serverv = anywheresoftware.b4a.keywords.Common.False;
 };
 // the server failure checks below take no action
if (mostCurrent._code_module._server1_disconnect>3 && mostCurrent._code_module._server2_disconnect>3 && mostCurrent._code_module._server3_disconnect>3) { 
 };
if (mostCurrent._code_module._server1_disconnect>3) { 
 };
if (mostCurrent._code_module._server2_disconnect>3) { 
 };
if (mostCurrent._code_module._server3_disconnect>3) { 
 };
// Saved after the checks so the next tick compares against this tick's values, including a
// latitude forced to "0".
_lastlat = Double.parseDouble(mostCurrent._aac_gps._latitudegps);
_lastlong = Double.parseDouble(mostCurrent._aac_gps._longitudegps);
if ((mostCurrent._code_module._servicestartdate).equals("") == false) { 
_str1 = new String[(int) (0)];
Arrays.fill(_str1,"");
_aa = "";
_aa = mostCurrent._code_module._servicestartdate.trim()+" "+mostCurrent._code_module._zamanshoroservic.trim();
_str1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_starttime = DateTime.DateTimeParse(_str1[(int) (0)],_str1[(int) (1)]);
_str2 = new String[(int) (0)];
Arrays.fill(_str2,"");
_aa = mostCurrent._code_module._dateserver.replace("/","-").trim()+" "+mostCurrent._code_module._timeserver.trim();
_str2 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
_nowtime = DateTime.DateTimeParse(_str2[(int) (0)],_str2[(int) (1)]);
_duration = mostCurrent._dateutils._periodbetweenindays(processBA,_starttime,_nowtime);
// Same formatting as in service_create: hours, minutes and seconds joined by colons without
// padding, for example "0:5:0" for five minutes.
mostCurrent._code_module._servicezaman = BA.NumberToString(_duration.Hours)+":"+BA.NumberToString(_duration.Minutes)+":"+BA.NumberToString(_duration.Seconds);
 };
mostCurrent._aac_gps._intervalsavefile = (int) (mostCurrent._aac_gps._intervalsavefile+1);
if ((mostCurrent._code_module._flag1).equals("cidin")) { 
if (mostCurrent._aac_gps._intervalsavefile>0) { 
mostCurrent._aac_gps._intervalsavefile = (int) (0);
_h = new RandomAccessFile();
_fname = mostCurrent._code_module._filenamegps_servic;
// A fixed tag that the catch below compares against, so only failures during track saving are
// shown as a toast.
_msg = "aac_Control_Timer1_0:Error";
if ((mostCurrent._code_module._sorat).equals("") == false) { 
if ((mostCurrent._code_module._sorat.trim()).equals(BA.NumberToString(0)) == false) { 
if (mostCurrent._code_module._sorat.contains(" 0 ")) { 
mostCurrent._code_module._sorat = "";}}else {
mostCurrent._code_module._sorat = "";}}
else {
mostCurrent._code_module._sorat = "";};
if (mostCurrent._aac_gps._gpsrecord.Speed== null) { 
mostCurrent._aac_gps._gpsrecord.Speed = " 0 ";};
if ((mostCurrent._aac_gps._gpsrecord.Speed).equals("") || (mostCurrent._aac_gps._gpsrecord.Speed.trim()).equals(BA.NumberToString(0)) || mostCurrent._aac_gps._gpsrecord.Speed.contains(" 0 ")) { 
if ((mostCurrent._code_module._sorat).equals("")) { 
// As in service_create, the server date stands in for a missing start date.
if ((mostCurrent._code_module._servicestartdate).equals("")) { 
// Once set here, servicestartdate stays non-empty, so the elapsed-time step above runs on every
// later tick.
mostCurrent._code_module._servicestartdate = mostCurrent._code_module._dateserver.replace("/","-");};
_aa = mostCurrent._code_module._servicestartdate.trim()+" "+mostCurrent._code_module._timeserver.trim();
_aa = _aa.replace("  "," ");
_str1 = new String[(int) (0)];
Arrays.fill(_str1,"");
_str1 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_starttime = DateTime.DateTimeParse(_str1[(int) (0)],_str1[(int) (1)]);
_aa = mostCurrent._aac_gps._gpsrecord.Time.trim().replace("  "," ");
_str2 = new String[(int) (0)];
Arrays.fill(_str2,"");
_str2 = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_aa);
_nowtime = DateTime.DateTimeParse(_str2[(int) (0)],_str2[(int) (1)]);
_duration = mostCurrent._dateutils._periodbetweenindays(processBA,_nowtime,_starttime);
mostCurrent._code_module._durationtavaghof = mostCurrent._code_module._durationtavaghof+(_duration.Hours*3600+_duration.Minutes*60+_duration.Seconds);
 };
 };
// The record is filled with the current distance, the coordinates of aac_gps._loc1, the normalized
// speed and the server timestamp before it is appended.
mostCurrent._aac_gps._gpsrecord.Distance = mostCurrent._code_module._servicemasafat;
mostCurrent._aac_gps._gpsrecord.Latitude = mostCurrent._aac_gps._loc1.getLatitude();
mostCurrent._aac_gps._gpsrecord.Longitude = mostCurrent._aac_gps._loc1.getLongitude();
mostCurrent._aac_gps._gpsrecord.Speed = mostCurrent._code_module._sorat;
mostCurrent._aac_gps._gpsrecord.Time = mostCurrent._code_module._dateserver.replace("/","-").trim()+" "+mostCurrent._code_module._timeserver;
_h.Initialize(mostCurrent._code_module._app_path,_fname,anywheresoftware.b4a.keywords.Common.False);
_h.WriteObject((Object)(mostCurrent._aac_gps._gpsrecord),anywheresoftware.b4a.keywords.Common.True,_h.getSize());
_h.Close();
 };
 };
 } 
       catch (Exception e203) {
			processBA.setLastException(e203);
// Logs the tag, or the generic message when the failure happened before track saving started.
anywheresoftware.b4a.keywords.Common.Log(_msg);
if ((_msg).equals("aac_Control_Timer1_0:Error")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Each tick starts a new resumable sub, which runs until its first WaitFor and then returns, so
 * the timer thread never blocks on the HTTP call. Ticks that come before a reply each have their
 * own request in flight.
 */
public static void  _timerbarrasidarkhast_tick() throws Exception{
ResumableSub_TimerBarrasiDarkhast_Tick rsub = new ResumableSub_TimerBarrasiDarkhast_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Checks the state of the current request on the server. Each case is one step, state holds the
 * next step, and every resume goes back into the loop at that step. The fields keep the job and
 * texts across the suspension.
 */
public static class ResumableSub_TimerBarrasiDarkhast_Tick extends BA.ResumableSub {
public ResumableSub_TimerBarrasiDarkhast_Tick(aac_control parent) {
this.parent = parent;
}
aac_control parent;
httpjob _j = null;
String _stringurl = "";
StringUtils _su = null;
String _str2 = "";
String _str3 = "";
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
// state machine: suspends at WaitFor and continues in state 43 with the finished job
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 4;
// An id_darkhast below 1 ends the sub without a request. Non-numeric text makes parseDouble throw
// out of resume.
if (Double.parseDouble(mostCurrent._code_module._id_darkhast)<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 7;
// A failed connection check only shows a toast. The step moves on to 7 and the request is still
// sent.
if (mostCurrent._code_module._checkconnection(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_loc._localize("\u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0642\u0637\u0639 \u0627\u0633\u062a")),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.Log("\u0628\u0631\u0631\u0633\u06cc \u062f\u0631\u062e\u0648\u0627\u0633\u062a:"+mostCurrent._code_module._id_darkhast);
_j = new httpjob();
_stringurl = "";
// The web service URL is built by removing "/customer_gps.aspx?" from url_str and adding the
// BarrasiVaziatDarkhast path.
_stringurl = mostCurrent._code_module._url_str.replace("/customer_gps.aspx?","")+"/AAC_WebService.asmx/BarrasiVaziatDarkhast";
_j._initialize(processBA,"BarrasiVaziatDarkhast",aac_control.getObject());
_su = new StringUtils();
_str2 = "";
_str3 = "";
// The POST body carries the encrypted key and two fields, each encrypted by
// code_module._aes_encrypt and then URL-encoded as UTF8.
_str2 = "key="+mostCurrent._code_module._key_encrypted+"&ID_DarkhastService="+_su.EncodeUrl(mostCurrent._code_module._aes_encrypt(processBA,mostCurrent._code_module._id_darkhast),"UTF8")+"&TelMoshtarak="+_su.EncodeUrl(mostCurrent._code_module._aes_encrypt(processBA,mostCurrent._code_module._namecarbar),"UTF8");
_j._poststring(_stringurl,_str2);
anywheresoftware.b4a.keywords.Common.Log(_stringurl);
_result = "";
// Registers this sub for the jobdone event of _j and suspends. On resume, state 43 takes the
// finished job from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 43;
return;
case 43:
this.state = 8;
_j = (httpjob) result[0];
 if (true) break;

case 8:
this.state = 17;
// A failed job logs "Error!", releases the job and ends the sub without changing any shared state.
if (_j._success) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
this.state = 11;
_str3 = _j._getstring();
_str3 = _str3.replace("&lt;","<");
_str3 = _str3.replace("&gt;",">");
 if (true) break;

case 11:
this.state = 14;
if (_str3.contains("<Result>")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// Takes the text between the tags, where +8 skips the 8 characters of "<Result>". Example:
// "<Result>wait</Result>" gives "wait". Without the tag, _result stays empty.
_result = _str3.substring((int) (_str3.indexOf("<Result>")+8),_str3.indexOf("</Result>"));
 if (true) break;

case 14:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.Log("Error!");
_j._release();
return;

case 17:
this.state = 18;
// Safe to release here because the reply text is already copied into _str3.
_j._release();
anywheresoftware.b4a.keywords.Common.Log(_result);
 if (true) break;

case 18:
this.state = 39;
// Dispatch in order: cancel and timeout post a notification with badge 11, ring with code 2 and
// clear the request list text. wait only clears that text. Otherwise a reply containing <sh_sabt>
// is stored whole in namayeshdarkhastha_string and rings with code 6. An empty result with no
// <sh_sabt> changes nothing.
if ((_result).equals("cancel")) { 
this.state = 20;
}else if((_result).equals("timeout")) { 
this.state = 26;
}else if((_result).equals("wait")) { 
this.state = 32;
}else if(_str3.contains("<sh_sabt>")) { 
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
mostCurrent._code_module._snotif.Initialize();
mostCurrent._code_module._snotif.setIcon("icon");
mostCurrent._code_module._snotif.setSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setLight(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.Notify((int) (1));
 if (true) break;

case 21:
this.state = 24;
if (mostCurrent._code_module._snotif.IsInitialized()) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
mostCurrent._code_module._snotif.setNumber((int) (11));
 if (true) break;

case 24:
this.state = 39;
mostCurrent._code_module._playringer(aac_control.processBA,(int) (2));
mostCurrent._code_module._namayeshdarkhastha_string = "";
 if (true) break;

case 26:
this.state = 27;
mostCurrent._code_module._snotif.Initialize();
mostCurrent._code_module._snotif.setIcon("icon");
mostCurrent._code_module._snotif.setSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setLight(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.Notify((int) (1));
 if (true) break;

case 27:
this.state = 30;
if (mostCurrent._code_module._snotif.IsInitialized()) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
mostCurrent._code_module._snotif.setNumber((int) (11));
 if (true) break;

case 30:
this.state = 39;
mostCurrent._code_module._namayeshdarkhastha_string = "";
mostCurrent._code_module._playringer(aac_control.processBA,(int) (2));
 if (true) break;

case 32:
this.state = 39;
mostCurrent._code_module._namayeshdarkhastha_string = "";
 if (true) break;

case 34:
this.state = 35;
mostCurrent._code_module._snotif.Initialize();
mostCurrent._code_module._snotif.setIcon("icon");
mostCurrent._code_module._snotif.setSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.setLight(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._code_module._snotif.Notify((int) (1));
 if (true) break;

case 35:
this.state = 38;
if (mostCurrent._code_module._snotif.IsInitialized()) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
mostCurrent._code_module._snotif.setNumber((int) (11));
 if (true) break;

case 38:
this.state = 39;
mostCurrent._code_module._namayeshdarkhastha_string = _str3;
mostCurrent._code_module._playringer(aac_control.processBA,(int) (6));
anywheresoftware.b4a.keywords.Common.Log(_result);
 if (true) break;

case 39:
this.state = 42;
if ((_result).equals("0")==false) { 
this.state = 41;
;}if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = -1;
if (true) break;

}
}
}
}
/**
 * Sends up to two independent reports per tick through sendurl, each adding one to
 * server_disconnect_counter. The first is a position report, sent while flag1 names an active
 * request and the driver state is one of the listed ones. The second is an invoice report, sent
 * while flag1_ghaza is VaziatFactor, carbarok or foroshandehok. Any exception is logged, and the
 * next tick tries again.
 */
public static String  _timerserverconnect_tick() throws Exception{
RandomAccessFile _h = null;
String _aac_var2 = "";
StringUtils _s = null;
String _sh_factor = "";
_h = new RandomAccessFile();
// These formats shape Date0 and Time0 in the query. Time0 has minutes only, for example "14:07".
try { DateTime.setTimeFormat("HH:mm");
DateTime.setDateFormat("yyyy/MM/dd");
 // the server failure check takes no action
if (mostCurrent._code_module._server1_disconnect>3 && mostCurrent._code_module._server2_disconnect>3 && mostCurrent._code_module._server3_disconnect>3) { 
 };
 // report the position while a service is active and waiting for or driven by a driver
if ((mostCurrent._code_module._flag1).equals("") == false && (mostCurrent._code_module._flag1).equals("endservic") == false && (mostCurrent._code_module._flag1).equals("estelam") == false && (mostCurrent._code_module._flag1).equals("cancelservic") == false && (mostCurrent._code_module._flag1).equals("outofservic") == false && (mostCurrent._code_module._flag1).equals("GetState") == false && ((mostCurrent._code_module._flagdriver).equals("wait") || (mostCurrent._code_module._flag1).equals("VaziatServic") || (mostCurrent._code_module._flagdriver).equals("cidin") || (mostCurrent._code_module._flagdriver).equals("throwcid") || (mostCurrent._code_module._flagdriver).equals("fuel"))) { 
// Example: flag1 VaziatServic with flagdriver okranandeh passes the check above and sends flag2
// "0". With flag1 wait and flagdriver wait, flag2 carries noegps instead.
if ((mostCurrent._code_module._flag1).equals("VaziatServic")) { 
mostCurrent._code_module._flag2 = "0";
 }else {
mostCurrent._code_module._flag2 = mostCurrent._code_module._noegps;
 };
_s = new StringUtils();
// Only flag2 is URL-encoded. The ID, coordinates and version go into the query as they are.
mostCurrent._code_module._flag2 = _s.EncodeUrl(mostCurrent._code_module._flag2,"UTF8");
// Raised before the request is sent. jobdone sets it back to 0 when a reply with TimeServer
// arrives, so it counts unanswered reports for the thresholds in timer1_tick and service_create.
mostCurrent._code_module._server_disconnect_counter = (int) (mostCurrent._code_module._server_disconnect_counter+1);
mostCurrent._code_module._getlastidpm(processBA);
// The app version is sent under the altitude0 key. sendurl puts url_str in front of this query.
_aac_var2 = "DriverID0="+mostCurrent._code_module._namecarbar+"&longitude0="+mostCurrent._aac_gps._longitudegps+"&latitude0="+mostCurrent._aac_gps._latitudegps+"&altitude0="+mostCurrent._code_module._version+"&Date0="+DateTime.Date(DateTime.getNow())+"&Time0="+DateTime.Time(DateTime.getNow())+"&flag1="+mostCurrent._code_module._flag1+"&flag2="+mostCurrent._code_module._flag2+"&LastIdPm="+mostCurrent._code_module._lastidpm.trim();
mostCurrent._code_module._aac_var = _aac_var2;
_sendurl(mostCurrent._code_module._aac_var);
 };
if ((mostCurrent._code_module._flag1_ghaza).equals("VaziatFactor") || (mostCurrent._code_module._flag1_ghaza).equals("carbarok") || (mostCurrent._code_module._flag1_ghaza).equals("foroshandehok")) { 
_aac_var2 = "";
_sh_factor = "";
// sh_factor comes from record 0 of Factor.afr. It is empty when that file does not exist.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path,"Factor.afr") && ("Factor.afr").equals("") == false) { 
_h.Initialize(mostCurrent._code_module._app_path,"Factor.afr",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._code_module._recordfactor = (code_module._r_factor)(_h.ReadObject((long) (0)));
_sh_factor = mostCurrent._code_module._recordfactor.sh_factor;
_h.Close();
 };
mostCurrent._code_module._server_disconnect_counter = (int) (mostCurrent._code_module._server_disconnect_counter+1);
mostCurrent._code_module._getlastidpm(processBA);
// flag1 is always VaziatFactor in this report, whatever flag1_ghaza holds, and flag2 carries the
// invoice number without URL encoding.
_aac_var2 = "DriverID0="+mostCurrent._code_module._namecarbar+"&longitude0="+mostCurrent._aac_gps._longitudegps+"&latitude0="+mostCurrent._aac_gps._latitudegps+"&altitude0="+mostCurrent._code_module._version+"&Date0="+DateTime.Date(DateTime.getNow())+"&Time0="+DateTime.Time(DateTime.getNow())+"&flag1=VaziatFactor&flag2="+_sh_factor+"&LastIdPm="+mostCurrent._code_module._lastidpm.trim();
mostCurrent._code_module._aac_var = _aac_var2;
_sendurl(mostCurrent._code_module._aac_var);
 };
 } 
       catch (Exception e61) {
			processBA.setLastException(e61);
// Logs the message of the recorded exception with a fixed suffix. Nothing is retried within this
// tick.
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+" default server error");
 };
return "";
}
}
