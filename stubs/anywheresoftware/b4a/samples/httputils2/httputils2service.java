// Stand-in for the B4A HttpUtils2 library's service (anywheresoftware.b4a.samples.httputils2.httputils2service):
// runs each job's request on a background thread and raises JobDone(job) on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class httputils2service {
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httputils2");
        t.setDaemon(true);
        return t;
    });

    static void _submitjob(final httpjob job) {
        executor.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(job.url).openConnection();
                c.setConnectTimeout(30000);
                c.setReadTimeout(30000);
                if (job.postData != null) {
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(job.postData);
                    }
                }
                int code = c.getResponseCode();
                InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream i = in) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = i.read(buf)) > 0; ) body.write(buf, 0, n);
                    }
                }
                job.response = body.toByteArray();
                job._success = code < 300;
                if (!job._success) job._errormessage = new String(job.response, "UTF-8");
            } catch (Exception e) {
                job._success = false;
                job._errormessage = String.valueOf(e);
            }
            BA.runOnMain(() -> job.targetBA().raiseEvent(job, "jobdone", job));
        });
    }
}
