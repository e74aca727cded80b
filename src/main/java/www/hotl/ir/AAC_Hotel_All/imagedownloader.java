/*
 * Loads pictures into `ImageView`s from a shared in-memory cache, from the app's local `Image`
 * folder, or by HTTP download. It keeps three static maps: `_tasks` maps each view to its URL,
 * `_cache` maps a URL to its downloaded bitmap, and `_ongoingtasks` holds the URLs being
 * downloaded. `_download` registers views and either fills them at once or starts a job named by
 * the URL. `_jobdone` then caches the bitmap, saves eligible files, and fills every registered
 * view whose URL matches. The Android service lifecycle code creates the process context and
 * raises `service_create`, which initializes the maps that both routines rely on.
 */
package www.hotl.ir.AAC_Hotel_All;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class imagedownloader extends android.app.Service{
	/**
	 * Forwards any broadcast to this service by wrapping the received intent in the
	 * `b4a_internal_intent` extra; `handleStart` unwraps it again.
	 */
	public static class imagedownloader_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, imagedownloader.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    static imagedownloader mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
	public static Class<?> getObject() {
		return imagedownloader.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // `_download` and `_jobdone` read the app path through `mostCurrent`. While no instance
        // exists, that access throws, and their `catch` blocks log the error.
        mostCurrent = this;
        // Process-wide setup runs only while the static `processBA` is unset, which in practice
        // means once per process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "www.hotl.ir.AAC_Hotel_All", "www.hotl.ir.AAC_Hotel_All.imagedownloader");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // A failure to run the main module's process globals is rethrown unchecked, so
                // service creation fails.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "www.hotl.ir.AAC_Hotel_All.imagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the starter check does not allow creation yet, `service_create` is raised later by
        // the runnable queued in `onStartCommand`.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the start cannot be handled now, a runnable is queued that raises `service_create`,
    	// runs `handleStart` with the same intent, and then removes itself from the wait list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With `START_NOT_STICKY`, the system does not restart the service after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    /**
     * Passes an intent to `service_start` only if that sub declares a parameter. An intent that
     * came through the broadcast receiver is unwrapped first.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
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
		BA.LogInfo("** Service (imagedownloader) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; callers only start the service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Keyed by URL, holding bitmaps produced by finished download jobs.
 */
public static anywheresoftware.b4a.objects.collections.Map  _cache = null;
/**
 * Keyed by `ImageView`, holding the URL last requested for that view.
 */
public static anywheresoftware.b4a.objects.collections.Map  _tasks = null;
/**
 * Used as a set of URLs whose download is in flight, with empty-string values.
 */
public static anywheresoftware.b4a.objects.collections.Map  _ongoingtasks = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public www.hotl.ir.AAC_Hotel_All.main _main = null;
public www.hotl.ir.AAC_Hotel_All.starter _starter = null;
public www.hotl.ir.AAC_Hotel_All.code_module _code_module = null;
public www.hotl.ir.AAC_Hotel_All.autoupdateapk _autoupdateapk = null;
public www.hotl.ir.AAC_Hotel_All.aac_gps _aac_gps = null;
public www.hotl.ir.AAC_Hotel_All.aac_control _aac_control = null;
public www.hotl.ir.AAC_Hotel_All.autoupdate _autoupdate = null;
/**
 * `_tds` maps each `ImageView` to the URL of its picture. Each entry is first recorded in
 * `_tasks`, so that a later `_jobdone` for the same URL can fill that view.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _tds) throws Exception{
try {
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
Common.Log("1");
int last = (int) (_tds.getSize()-1);
int i = 0;
for (;  i <=last ;i++,_j = null,_iv = null) {
// Because views are keys, requesting a new URL for the same view replaces its old URL.
_tasks.Put(_tds.GetKeyAt(i),_tds.GetValueAt(i));
final String _link = BA.ObjectToString(_tds.GetValueAt(i));
if (_cache.ContainsKey((Object)(_link))) {
Common.Log("2");
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_tds.GetKeyAt(i)));
String[] _vet = new String[(int) (0)];
java.util.Arrays.fill(_vet,"");
_vet = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_link);
// The file name is the last path segment, for example `a/b/c.jpg` gives `c.jpg`.
final String _picfilename = _vet[(int) (_vet.length-1)];
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path+"/Image",_picfilename)) {
// `LoadBitmapSample` scales the stored file down to the view's current size.
_iv.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._code_module._app_path+"/Image",_picfilename,_iv.getWidth(),_iv.getHeight()).getObject());
 }else {
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(_cache.Get((Object)(_link))));
 };
if (_link.contains("/upload/Profile/ServiceKar/")) { 
_iv.setTag((Object)(_picfilename));
 }else if(_link.contains("avatar")) { };
// A view tagged `wait` is re-tagged with the picture's file name once it has an image.
if (_iv.getTag().equals((Object)("wait"))) {
_iv.setTag((Object)(_picfilename));
 };
// Every cached bitmap is dropped after one hit, so a second view with the same URL later in this
// loop goes to disk or the network.
_cache.Clear();
 }else {
// If the URL is already downloading, nothing is done here, because the view is already in `_tasks`
// and is filled when the job finishes.
if (_ongoingtasks.ContainsKey((Object)(_link))==anywheresoftware.b4a.keywords.Common.False) {
Common.Log("3");
String[] _vet = new String[(int) (0)];
java.util.Arrays.fill(_vet,"");
_vet = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_link);
final String _picfilename = _vet[(int) (_vet.length-1)];
// a locally stored copy is used, except for profile, header and avatar pictures
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path+"/Image",_picfilename) && _picfilename.contains("PersonalPic.jpg")==anywheresoftware.b4a.keywords.Common.False && _picfilename.contains("HeaderPic.jpg")==anywheresoftware.b4a.keywords.Common.False && _picfilename.contains("avatar")==anywheresoftware.b4a.keywords.Common.False) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_tds.GetKeyAt(i)));
_iv.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._code_module._app_path+"/Image",_picfilename,_iv.getWidth(),_iv.getHeight()).getObject());
if (_iv.getTag().equals((Object)("wait"))) {
_iv.setTag((Object)(_picfilename));
 };
if (_link.contains("/upload/Profile/ServiceKar/")) { 
_iv.setTag((Object)(_picfilename));
 }else if(_link.contains("avatar")) { 
_iv.setTag((Object)("ok"));
 };
_iv.Invalidate();
 }else {
// Marks the URL as in flight before the job starts. The job is named by the URL and targets this
// service, so `_jobdone` can look up the URL by job name.
_ongoingtasks.Put((Object)(_link),(Object)(""));
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,_link,getObject());
_j._download(_link);
 };
 };
 };
 }
;
 } 
       catch (Exception e) {
			// An exception ends the loop, so any remaining entries of `_tds` are skipped after it
			// is logged.
			processBA.setLastException(e);
Common.Log("image downloader befor: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Called when a download job finishes, whether or not it succeeded.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
try {
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int step = 1;
int last = 0;
int i = 0;
Common.Log("4");
// The URL is removed from the in-flight set even on failure, so a later `_download` can retry it.
_ongoingtasks.Remove((Object)(_j._jobname));
if (_j._success) {
final anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject(_j._getbitmap().getObject());
Common.Log("5");
_cache.Put((Object)(_j._jobname),(Object)(_bmp.getObject()));
if (_tasks.IsInitialized()) {
step = 1;
last = (int) (_tasks.getSize()-1);
i = 0;
// Walks all registered views, so several views waiting on the same URL are all filled from one
// download.
for (;  i <=last ;i += step ) {
final String _link = BA.ObjectToString(_tasks.GetValueAt(i));
if (_link.equals(_j._jobname)) {
Common.Log("link: "+_link);
Common.Log("6");
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_tasks.GetKeyAt(i)));
String[] _vet = new String[(int) (0)];
java.util.Arrays.fill(_vet,"");
_vet = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_link);
final String _picfilename = _vet[(int) (_vet.length-1)];
Common.Log("PicFileName: "+_picfilename);
// save the downloaded picture unless it is already stored or is a profile, header or avatar picture
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._code_module._app_path+"/Image",_picfilename)==anywheresoftware.b4a.keywords.Common.False && _picfilename.contains("PersonalPic.jpg")==anywheresoftware.b4a.keywords.Common.False && _picfilename.contains("HeaderPic.jpg")==anywheresoftware.b4a.keywords.Common.False && _picfilename.contains("avatar")==anywheresoftware.b4a.keywords.Common.False) {
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._code_module._app_path+"/Image",_picfilename,anywheresoftware.b4a.keywords.Common.False);
// The bitmap is written as PNG, so the quality value of 50 does not reduce it; `finally` closes
// the file even if writing fails.
try { _bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (50),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
 } finally { _out.Close(); };
Common.Log("7");
_iv.setTag((Object)(_picfilename));
Common.Log("71");
// The saved file is reloaded scaled to the view's size, whereas the `else` branch uses the full
// cached bitmap.
_iv.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._code_module._app_path+"/Image",_picfilename,_iv.getWidth(),_iv.getHeight()).getObject());
 }else {
Common.Log("8");
if (_picfilename.contains("avatar")==anywheresoftware.b4a.keywords.Common.False) {
_iv.setTag((Object)(_picfilename));
 };
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(_cache.Get((Object)(_link))));
 };
if (_iv.getTag().equals((Object)("wait"))) {
Common.Log("9");
_iv.setTag((Object)(_picfilename));
 };
if (_j._jobname.contains("/upload/Profile/ServiceKar/")) {
Common.Log("10");
_iv.setTag((Object)(_picfilename));
 }else if(!_j._jobname.contains("avatar")) { 
Common.Log("11");
 };
 };
 }
;
 };
 };
Common.Log("12");
// The job is released on both the success and the exception path.
_j._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("image downloader: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
_j._release();
 };
return "";
}
/**
 * The maps are created here and initialized in `service_create`, so `_download` depends on the
 * service having been created first.
 */
public static String  _process_globals() throws Exception{
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_cache = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _service_create() throws Exception{
_tasks.Initialize();
_cache.Initialize();
_ongoingtasks.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * No work is done on start; pictures are loaded only through calls to `_download`.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
