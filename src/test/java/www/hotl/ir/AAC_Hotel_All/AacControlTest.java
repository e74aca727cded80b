/*
 * Tests the aac_control service's poll cycle against the test web service, using the record files
 * the app keeps in its external files folder. setUp writes the user encrypted into Name_status.afr
 * before each test. save writes the request record whose vaziat decides, when the service starts,
 * whether polling begins. A test starts the service through AppRunner as a new process and sets
 * the status the server reports for USER. It then fires the ten-second timer with AppRunner.pass
 * and waits for the reply with AppRunner.until. Only then are code_module's statics, the files and
 * the notifications checked.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import webservice.HotelWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AacControlTest {
    /**
     * The user identifier the service reads from Name_status.afr and sends as DriverID0.
     * setDriverStatus sets the reply for this identifier.
     */
    static final String USER = "09150000001";
    HotelWebService server;

    @Before
    public void setUp() throws Exception {
        server = HotelWebService.start();
        File dir = appDir();
        dir.mkdirs();
        RandomAccessFile f = new RandomAccessFile();
        f.Initialize(dir.getPath(), "Name_status.afr", false);
        // The object is written at position 0, so the file holds just this one object.
        f.WriteEncryptedObject(USER, "YOUR_FILE_PASSWORD", 0);
        f.Close();
    }

    @After
    public void tearDown() {
        server.stop();
        // the localizator keeps its database open for the process's life
        if (aac_control._loc._sql1 != null) aac_control._loc._sql1.close();
    }

    static File appDir() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "AAC_Hotel");
    }

    /** Saves the request record as the app keeps it in TaxiServices.afr. */
    static void save(String vaziat) throws Exception {
        code_module._r_ezam r = new code_module._r_ezam();
        r.Initialize();
        r.vaziat = vaziat;
        RandomAccessFile f = new RandomAccessFile();
        f.Initialize(appDir().getPath(), "TaxiServices.afr", false);
        // The record is written compressed at position 0, replacing the one that an earlier save
        // or case left.
        f.WriteObject(r, true, 0);
        f.Close();
    }

    static code_module._r_ezam read(String file) throws Exception {
        RandomAccessFile f = new RandomAccessFile();
        // The third argument true opens the file read-only, unlike the writes, which pass false.
        f.Initialize(appDir().getPath(), file, true);
        code_module._r_ezam r = (code_module._r_ezam) f.ReadObject(0);
        f.Close();
        return r;
    }

    /** One poll tick, and the reply handled. */
    void poll(String status) throws Exception {
        server.setDriverStatus(USER, status);
        // Ten seconds of app time make the 10000 ms timer fire exactly once.
        AppRunner.pass(10);
        // the tick counts the poll as unanswered until its reply comes
        AppRunner.until(() -> code_module._server_disconnect_counter == 0);
    }

    @Test
    public void startReadsTheSavedRequestAndPollsEveryTenSeconds() throws Exception {
        save("AACOk");
        AppRunner.startService(aac_control.class, server.baseUrl());
        // A saved AACOk makes the start set the app path and _flag1, and enable polling at a
        // 10-second interval.
        assertEquals(appDir().getPath(), code_module._app_path);
        assertEquals("VaziatServic", code_module._flag1);
        assertTrue(aac_control._timerserverconnect.getEnabled());
        assertEquals(10000, aac_control._timerserverconnect.getInterval());
    }

    @Test
    public void onlyTheListedStatesStartThePoll() throws Exception {
        aac_control service = AppRunner.startService(aac_control.class, server.baseUrl());
        assertFalse(aac_control._timerserverconnect.getEnabled());
        // Each case is {saved vaziat, expected _flag1, whether the timer runs}. Of these, only
        // endservic leaves the timer stopped, and AACDel runs it with an empty flag.
        String[][] cases = {{"new", "wait", "true"}, {"okranandeh", "VaziatServic", "true"}, {"AACDel", "", "true"},
                {"endservic", "endservic", "false"}};
        for (String[] c : cases) {
            save(c[0]);
            // Calling onStartCommand directly with start id 2 makes the same service reread the
            // saved record without starting a new process.
            service.onStartCommand(null, 0, 2);
            assertEquals(c[1], code_module._flag1);
            assertEquals(Boolean.parseBoolean(c[2]), aac_control._timerserverconnect.getEnabled());
        }
    }

    @Test
    public void pollSendsTheStatusFieldsToTheCurrentServer() throws Exception {
        save("AACOk");
        AppRunner.startService(aac_control.class, server.baseUrl());
        poll("waitranand");
        HotelWebService.Request r = server.requests().get(0);
        assertEquals(HotelWebService.POLL, r.method());
        Map<String, String> f = new HashMap<>(r.fields());
        // Date0 and Time0 follow the clock, so they are checked by pattern and removed before the
        // exact comparison of the other fields.
        assertTrue(f.remove("Date0").matches("\\d{4}/\\d\\d/\\d\\d") && f.remove("Time0").matches("\\d\\d:\\d\\d"));
        assertEquals(Map.of("DriverID0", USER, "longitude0", "0", "latitude0", "0", "altitude0", code_module._version,
                "flag1", "VaziatServic", "flag2", "0", "LastIdPm", "0"), f);
        // The first poll goes to Server1, and a reply to it marks a server as selected.
        assertEquals("Server1", code_module._jobname);
        assertTrue(code_module._serverselected);
        assertEquals("Your request is waiting for the driver's confirmation. Please be patient.", code_module._servicstatus);
    }

    @Test
    public void failedPollsAddTwoAndRotateTheServers() throws Exception {
        save("AACOk");
        AppRunner.startService(aac_control.class, "http://127.0.0.1:9/");
        // each failure adds 2 to its server, and the rotation away from it 1 more
        int[][] expected = {{2, 0, 0}, {3, 2, 0}, {3, 3, 2}, {5, 3, 3}};
        for (int i = 0; i < expected.length; i++) {
            int[] e = expected[i];
            AppRunner.pass(10);
            // i % 3 + 1 gives Server1, Server2, Server3, Server1 for i = 0 to 3.
            assertEquals("Server" + (i % 3 + 1), code_module._jobname);
            AppRunner.until(() -> code_module._server1_disconnect == e[0] && code_module._server2_disconnect == e[1]
                    && code_module._server3_disconnect == e[2]);
            // A poll that gets no reply leaves _serverselected false.
            assertFalse(code_module._serverselected);
        }
    }

    @Test
    public void driverConfirmationIsSavedAndNotified() throws Exception {
        save("AACOk");
        AppRunner.startService(aac_control.class, server.baseUrl());
        poll("okranandeh");
        assertEquals("Your request has been confirmed by the driver, who will be sent to the requested address in a few minutes.",
                code_module._servicstatus);
        // The server's time and date come from the clock, so only their format is checked.
        assertTrue(code_module._timeserver.matches("\\d\\d:\\d\\d:\\d\\d") && code_module._dateserver.matches("\\d{4}/\\d\\d/\\d\\d"));
        assertEquals("okranandeh", read("TaxiServices.afr").vaziat);
        Application app = RuntimeEnvironment.getApplication();
        // The confirmation posts notification id 1. Its small icon is the app's icon drawable, and
        // its content intent opens main.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(app.getResources().getIdentifier("icon", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Unlike end and cancel, a confirmation keeps the poll running.
        assertTrue(aac_control._timerserverconnect.getEnabled());
    }

    @Test
    public void endAndCancelStopThePoll() throws Exception {
        save("okranandeh");
        aac_control service = AppRunner.startService(aac_control.class, server.baseUrl());
        // In the end reply, the first number lands in Tozihat and the second in Mablagh, as the
        // asserts below show.
        poll("end 12500 3200");
        code_module._r_ezam r = read("TaxiServices.afr");
        assertEquals("endservic", r.vaziat);
        assertEquals("3200", r.Mablagh);
        assertEquals("12500", r.Tozihat);
        // The ended record is also written to TaxiServicesList.afr.
        assertEquals("endservic", read("TaxiServicesList.afr").vaziat);
        assertEquals("Your service has ended. Thank you.", code_module._servicstatus);
        assertFalse(aac_control._timerserverconnect.getEnabled());
        save("AACOk");
        // Saving AACOk and starting again turns the poll back on, so cancel can be tried on the
        // same service.
        service.onStartCommand(null, 0, 2);
        poll("cancel");
        r = read("TaxiServices.afr");
        assertEquals("AACDel", r.vaziat);
        assertEquals("Your request has been deleted from the system.", r.Tozihat);
        assertFalse(aac_control._timerserverconnect.getEnabled());
    }

    @Test
    public void messagesToastsAndSounds() throws Exception {
        save("AACOk");
        AppRunner.startService(aac_control.class, server.baseUrl());
        // The message reply packs named fields one after another. The asserts show each field's
        // value in _record_payam_header, with the time cut to whole seconds.
        poll("PAYAM(/id=7id_e=3type_e=1text=Hellotime=10:20:30.5date=2024/01/02name_e=admin/)");
        code_module._payamheader pm = code_module._record_payam_header;
        assertEquals("7|3|1|Hello|10:20:30|2024/01/02|admin", String.join("|", pm.id, pm.id_e, pm.type_e, pm.text, pm.time, pm.date, pm.name_e));
        // An error reply shows its trailing text as a toast and starts the media player.
        poll("error wait Please wait");
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        assertTrue(code_module._mp.IsPlaying());
        // cancelservice shows the driver's text as a toast and stores the keyword itself in
        // _newservicdata.
        poll("cancelservice Cancelled by the driver");
        assertEquals("Cancelled by the driver", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelservice", code_module._newservicdata);
    }

    @Test
    public void ratingTitlesAndAddressesAreStoredEncrypted() throws Exception {
        AppRunner.startService(aac_control.class, server.baseUrl());
        // No record is saved here. Both downloads are called directly with the service's processBA
        // rather than through a poll.
        code_module._daryaft_anavinemtiaz(aac_control.processBA);
        code_module._getfaddress(aac_control.processBA);
        File titles = new File(appDir(), "AnavinEmtiaz.afr"), addresses = new File(appDir(), "FAddress.afr");
        // The files are written only when the replies arrive, so the wait is on their length.
        AppRunner.until(() -> titles.length() > 0 && addresses.length() > 0);
        assertTrue(decrypted("AnavinEmtiaz.afr").contains("<Count>3</Count>"));
        assertTrue(decrypted("FAddress.afr").contains("<Count>2</Count>"));
        for (HotelWebService.Request r : server.requests()) {
            // Every request carries key encrypted. The address request's DriverID0 decrypts to the
            // user from Name_status.afr.
            assertEquals("YOUR_APP_KEY", server.decrypt(r.fields().get("key")));
            if (r.method().equals("GereftanAddressMoshtarak")) assertEquals(USER, server.decrypt(r.fields().get("DriverID0")));
        }
        // a name in Persian letters reaches the server as it is
        code_module._namecarbar = "\u0639\u0644\u06cc";
        code_module._getfaddress(aac_control.processBA);
        // The wait is for a second address request. reduce keeps the last one, whose DriverID0
        // must decrypt back to the new _namecarbar unchanged.
        AppRunner.until(() -> server.requests().stream().filter(r -> r.method().equals("GereftanAddressMoshtarak")).count() == 2);
        assertEquals(code_module._namecarbar, server.decrypt(server.requests().stream().filter(r -> r.method().equals("GereftanAddressMoshtarak"))
                .reduce((a, b) -> b).get().fields().get("DriverID0")));
    }

    static String decrypted(String file) throws Exception {
        RandomAccessFile f = new RandomAccessFile();
        f.Initialize(appDir().getPath(), file, true);
        // Each file holds one encrypted string at position 0.
        String s = (String) f.ReadEncryptedObject("ENCRYPTION_PASSWORD", 0);
        f.Close();
        return s;
    }
}
