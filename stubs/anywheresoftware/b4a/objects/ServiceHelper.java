// Stand-in for the B4A runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper). There is no
// starter service to wait for: service_create is raised from onCreate and service_start runs at once
// in onStartCommand.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /** Makes the service a foreground service; a null notification leaves it as it is. */
    public void StartForeground(int id, Notification notification) {
        if (notification != null) service.startForeground(id, notification);
    }

    public static class StarterHelper {
        /** True: the service raises service_create in onCreate. */
        public static boolean startFromServiceCreate(BA ba, boolean always) {
            return true;
        }

        /** Runs the start (handleStart) now and returns true. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            r.run();
        }

        public static void removeWaitForLayout() {
        }
    }
}
