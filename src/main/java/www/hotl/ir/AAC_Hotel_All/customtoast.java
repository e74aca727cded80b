/*
 * Shows a toast-like message as a coloured, rounded label placed on a host activity. `_initialize`
 * must run first, because it creates the label and attaches it to the activity that `_show` later
 * measures against. `_show` fades the label in over 300 ms. When that animation ends, the duration
 * timer starts. The timer's tick fades the label out over 600 ms, and the end of that fade hides
 * it. A click on the label skips the wait by calling the tick handler directly.
 */
package www.hotl.ir.AAC_Hotel_All;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class customtoast extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the `BA` event context once per instance, and fills the method table `htSubs` only
     * once, since it is static and shared by every instance. Either path then runs
     * `_class_globals`, which gives each field a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.hotl.ir.AAC_Hotel_All.customtoast");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", customtoast.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _toast = null;
public anywheresoftware.b4a.objects.AnimationWrapper _beginanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _endanimation = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnv = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _color = null;
public anywheresoftware.b4a.objects.Timer _durationtimer = null;
public int _durationtime = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _target = null;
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
public String  _beginanimation_animationend() throws Exception{
// The timer is re-initialized each time, so a duration changed by a later `_show` takes effect.
// The interval is the millisecond value stored in `_durationtime`.
this._durationtimer.Initialize(ba,"DurationTimer",_durationtime);
this._durationtimer.setEnabled(__c.True);
 return "";
}
public String  _class_globals() throws Exception{
_toast = new anywheresoftware.b4a.objects.LabelWrapper();
_beginanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_endanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_cnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_color = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_durationtimer = new anywheresoftware.b4a.objects.Timer();
_durationtime = 0;
_target = new anywheresoftware.b4a.objects.ActivityWrapper();
 return "";
}
public String  _durationtimer_tick() throws Exception{
// Disabling the label during the fade-out stops a click from calling the tick a second time.
_toast.setEnabled(__c.False);
_endanimation.InitializeAlpha(ba,"EndAnimation",1,0);
_endanimation.setDuration((long)(600));
_endanimation.Start((android.view.View)(_toast.getObject()));
// Disabling the timer makes each toast tick at most once.
_durationtimer.setEnabled(__c.False);
 return "";
}
public String  _endanimation_animationend() throws Exception{
_toast.setVisible(__c.False);
_toast.setEnabled(__c.True);
 return "";
}
/**
 * Calls `innerInitialize` first, because that resets every field, including `_toast` and
 * `_target`, before they are set up here.
 */
public String  _initialize(BA ba,anywheresoftware.b4a.objects.ActivityWrapper _mainactivity) throws Exception{
innerInitialize(ba);
_toast.Initialize(this.ba,"toast");
_toast.setVisible(__c.False);
_toast.setGravity(__c.Gravity.CENTER);
_toast.setTextColor(__c.Colors.White);
// The second argument is the corner radius, so the background has rounded corners.
_color.Initialize(__c.Colors.RGB(142,42,42),15);
_toast.setBackground((android.graphics.drawable.Drawable)(_color.getObject()));
_target = _mainactivity;
// The label is added at zero size, and `_show` gives it its real position and size.
_target.AddView((android.view.View)(_toast.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 return "";
}
public String  _show(String _txt,int _color1,int _p,int _duration) throws Exception{
// Cancels a toast still in progress, so that its pending timer or fade-out cannot hide or cut
// short the new one.
_toast.setVisible(__c.False);
_durationtimer.setEnabled(__c.False);
_beginanimation.Stop((android.view.View)(_toast.getObject()));
_endanimation.Stop((android.view.View)(_toast.getObject()));
// A fade-out stopped above leaves the label disabled, so it is enabled here for this toast's click.
_toast.setEnabled(__c.True);
_color.Initialize(_color1,15);
_toast.setBackground((android.graphics.drawable.Drawable)(_color.getObject()));
_toast.setTypeface(_code_module._iransansmobile_light.getObject());
_toast.setTextSize((float) (16+_code_module._fontalignsize));
// `_p` is the label's top offset within the activity.
_toast.setTop(_p);
_toast.setText(BA.ObjectToCharSequence(_txt));
_toast.setVisible(__c.True);
_toast.BringToFront();
// The canvas is used only to measure the text against the target view.
_cnv.Initialize((android.view.View)(_target.getObject()));
// Width and height are the measured text extent plus 27 dip and 23 dip of padding.
_toast.setWidth((int) (_cnv.MeasureStringWidth(_toast.getText(),_code_module._iransansmobile_light.getObject(),_toast.getTextSize())+__c.DipToCurrent((int) (27))));
_toast.setHeight((int) (_cnv.MeasureStringHeight(_toast.getText(),_code_module._iransansmobile_light.getObject(),_toast.getTextSize())+__c.DipToCurrent((int) (23))));
// wrap the text onto more lines until the toast fits the screen width
while (_toast.getWidth()>=__c.GetDeviceLayoutValues(ba).Width) {
// For example, with a 1080-pixel-wide screen, a width of 1300 becomes 650 and the height doubles,
// so the loop stops after one pass.
_toast.setWidth((int) (_toast.getWidth()/(double)2));
_toast.setHeight((int) (_toast.getHeight()*2));
}
;
// Centres the label horizontally. For example, a screen width of 1080 and a label width of 650
// give a left edge of 215.
_toast.setLeft((int) ((__c.GetDeviceLayoutValues(ba).Width-_toast.getWidth())/(double)2));
_durationtime = _duration;
// The end of this fade-in raises `BeginAnimation_AnimationEnd`, which starts the duration timer.
_beginanimation.InitializeAlpha(ba,"BeginAnimation",0,1);
_beginanimation.setDuration((long)(300));
_beginanimation.Start((android.view.View)(_toast.getObject()));
 return "";
}
public String  _toast_click() throws Exception{
_toast.setEnabled(__c.False);
_durationtimer_tick();
 return "";
}
/**
 * Returns `SubNotFound` for every call, so event subs are found through the reflected `htSubs`
 * table instead.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
