// Stand-in for the B4A Network library's sockets (anywheresoftware.b4a.objects.SocketWrapper): only the
// server socket's address queries, read from java.net.NetworkInterface.
package anywheresoftware.b4a.objects;

import java.net.InetAddress;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.util.Collections;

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
