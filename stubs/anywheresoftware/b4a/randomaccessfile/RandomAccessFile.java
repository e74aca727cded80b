// Stand-in for the B4A RandomAccessFile library (anywheresoftware.b4a.randomaccessfile.RandomAccessFile):
// a java.io.RandomAccessFile with object records in an own format. A record written with a length
// prefix at a position reads back at that position. Objects are strings, numbers, booleans, byte
// arrays, lists, maps, or types (classes with public fields, such as code_module._r_ezam), which are
// stored as their class name and their public fields by name.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
    /** Position after the last read or write. */
    public long CurrentPosition;
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    public long getSize() throws IOException {
        return file.length();
    }

    public void Close() throws IOException {
        file.close();
    }

    /** Writes o at position; with prefix its length comes first, as ReadObject needs. */
    public void WriteObject(Object o, boolean prefix, long position) throws IOException {
        byte[] data = serialize(o);
        if (prefix) writeRecord(data, position);
        else writeBytes(data, position);
    }

    /** Reads an object written with a length prefix at position. */
    public Object ReadObject(long position) throws IOException {
        return deserialize(readRecord(position));
    }

    public void WriteB4XObject(Object o, long position) throws IOException {
        // Writes the same format as WriteObject, unlike B4A, where this writes the B4XSerializator
        // format that other B4X platforms can read.
        writeRecord(serialize(o), position);
    }

    public Object ReadB4XObject(long position) throws IOException {
        return deserialize(readRecord(position));
    }

    /** Writes o encrypted with AES (key: SHA-256 of password, random IV stored before the data). */
    public void WriteEncryptedObject(Object o, String password, long position) throws IOException, GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(serialize(o));
        byte[] data = new byte[16 + encrypted.length];
        System.arraycopy(iv, 0, data, 0, 16);
        System.arraycopy(encrypted, 0, data, 16, encrypted.length);
        writeRecord(data, position);
    }

    /** Reads an object written by WriteEncryptedObject with the same password. */
    public Object ReadEncryptedObject(String password, long position) throws IOException, GeneralSecurityException {
        byte[] data = readRecord(position);
        byte[] iv = new byte[16];
        System.arraycopy(data, 0, iv, 0, 16);
        return deserialize(cipher(Cipher.DECRYPT_MODE, password, iv).doFinal(data, 16, data.length - 16));
    }

    private static Cipher cipher(int mode, String password, byte[] iv) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    private void writeRecord(byte[] data, long position) throws IOException {
        file.seek(position);
        file.writeInt(data.length);
        file.write(data);
        CurrentPosition = position + 4 + data.length;
    }

    private void writeBytes(byte[] data, long position) throws IOException {
        file.seek(position);
        file.write(data);
        CurrentPosition = position + data.length;
    }

    private byte[] readRecord(long position) throws IOException {
        file.seek(position);
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        CurrentPosition = position + 4 + data.length;
        return data;
    }

    // --- serialization: a type tag, then the value ---

    private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6,
            SHORT = 7, BYTE = 8, CHAR = 9, BYTES = 10, LIST = 11, MAP = 12, TYPE = 13;

    private static byte[] serialize(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        write(out, o);
        out.flush();
        return bytes.toByteArray();
    }

    private static Object deserialize(byte[] data) throws IOException {
        return read(new DataInputStream(new ByteArrayInputStream(data)));
    }

    private static void write(DataOutputStream out, Object o) throws IOException {
        if (o == null) {
            out.writeByte(NULL);
        } else if (o instanceof String) {
            out.writeByte(STRING);
            writeString(out, (String) o);
        } else if (o instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) o);
        } else if (o instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) o);
        } else if (o instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) o);
        } else if (o instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) o);
        } else if (o instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) o);
        } else if (o instanceof Short) {
            out.writeByte(SHORT);
            out.writeShort((Short) o);
        } else if (o instanceof Byte) {
            out.writeByte(BYTE);
            out.writeByte((Byte) o);
        } else if (o instanceof Character) {
            out.writeByte(CHAR);
            out.writeChar((Character) o);
        } else if (o instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) o).length);
            out.write((byte[]) o);
        } else if (o instanceof List) {
            out.writeByte(LIST);
            out.writeInt(((List<?>) o).size());
            for (Object item : (List<?>) o) write(out, item);
        } else if (o instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) o).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            out.writeByte(TYPE);
            writeString(out, o.getClass().getName());
            List<Field> fields = fieldsOf(o.getClass());
            out.writeInt(fields.size());
            try {
                for (Field f : fields) {
                    writeString(out, f.getName());
                    write(out, f.get(o));
                }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case NULL: return null;
            case STRING: return readString(in);
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case FLOAT: return in.readFloat();
            case BOOLEAN: return in.readBoolean();
            case SHORT: return in.readShort();
            case BYTE: return in.readByte();
            case CHAR: return in.readChar();
            case BYTES: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case LIST: {
                int n = in.readInt();
                List<Object> list = new ArrayList<Object>(n);
                for (int i = 0; i < n; i++) list.add(read(in));
                return list;
            }
            case MAP: {
                int n = in.readInt();
                Map<Object, Object> map = new LinkedHashMap<Object, Object>();
                for (int i = 0; i < n; i++) map.put(read(in), read(in));
                return map;
            }
            case TYPE: {
                String className = readString(in);
                try {
                    Constructor<?> ctor = Class.forName(className).getDeclaredConstructor();
                    ctor.setAccessible(true);
                    Object o = ctor.newInstance();
                    int n = in.readInt();
                    for (int i = 0; i < n; i++) {
                        String name = readString(in);
                        Object value = read(in);
                        try {
                            o.getClass().getField(name).set(o, value);
                        } catch (NoSuchFieldException e) {
                            // a field that the class no longer has is skipped
                        }
                    }
                    return o;
                } catch (ReflectiveOperationException e) {
                    throw new IOException("Cannot read object of " + className, e);
                }
            }
            default:
                throw new IOException("Unknown object tag " + tag);
        }
    }

    private static List<Field> fieldsOf(Class<?> cls) {
        List<Field> fields = new ArrayList<Field>();
        for (Field f : cls.getFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isFinal(m)) fields.add(f);
        }
        return fields;
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
