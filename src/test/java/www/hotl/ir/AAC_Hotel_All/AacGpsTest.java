/*
 * Tests the aac_gps service with Robolectric's location manager. Fine location is granted in
 * setUp, and each test enables the network provider, or leaves it off, before starting the
 * service. Fixes are fed in with simulateLocation, and AppRunner.idle runs the listener callbacks.
 * After that, the service's statics and code_module hold the position, speed, provider kind and
 * the distance added.
 */
package www.hotl.ir.AAC_Hotel_All;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AacGpsTest {
    static final String NET = LocationManager.NETWORK_PROVIDER;
    Application app;
    ShadowLocationManager lm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Every fix has accuracy 25, which the service stores as _bts_accurecy.
     */
    static Location fix(double lat, double lng, float speed, long time) {
        Location l = new Location(NET);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(speed);
        l.setAccuracy(25);
        l.setTime(time);
        return l;
    }

    @Test
    public void startListensAndReschedulesInTwoMinutes() {
        lm.setProviderEnabled(NET, true);
        aac_gps service = AppRunner.startService(aac_gps.class, "http://127.0.0.1:9/");
        // The service reschedules itself through AlarmManager two minutes ahead. The window allows
        // for the milliseconds that pass between scheduling and DateTime.getNow here, which puts
        // it at 119001 to 120000 ms.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        long ahead = alarm.triggerAtTime - DateTime.getNow();
        assertTrue(ahead > 119000 && ahead <= 120000);
        assertEquals(aac_gps.aac_gps_BR.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The service listens to both the network and the GPS provider, and onDestroy removes both
        // listeners.
        assertEquals(1, lm.getLocationUpdateListeners(NET).size());
        assertEquals(1, lm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        assertTrue(code_module._app_path.endsWith("/AAC_Hotel"));
        // With the network provider on, the latitude starts as 0 and the kind as None until a fix
        // comes. With it off, as in providerChangesAndStillFixes, the latitude stays empty.
        assertEquals("0", aac_gps._latitudegps);
        assertEquals("None", code_module._noegps);
        service.onDestroy();
        assertEquals(0, lm.getLocationUpdateListeners(NET).size());
        assertEquals(0, lm.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void movingFixesAddTheirDistance() {
        lm.setProviderEnabled(NET, true);
        AppRunner.startService(aac_gps.class, "http://127.0.0.1:9/");
        lm.simulateLocation(fix(36.2880, 59.6130, 10, 1000));
        // The two fixes are 60 seconds apart, and the second lies 0.009 degrees further north.
        lm.simulateLocation(fix(36.2970, 59.6130, 10, 61000));
        AppRunner.idle();
        assertEquals("36.297", aac_gps._latitudegps);
        assertEquals("59.613", aac_gps._longitudegps);
        // A speed of 10 m/s shows as 10 × 3.6 = 36 km/h, followed by two spaces.
        assertEquals("36  ", code_module._sorat);
        assertEquals(25, aac_gps._bts_accurecy);
        assertEquals("BTS", code_module._noegps);
        // 0.009 degrees of latitude on a 6378.167 km sphere
        assertEquals(1.0019, code_module._servicemasafat, 0.0001);
    }

    @Test
    public void providerChangesAndStillFixes() {
        AppRunner.startService(aac_gps.class, "http://127.0.0.1:9/");
        // With no provider enabled, the latitude stays empty and aac_control's GPS disconnect
        // counter is set to 11.
        assertEquals("", aac_gps._latitudegps);
        assertEquals(11, aac_control._gps_disconnect_counter);
        assertEquals("None", code_module._noegps);
        // A provider enabled after the start is noticed. The counter drops to 0, and _noegps takes
        // the provider's name.
        lm.setProviderEnabled(NET, true);
        AppRunner.idle();
        assertEquals(0, aac_control._gps_disconnect_counter);
        assertEquals(NET, code_module._noegps);
        // Unlike movingFixesAddTheirDistance, this service started with the provider off and the
        // first fix is still (speed 0). The same move then adds no distance.
        lm.simulateLocation(fix(36.2880, 59.6130, 0, 1000));
        lm.simulateLocation(fix(36.2970, 59.6130, 10, 61000));
        AppRunner.idle();
        assertEquals(0, code_module._servicemasafat, 0);
        // The status value 2 (LocationProvider.AVAILABLE) is passed through and shown as a toast
        // together with the provider's name.
        for (LocationListener l : lm.getLocationUpdateListeners(NET)) l.onStatusChanged(NET, 2, null);
        assertEquals("Provider: network\nStatus: 2", ShadowToast.getTextOfLatestToast());
    }
}
