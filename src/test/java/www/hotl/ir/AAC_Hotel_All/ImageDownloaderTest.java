/*
 * Tests imagedownloader against the test web service. The downloader is started in the running app
 * after main, and _download takes a Map from ImageView to link. A view tagged wait gets the
 * picture as its background, and its tag becomes the file name. Tests wait for the background with
 * AppRunner.until and count the server's requests per path, which shows whether a picture was
 * fetched or came from cache or storage.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

import anywheresoftware.b4a.objects.collections.Map;
import webservice.HotelWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDownloaderTest {
    HotelWebService server;
    String host;

    @Before
    public void setUp() throws Exception {
        server = HotelWebService.start();
        // host is the base address cut just before /portals, so picture links start at the server
        // root.
        host = server.baseUrl().substring(0, server.baseUrl().indexOf("/portals"));
        AppRunner.start(server.baseUrl());
        AppRunner.startService(imagedownloader.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static ImageView download(String link, ImageView... views) throws Exception {
        Map tasks = new Map();
        tasks.Initialize();
        for (ImageView v : views) {
            // Each view is tagged wait first, and a failed download leaves the tag as it is.
            v.setTag("wait");
            // Several views can share one link, and the link is then fetched once.
            tasks.Put(v, link);
        }
        imagedownloader._download(tasks);
        return views[0];
    }

    static ImageView view() {
        return new ImageView(main.mostCurrent);
    }

    long fetched(String path) {
        return server.requests().stream().filter(r -> r.method().equals(path)).count();
    }

    static int width(ImageView v) {
        // The width in pixels of the shown bitmap tells the pictures apart: 40 for the hotel
        // picture, and 20 for the profile picture on its second request.
        return ((BitmapDrawable) v.getBackground()).getBitmap().getWidth();
    }

    @Test
    public void aPictureIsDownloadedOnceSavedAsPngAndShown() throws Exception {
        ImageView a = view(), b = view();
        // Both views ask for the same link in one call, and a single request serves them both.
        download(host + "/upload/hotel/101.png", a, b);
        AppRunner.until(() -> a.getBackground() != null && b.getBackground() != null);
        assertEquals(1, fetched("/upload/hotel/101.png"));
        assertEquals(40, width(a));
        assertEquals(40, width(b));
        assertEquals("101.png", a.getTag());
        BitmapFactory.Options o = new BitmapFactory.Options();
        try (FileInputStream in = new FileInputStream(code_module._app_path + "/Image/101.png")) {
            BitmapFactory.decodeStream(in, null, o);
        }
        // The stored file decodes as a PNG.
        assertEquals("image/png", o.outMimeType);
    }

    @Test
    public void storedCachedAndFailedPictures() throws Exception {
        String link = host + "/upload/hotel/101.png";
        ImageView first = download(link, view());
        AppRunner.until(() -> first.getBackground() != null);
        // cached (and stored), then stored only: both shown at once, without a request
        assertEquals(40, width(download(link, view())));
        assertEquals(40, width(download(link, view())));
        assertEquals(1, fetched("/upload/hotel/101.png"));
        String profile = "/upload/Profile/ServiceKar/PersonalPic.jpg";
        ImageView p = download(host + profile, view());
        AppRunner.until(() -> p.getBackground() != null);
        assertFalse(new File(code_module._app_path + "/Image/PersonalPic.jpg").exists());
        assertEquals("PersonalPic.jpg", p.getTag());
        // Profile pictures are not stored in the Image folder. This second call is shown at once,
        // with no wait, and the third call makes a second request.
        assertEquals(20, width(download(host + profile, view())));
        download(host + profile, view());
        AppRunner.until(() -> fetched(profile) == 2);
        ImageView missing = download(host + "/upload/hotel/999.png", view());
        // A missing picture ends its task without a background, and the view keeps the tag wait.
        AppRunner.until(() -> !imagedownloader._ongoingtasks.ContainsKey(host + "/upload/hotel/999.png"));
        assertNull(missing.getBackground());
        assertEquals("wait", missing.getTag());
    }
}
