// Stand-in for the B4A StringUtils library (anywheresoftware.b4a.objects.StringUtils): URL encoding.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
    /** URL-encodes text in the given charset ("UTF8"); spaces become "+". */
    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }
}
