// Stand-in for the B4A ByteConverter library (anywheresoftware.b4a.agraham.byteconverter.ByteConverter):
// string/byte conversion and array copying, as used by code_module.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
    /** The bytes of text in the given charset (e.g. "ASCII", "UTF8"). */
    public byte[] StringToBytes(String text, String charset) throws UnsupportedEncodingException {
        return text.getBytes(charset);
    }

    /** Copies count elements from src (starting at srcOffset) to dest (starting at destOffset). */
    public void ArrayCopy(Object src, int srcOffset, Object dest, int destOffset, int count) {
        System.arraycopy(src, srcOffset, dest, destOffset, count);
    }
}
