// Stand-in for the hotel web service (ws_mosaferin.asmx / AAC_WebService.asmx) that the app calls: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that computes each reply from the request and the made-up data in data.txt.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Serves the base URL {@link #baseUrl()}. Web methods are picked by the last path segment
 * (".../ws_mosaferin.asmx/Get_Hotel", ".../ws_mosaferin.asmx//AAC_WebService.asmx/Daryaft_AnavinEmtiaz")
 * and read their form fields from the POST body (or the query). A path that continues with
 * "DriverID0=..." is the app's status poll (a GET with its fields in the path). A path named by a
 * picture record of the data is a picture file (a GET).
 */
public class HotelWebService {
    public static final String BASE_PATH = "/portals/portalmosaferin/webservice/ws_mosaferin.asmx/";
    public static final String DEFAULT_DATA = "stubs/webservice/data.txt";
    /** Method name recorded in {@link #requests()} for the status poll. */
    public static final String POLL = "DriverID0";

    /** One request received: the method name (for a picture, its path) and its decoded fields, in the order sent. */
    public record Request(String method, Map<String, String> fields) {}

    private static final String ERROR = "Error: request refused";

    private final HttpServer server;
    private final Map<String, String> settings = new HashMap<>();
    private final Map<String, List<String[]>> records = new HashMap<>();
    private final Set<String> handedOutKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, String> driverStatus = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** Loads the data file (relative paths resolve against the working directory) and starts on 127.0.0.1:port (0 = any free port). */
    public HotelWebService(String dataFile, int port) throws IOException {
        for (String line : Files.readAllLines(Path.of(dataFile), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            if (f.length == 2 && (f[0].equals("password") || f[0].equals("iv") || f[0].equals("appkey"))) {
                settings.put(f[0], f[1]);
            } else {
                records.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public HotelWebService(String dataFile) throws IOException {
        this(dataFile, 0);
    }

    /** Starts a server on a free port with stubs/webservice/data.txt. */
    public static HotelWebService start() throws IOException {
        return new HotelWebService(DEFAULT_DATA, 0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The status the poll answers for this DriverID0 (see pollStatus for the short forms). */
    public void setDriverStatus(String driverId0, String status) {
        driverStatus.put(driverId0, status == null ? "" : status);
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        return List.copyOf(requests);
    }

    /** Decrypts a field the way the app's code_module._aes_decrypt does (spaces read as '+'); null if it does not decrypt. */
    public String decrypt(String base64) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim().replace(' ', '+')));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(settings.get("password").getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(settings.get("iv").getBytes(StandardCharsets.US_ASCII)));
        return c;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String[] picture = find("picture", 1, path);
            if (picture != null) {
                requests.add(new Request(path, Map.of()));
                String format = path.endsWith(".jpg") ? "jpeg" : "png";
                send(ex, 200, "image/" + format, picture(picture, format));
                return;
            }
            if (!path.startsWith(BASE_PATH)) {
                send(ex, 404, "text/plain", "Not found");
                return;
            }
            String rest = path.substring(BASE_PATH.length());
            if (rest.startsWith(POLL + "=")) {
                // The poll's fields sit in the path itself; '+' there is literal, not a space.
                Map<String, String> fields = parseFields(rest + (query == null ? "" : "&" + query), false);
                requests.add(new Request(POLL, fields));
                send(ex, 200, "text/plain; charset=utf-8", poll(fields));
                return;
            }
            String method = rest.substring(rest.lastIndexOf('/') + 1);
            Map<String, String> fields = parseFields(body + (query == null ? "" : "&" + query), true);
            requests.add(new Request(method, fields));
            String reply = answer(method, fields);
            if (reply == null) {
                // An unknown method name gets a 404 here, whereas an ASP.NET .asmx service answers
                // a method name it does not have with a server error (status 500).
                send(ex, 404, "text/plain", "Unknown method " + method);
            } else {
                send(ex, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
                        + "<string xmlns=\"http://tempuri.org/\">" + escape(reply) + "</string>");
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> parseFields(String text, boolean form) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!form) value = value.replace("+", "%2B");
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return Collections.unmodifiableMap(map);
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture record (picture|path|width|height|rgb) drawn in its one colour, encoded as png or jpeg. */
    private static byte[] picture(String[] p, String format) throws IOException {
        BufferedImage image = new BufferedImage(Integer.parseInt(p[2]), Integer.parseInt(p[3]), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, Integer.parseInt(p[4], 16));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private List<String[]> rows(String kind) {
        return records.getOrDefault(kind, List.of());
    }

    private String[] find(String kind, int idIndex, String id) {
        for (String[] r : rows(kind)) {
            if (r[idIndex].equals(id)) return r;
        }
        return null;
    }

    /**
     * A missing field reads as an empty string here, so filters such as ID_City or ID_Father act
     * as if no filter had been sent; an ASP.NET .asmx web method called by HTTP POST instead
     * refuses a request that lacks one of its parameters with a missing-parameter error.
     */
    private String field(Map<String, String> fields, String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    /** The reply text for a web method (before escaping), or null for an unknown method. */
    private String answer(String method, Map<String, String> f) throws Exception {
        switch (method) {
            case "Get_AnvaeeVahedEghamati": case "Get_Iran": case "Get_Key": case "Get_Hotel": case "Get_Tel":
            case "Daryaft_AnavinEmtiaz": case "GereftanAddressMoshtarak": case "BarrasiVaziatDarkhast":
                break;
            default:
                return null;
        }
        // Get_Hotel carries the handed-out key instead of the app key.
        if (method.equals("Get_Hotel")) return getHotel(f);
        if (!settings.get("appkey").equals(decrypt(field(f, "key")))) return ERROR;
        StringBuilder sb = new StringBuilder();
        int n = 0;
        switch (method) {
            case "Get_AnvaeeVahedEghamati":
                sb.append("<tb_AnvaeVaheadEghamati>");
                for (String[] t : rows("type")) {
                    sb.append("<Item><id>").append(t[1]).append("</id><name>").append(t[2]).append("</name></Item>");
                    n++;
                }
                return sb.append("<Count>").append(n).append("</Count></tb_AnvaeVaheadEghamati>").toString();
            case "Get_Iran": {
                String father = field(f, "ID_Father");
                sb.append("<tb_Iran>");
                for (String[] c : rows("city")) {
                    if (!father.isEmpty() && !father.equals(c[2])) continue;
                    sb.append("<Item><ID>").append(c[1]).append("</ID><name>").append(c[3])
                            .append("</name><Ostan>").append(provinceName(c[2])).append("</Ostan></Item>");
                    n++;
                }
                return sb.append("<Count>").append(n).append("</Count></tb_Iran>").toString();
            }
            case "Get_Key": {
                String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < 24; i++) key.append(chars.charAt(random.nextInt(chars.length())));
                handedOutKeys.add(key.toString());
                return "<key>" + encrypt(key.toString()) + "</key>";
            }
            case "Get_Tel": {
                String[] h = find("hotel", 1, String.valueOf(decrypt(field(f, "ID_Hotel"))));
                if (h == null) return ERROR;
                return "<tel>" + h[10] + "</tel>";
            }
            case "Daryaft_AnavinEmtiaz":
                sb.append("<tb_AnavinEmtiaz>");
                for (String[] r : rows("rating")) {
                    sb.append("<Item><ID>").append(r[1]).append("</ID><Onvan>").append(r[2]).append("</Onvan></Item>");
                    n++;
                }
                return sb.append("<Count>").append(n).append("</Count></tb_AnavinEmtiaz>").toString();
            case "GereftanAddressMoshtarak": {
                String customer = String.valueOf(decrypt(field(f, "DriverID0")));
                sb.append("<tb_AddressMoshtarak>");
                for (String[] a : rows("address")) {
                    if (!a[1].equals(customer)) continue;
                    sb.append("<Item><ID>").append(a[2]).append("</ID><Address>").append(a[3]).append("</Address></Item>");
                    n++;
                }
                if (n == 0) return "False";
                return sb.append("<Count>").append(n).append("</Count></tb_AddressMoshtarak>").toString();
            }
            default: { // BarrasiVaziatDarkhast
                String id = String.valueOf(decrypt(field(f, "ID_DarkhastService")));
                String tel = String.valueOf(decrypt(field(f, "TelMoshtarak")));
                for (String[] r : rows("request")) {
                    if (!r[1].equals(id) || !r[2].equals(tel)) continue;
                    sb.append("<Result>").append(r[3]).append("</Result>");
                    if (!r[4].isEmpty()) sb.append("<sh_sabt>").append(r[4]).append("</sh_sabt>");
                    return sb.toString();
                }
                return "<Result>0</Result>";
            }
        }
    }

    private String provinceName(String id) {
        String[] p = find("province", 1, id);
        return p == null ? "" : p[2];
    }

    private String getHotel(Map<String, String> f) {
        String sent = decrypt(field(f, "key"));
        boolean keyOk = false;
        for (String k : handedOutKeys) {
            if (k.substring(12).equals(sent)) keyOk = true;
        }
        if (!keyOk) return ERROR;
        String cityId = field(f, "ID_City");
        String name = field(f, "Name_Hotel");
        boolean freeOnly = field(f, "Is_AvailableRoom").equals("1");
        List<String> typeIds = new ArrayList<>();
        for (String p : field(f, "ID_AnvaeVaheadEghamati").split(",")) {
            if (!p.trim().isEmpty()) typeIds.add(p.trim());
        }
        if (!typeIds.isEmpty() && typeIds.get(0).equals("0")) typeIds.remove(0);
        StringBuilder sb = new StringBuilder("<tb_Hotel>");
        int n = 0;
        // hotel|id|cityId|typeId|freeRoom|name|description|address|latitude|longitude|tel
        for (String[] h : rows("hotel")) {
            if (!cityId.isEmpty() && !cityId.equals(h[2])) continue;
            if (!name.isEmpty() && !h[5].contains(name)) continue;
            if (!typeIds.isEmpty() && !typeIds.contains(h[3])) continue;
            if (freeOnly && !h[4].equals("1")) continue;
            String[] city = find("city", 1, h[2]);
            String[] type = find("type", 1, h[3]);
            sb.append("<Item><ID>").append(h[1]).append("</ID><name>").append(h[5])
                    .append("</name><ostan>").append(city == null ? "" : provinceName(city[2]))
                    .append("</ostan><shahr>").append(city == null ? "" : city[3])
                    .append("</shahr><AnvaeVahed>").append(type == null ? "" : type[2])
                    .append("</AnvaeVahed><SharhVahed>").append(h[6])
                    .append("</SharhVahed><FullAddress>").append(h[7])
                    .append("</FullAddress><latitude>").append(h[8])
                    .append("</latitude><longitude>").append(h[9]).append("</longitude></Item>");
            n++;
        }
        if (n == 0) return "False";
        return sb.append("<Count>").append(n).append("</Count></tb_Hotel>").toString();
    }

    /** The poll reply: the driver's status in the shape aac_control._jobdone reads, then the server time and date. */
    private String poll(Map<String, String> f) {
        Date now = new Date();
        return pollStatus(driverStatus.getOrDefault(field(f, POLL), ""))
                + "TimeServer" + new SimpleDateFormat("HH:mm:ss").format(now)
                + "DateServer" + new SimpleDateFormat("yyyy/MM/dd").format(now);
    }

    /**
     * Short forms: a bare Vaziatservic keyword (waitranand, okranandeh, cancel0, cancel1, cancel2, cancel,
     * cidin, ezam_web_shod) becomes "Vaziatservic keyword"; "end [rial [amount]]" becomes
     * "Vaziatservic end(\rial#e@amount/)"; "cancelservice message" becomes "cancelservice messageerror";
     * "error wait message" becomes "messageerror wait". Any other text is sent as it is.
     */
    private static String pollStatus(String s) {
        String[] w = s.trim().split("\\s+");
        switch (w[0]) {
            case "waitranand": case "okranandeh": case "cancel0": case "cancel1": case "cancel2":
            case "cancel": case "cidin": case "ezam_web_shod":
                if (w.length == 1) return "Vaziatservic " + w[0];
                return s;
            case "end": {
                if (w.length > 3) return s;
                String rial = w.length > 1 ? w[1] : "0";
                String amount = w.length > 2 ? w[2] : rial;
                return "Vaziatservic end(\\" + rial + "#e@" + amount + "/)";
            }
            case "cancelservice":
                return "cancelservice " + s.trim().substring(13).trim() + "error";
            default:
                if (s.trim().startsWith("error wait")) return s.trim().substring(10).trim() + "error wait";
                return s;
        }
    }
}
