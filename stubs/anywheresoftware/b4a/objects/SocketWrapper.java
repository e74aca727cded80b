// Stand-in for the B4A Network library's sockets (anywheresoftware.b4a.objects.SocketWrapper): only the
// server socket's address queries: the host's addresses (java.net.NetworkInterface) while Android reports
// a connected network, only the loopback address while it reports none.
package anywheresoftware.b4a.objects;

import java.net.InetAddress;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.util.Collections;

@SuppressWarnings("deprecation")
public class SocketWrapper {
    public static class ServerSocketWrapper {
        /** The first non-loopback IPv4 address of the network interfaces, or "127.0.0.1" if none. */
        public String GetMyIP() {
            return firstAddress(false);
        }

        /** The same for a wlan* interface. */
        public String GetMyWifiIP() {
            return firstAddress(true);
        }

        public void Close() {
        }

        private static String firstAddress(boolean wifiOnly) {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) anywheresoftware.b4a.BA.applicationContext
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo active = cm.getActiveNetworkInfo();
            if (active == null || !active.isConnected()) return "127.0.0.1";
            try {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (wifiOnly && !ni.getName().startsWith("wlan")) continue;
                    for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                        if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
                    }
                }
            } catch (Exception e) {
                // no interfaces to read
            }
            return "127.0.0.1";
        }
    }
}
