/*
 * Runs an Android background service that gathers location fixes and turns them into a running
 * trip distance for code_module to read. The Service callbacks hand lifecycle events to the B4A
 * runtime through processBA, which calls the service_create, service_start and service_destroy
 * subs below. Location events arrive through _lm, which service_start registers under the prefix
 * "Location" each time the service starts; service_start also asks for another start two minutes
 * later. The handlers share state only through static fields and the mostCurrent instance, so they
 * need the service to have been created. Provider events set aac_control's disconnect counter and
 * code_module's provider label.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

public class aac_gps extends Service{
	/**
	 * Set in onCreate and cleared in onDestroy; the static handlers reach other modules through
	 * it, so they fail while no instance is live.
	 */
	static aac_gps mostCurrent;
	public static BA processBA;
	
	/**
	 * Starts the service when a broadcast arrives and passes the broadcast along as the extra that
	 * handleStart unwraps.
	 */
	public static class aac_gps_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, aac_gps.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}
		
	}
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return aac_gps.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
            // processBA is static, so this setup runs once per process even if the service is
            // destroyed and created again.
            processBA = new BA(this, null, null, "www.hotl.ir.AAC_Hotel_All", "www.hotl.ir.AAC_Hotel_All.aac_gps");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Initializes the process globals of the main module by reflection; any failure is
                // rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // htSubs, loaded here, is the table that handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {       
			processBA.raiseEvent2(null, true, "CREATE", true, "www.hotl.ir.AAC_Hotel_All.aac_gps", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter service is not ready yet, creation is completed later in onStartCommand
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (aac_gps) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		

	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback goes through the same path, with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the starter service is not ready, the runnable is queued instead, so service_create
    	// runs before the first handleStart in that case too.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (aac_gps) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system will not restart the service after killing it; service_start's scheduled
        // restart keeps it running.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (aac_gps) Start **");
    	// A missing service_start sub makes a start do nothing beyond logging.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the sub declares a parameter; with no intent, an
    		// empty wrapper is passed.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Intents forwarded by aac_gps_BR carry the original intent as an extra
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (aac_gps) Destroy **");
	    processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
	    mostCurrent = null;
	    processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static int _count = 0;
public static int _intervalsavefile = 0;
public static String _latitudegps = "";
public static String _longitudegps = "";
public static anywheresoftware.b4a.gps.LocationWrapper _mylocation = null;
/**
 * _loc1 is the last fix kept; _loc2 is a copy of the newest fix that serves as the far end of each
 * measured segment.
 */
public static anywheresoftware.b4a.gps.LocationWrapper _loc1 = null;
public static anywheresoftware.b4a.gps.LocationWrapper _loc2 = null;
public static _gpslocation _gpsrecord = null;
public static double _duration = 0;
/**
 * Stays 0 until the first measured segment sets it to 6378.167.
 */
public static double _earthradius = 0;
public static double _angle = 0;
public static double _distance = 0;
public static boolean _location_gps = false;
/**
 * Whole-number copy of the last fix's accuracy; the cast drops the fraction, so 7.9 gives 7.
 */
public static int _bts_accurecy = 0;
public static com.rootsoft.locationmanager.LocationManager1 _lm = null;
/**
 * A record of text fields; Initialize marks it ready and sets every field to an empty string.
 */
public static class _serviceheader{
public boolean IsInitialized;
public String Shomareh;
public String tarikh;
public String saat;
public String moshtarak;
public String Address;
public String masafat;
public String modat;
public String tavaghof;
public String mablagh;
public String Tarikh_Payan;
public String Saat_Payan;
public String tozih;
public void Initialize() {
IsInitialized = true;
Shomareh = "";
tarikh = "";
saat = "";
moshtarak = "";
Address = "";
masafat = "";
modat = "";
tavaghof = "";
mablagh = "";
Tarikh_Payan = "";
Saat_Payan = "";
tozih = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A fix record; Initialize zeroes the numbers and empties the text fields.
 */
public static class _gpslocation{
public boolean IsInitialized;
public double Latitude;
public double Longitude;
public double Distance;
public String Time;
public String Speed;
public void Initialize() {
IsInitialized = true;
Latitude = 0;
Longitude = 0;
Distance = 0;
Time = "";
Speed = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * References to the app's other modules; the handlers use them through mostCurrent.
 */
public Common __c = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public code_module _code_module = null;
public autoupdateapk _autoupdateapk = null;
public aac_control _aac_control = null;
public autoupdate _autoupdate = null;
public imagedownloader _imagedownloader = null;
/**
 * Handles each fix from _lm. The fix is always copied into both code_module's and this module's
 * location; the trip distance is updated only inside the _location_gps branch. Any exception is
 * caught and logged, and the handler returns an empty string.
 */
public static String  _location_locationchanged(double _longitude,double _latitude,double _altitude,float _accuracy,float _bearing,String _provider,float _speed,long _time) throws Exception{
try {
mostCurrent._code_module._mylocation.Initialize2(BA.NumberToString(_latitude),BA.NumberToString(_longitude));
mostCurrent._code_module._mylocation.setAccuracy(_accuracy);
_latitudegps = BA.NumberToString(_latitude);
_longitudegps = BA.NumberToString(_longitude);
_mylocation.Initialize2(BA.NumberToString(_latitude),BA.NumberToString(_longitude));
_mylocation.setAccuracy(_accuracy);
_mylocation.setTime(_time);
_mylocation.setSpeed(_speed);
// This runs while _location_gps is False, the value that process_globals and service_create give
// it.
if (_location_gps==anywheresoftware.b4a.keywords.Common.False) { 
_latitudegps = BA.NumberToString(_latitude);
_longitudegps = BA.NumberToString(_longitude);
mostCurrent._code_module._chk_gpsv = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._aac_control._gps_disconnect_counter = (int) (0);
// Speed arrives in metres per second; 10 m/s times 3.6 gives 36 km/h.
if (_mylocation.getSpeedValid()) { 
 // speed in km/h
mostCurrent._code_module._sorat = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_mylocation.getSpeed()*3.6,(int) (4)))+"  ";
 };
if (_loc1.IsInitialized()) { 
 // loc1 holds the previous fix; a time of 0 means there is none yet
if (_loc1.getTime()==0) { 
 }else {
// Latitude and longitude pass through text, as Initialize2 takes strings.
_loc2.Initialize2(BA.NumberToString(_mylocation.getLatitude()),BA.NumberToString(_mylocation.getLongitude()));
_loc2.setTime(_mylocation.getTime());
_loc2.setSpeed(_mylocation.getSpeed());
_earthradius = 6378.167;
double _lat1 = _loc1.getLatitude();
double _lat2 = _loc2.getLatitude();
double _lng1 = _loc1.getLongitude();
double _lng2 = _loc2.getLongitude();
 // only accumulate distance between valid, moving fixes
if (_lat1>0 && _lat2>0 && _lng1>0 && _lng2>0 && _loc2.getSpeed()>0 && _loc1.getSpeed()>0) { 
// _angle is the central angle between loc1 and loc2 in radians (haversine). earthradius is in
// kilometres, so the distance and servicemasafat are in kilometres.
_angle = 2*Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(_lat2-_lat1)/2),2)+Math.cos(Math.toRadians(_lat1))*Math.cos(Math.toRadians(_lat2))*Math.pow(Math.sin(Math.toRadians(_lng2-_lng1)/2),2)));
// Example: fixes one thousandth of a radian apart give 6378.167 × 0.001 = 6.378167, which is
// rounded to 6.3782 km.
_distance = anywheresoftware.b4a.keywords.Common.Round2(_earthradius*_angle,(int) (4));
// Fix times are in milliseconds, so fixes 5000 apart give 5.0 seconds.
_duration = (_loc2.getTime()-_loc1.getTime())/(double)1000;
// The total is rounded again after each addition to keep four decimal places.
mostCurrent._code_module._servicemasafat = mostCurrent._code_module._servicemasafat+_distance;
mostCurrent._code_module._servicemasafat = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._code_module._servicemasafat,(int) (4));
};
 };
// Whether or not a segment was added, the current fix becomes loc1, so the next event measures
// from it. The first fix adds nothing, and a skipped segment does not carry over.
_loc1.Initialize2(BA.NumberToString(_mylocation.getLatitude()),BA.NumberToString(_mylocation.getLongitude()));
_loc1.setTime(_mylocation.getTime());
_loc1.setSpeed(_mylocation.getSpeed());
};
// Any fix resets the disconnect counter and sets the provider label to "BTS".
_bts_accurecy = (int) (_accuracy);
mostCurrent._aac_control._gps_disconnect_counter = (int) (0);
mostCurrent._code_module._noegps = "BTS";
 };
return "";
} 
catch (Exception e14) {
			// The error message is logged with the handler's name appended, and the fix is
			// otherwise dropped.
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+" Location_LocationChanged");
 };
return "";
}
/**
 * Clears the coordinates to empty strings and sets the disconnect counter to 11, where fixes and
 * provider-enabled events set it to 0.
 */
public static String  _location_providerdisabled(String _provider) throws Exception{
_latitudegps = "";
_longitudegps = "";
mostCurrent._aac_control._gps_disconnect_counter = (int) (11);
mostCurrent._code_module._noegps = "None";
return "";
}
/**
 * Records the provider's name as the current provider label.
 */
public static String  _location_providerenabled(String _provider) throws Exception{
mostCurrent._aac_control._gps_disconnect_counter = (int) (0);
mostCurrent._code_module._noegps = _provider;
return "";
}
/**
 * Shows the provider and its numeric status in a long toast.
 */
public static String  _location_statuschanged(String _provider,int _status) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Provider: "+_provider+anywheresoftware.b4a.keywords.Common.CRLF+"Status: "+BA.NumberToString(_status)),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Gives every static field its starting value or a fresh object; the wrappers still need
 * Initialize, which service_create and service_start call.
 */
public static String  _process_globals() throws Exception{
_gps1 = new anywheresoftware.b4a.gps.GPS();
_count = 0;
_intervalsavefile = 0;
_latitudegps = "";
_longitudegps = "";
_mylocation = new anywheresoftware.b4a.gps.LocationWrapper();
_loc1 = new anywheresoftware.b4a.gps.LocationWrapper();
_loc2 = new anywheresoftware.b4a.gps.LocationWrapper();
_gpsrecord = new _gpslocation();
_duration = 0;
_earthradius = 0;
_angle = 0;
_distance = 0;
_location_gps = false;
_bts_accurecy = 0;
_lm = new com.rootsoft.locationmanager.LocationManager1();
return "";
}
public static String  _service_create() throws Exception{
// Runs the service in the foreground under notification id 0 with a null notification.
mostCurrent._service.StartForeground((int) (0),(Notification) anywheresoftware.b4a.keywords.Common.Null);
_latitudegps = "0";
_longitudegps = "0";
mostCurrent._code_module._noegps = "None";
// Events from _gps1 are raised under the prefix "GPS".
_gps1.Initialize("GPS");
_loc1.Initialize();
_loc2.Initialize();
_mylocation.Initialize();
_location_gps = anywheresoftware.b4a.keywords.Common.False;
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
};
return "";
}
public static String  _service_destroy() throws Exception{
// The listeners that _service_start registered go with the service; the next start registers them again.
_gps1.Stop();
_lm.stopMobileListening();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 // reschedule this service in two minutes
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+2*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute,anywheresoftware.b4a.keywords.Common.False);
// Registered again on every start, so repeated starts each go through this setup after the
// previous one.
_lm.Initialize(processBA,"Location");
_lm.requestMobileLocation();
// Zero minimum time and distance ask for every update the GPS provider sends.
_gps1.Start(processBA,(long) (0),(float) (0));
_count = (int) (0);
// An empty app path means code_module's setup has not run in this process, as when the service
// starts without the main activity; the steps below run it here.
if (mostCurrent._code_module._app_path.equals("")) { 
anywheresoftware.b4a.keywords.Common.Log("inittialize needed from aac_gps");
mostCurrent._code_module._getdefaultserver(processBA);
mostCurrent._code_module._mp.Initialize();
mostCurrent._code_module._set_aac_dir(processBA);
if (mostCurrent._code_module._user_ready==anywheresoftware.b4a.keywords.Common.False) { 
 }else {
};
anywheresoftware.b4a.keywords.Common.Log("inittialize finished from aac_gps");
 };
return "";
}
}
