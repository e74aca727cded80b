/*
 * Runs the app under Robolectric against a local HotelWebService and checks the loading page. It
 * covers the logo animation, the progress bar that grows with each step, the download of the two
 * lists into HotelType.afr and IranCity.afr, and the switch to the search page a few steps after
 * both files exist. Two tests cut the data path instead, one with a port where nothing listens and
 * one with no active network, and check that the retry button appears when the wait runs out. Each
 * test starts its own service, which stopServer stops afterwards.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import webservice.HotelWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    /**
     * Null until a test starts a service, so stopServer checks it; the retry test assigns it only
     * after its first wait has run out.
     */
    private HotelWebService server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Both files must exist before the lists count as written; the tests poll this with
     * AppRunner.until rather than waiting a fixed number of steps.
     */
    private static boolean bothListsWritten() {
        return Common.File.Exists(code_module._app_path, "HotelType.afr") && Common.File.Exists(code_module._app_path, "IranCity.afr");
    }

    @Test
    public void startDownloadsBothListsThenShowsTheSearchPage() throws Exception {
        server = HotelWebService.start();
        AppRunner.start(server.baseUrl());
        loading page = main._loading1;
        AppRunner.pass(3);
        assertTrue(((View) page._img_logo.getObject()).getAnimation().hasStarted());
        // The bar gains one twentieth of the full width 100 * _xx per step, so after three steps
        // it is three twentieths; with _xx at 4 the full width is 400, each step (int) 20, and the
        // expected width 60, give or take 3 pixels.
        assertEquals(3 * (int) (100 * code_module._xx / 20), page._lbl_progress.getWidth(), 3);
        AppRunner.until(LoadingTest::bothListsWritten);
        // Compared as a set, so the order of the two calls and any repeat of one do not matter,
        // but any other method name fails the test.
        assertEquals(java.util.Set.of("Get_AnvaeeVahedEghamati", "Get_Iran"),
                server.requests().stream().map(HotelWebService.Request::method).collect(java.util.stream.Collectors.toSet()));
        RandomAccessFile types = new RandomAccessFile();
        types.Initialize(code_module._app_path, "HotelType.afr", true);
        // The first record in HotelType.afr, read from position 0, is the reply text itself,
        // beginning with its first Item element.
        assertTrue(((String) types.ReadB4XObject(0)).startsWith("<Item><id>"));
        types.Close();
        // The search page is not shown as soon as the files exist; it appears within four more
        // steps, and the loading page is hidden then.
        assertFalse(main._page_searchhotel.getVisible());
        AppRunner.pass(4);
        assertTrue(main._page_searchhotel.getVisible());
        assertFalse(main._page_loading.getVisible());
    }

    @Test
    public void withNoAnswerTheRetryButtonShowsAfterTwentyTicksAndRestartsTheWait() throws Exception {
        int port;
        // Opens a socket on any free port and closes it at once, so the port is known but nothing
        // listens there and every request fails.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        AppRunner.start("http://127.0.0.1:" + port + HotelWebService.BASE_PATH);
        loading page = main._loading1;
        // Twenty steps pass with the button still hidden; it appears on the twenty-first, with the
        // bar at its full width 100 * _xx.
        AppRunner.pass(20);
        assertFalse(page._btn_downloadagain.getVisible());
        AppRunner.pass(1);
        assertTrue(page._btn_downloadagain.getVisible());
        assertFalse(page._lbl_entezar.getVisible());
        assertEquals((int) (100 * code_module._xx), page._lbl_progress.getWidth());
        // The service is started on that same port only now, so the retry that follows reaches it.
        server = new HotelWebService(HotelWebService.DEFAULT_DATA, port);
        ((View) page._btn_downloadagain.getObject()).performClick();
        assertFalse(page._btn_downloadagain.getVisible());
        assertTrue(page._lbl_entezar1.getVisible());
        // Retry hides the button, resets the bar to zero and shows the second wait label again.
        assertEquals(0, page._lbl_progress.getWidth());
        AppRunner.until(LoadingTest::bothListsWritten);
        AppRunner.pass(4);
        assertTrue(main._page_searchhotel.getVisible());
    }

    @Test
    public void withoutAConnectionTheWaitEndsOnTheNextTick() throws Exception {
        server = HotelWebService.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page ends its wait at the next step without sending any
        // request, as the empty request list confirms.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppRunner.start(server.baseUrl());
        loading page = main._loading1;
        AppRunner.pass(1);
        assertFalse(page._btn_downloadagain.getVisible());
        AppRunner.pass(1);
        assertTrue(page._btn_downloadagain.getVisible());
        assertTrue(server.requests().isEmpty());
    }
}
