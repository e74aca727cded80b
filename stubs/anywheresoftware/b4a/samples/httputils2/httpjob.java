// Stand-in for the B4A HttpUtils2 library's HttpJob class (anywheresoftware.b4a.samples.httputils2.httpjob):
// one HTTP request, run off the main thread by httputils2service, then JobDone(job) raised in the target.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    /**
     * The username and password are never read in this stub, so no credentials go with the
     * request, unlike HttpUtils2, whose service sends them when both are set.
     */
    public String _username = "";
    public String _password = "";
    public Object _target = null;
    String url;
    byte[] postData;
    byte[] response;
    BA ba;

    /** target: a class instance, or a module's class (its getObject()), whose JobDone sub gets the job. */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    /** Posts text as an application/x-www-form-urlencoded body. */
    public String _poststring(String link, String text) {
        return _postbytes(link, text.getBytes(StandardCharsets.UTF_8));
    }

    public String _postbytes(String link, byte[] data) {
        url = link;
        postData = data;
        httputils2service._submitjob(this);
        return "";
    }

    public String _download(String link) {
        url = link;
        postData = null;
        httputils2service._submitjob(this);
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        Bitmap b = BitmapFactory.decodeByteArray(response, 0, response.length);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }

    public String _release() {
        response = null;
        return "";
    }

    /** The BA whose JobDone sub handles this job. */
    BA targetBA() {
        BA target = BA.ofComponent(_target);
        return target != null ? target : ba;
    }
}
