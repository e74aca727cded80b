// Stand-in for the B4A Encryption library's Base64 (anywheresoftware.b4a.agraham.encryption.Base64),
// built on java.util.Base64.
package anywheresoftware.b4a.agraham.encryption;

public class Base64 {
    /** Encodes length bytes of data from offset as a Base64 string without line breaks. */
    public String EncodeBtoS(byte[] data, int offset, int length) {
        byte[] part = new byte[length];
        System.arraycopy(data, offset, part, 0, length);
        return java.util.Base64.getEncoder().encodeToString(part);
    }

    /** Decodes a Base64 string; line breaks and other non-Base64 characters are ignored. */
    public byte[] DecodeStoB(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
