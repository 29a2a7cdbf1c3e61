import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * java tools/ResTypeSwap.java IN.ap_ OUT.ap_ A B
 *
 * Swaps the app's resource types A and B (type bytes, 0x7fTTEEEE) in a compiled resource package:
 * the type ids in resources.arsc (type strings, type specs, types) and every app id in it (values,
 * style and attr bags, parents) and in each compiled XML file (resource maps, attribute values).
 * Debian's aapt (aapt1) always makes attr the first type (0x7f01); this app's hand-written R
 * classes give anim 0x7f01 and attr 0x7f04, so tools/aapt-res.sh compiles with the two swapped in
 * public.xml and swaps them back here (and in the R.java that aapt wrote), keeping every given id.
 */
public final class ResTypeSwap {
    static int a, b;

    public static void main(String[] args) throws Exception {
        a = Integer.decode(args[2]);
        b = Integer.decode(args[3]);
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(buf);
                else if (e.getName().endsWith(".xml") && data.length >= 8 && buf.getShort(0) == 0x0003) xml(buf, 0);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /** an app id of type a becomes type b and the other way round */
    static int map(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == a) return (id & 0xff00ffff) | (b << 16);
        if (t == b) return (id & 0xff00ffff) | (a << 16);
        return id;
    }

    static int mapType(int t) { return t == a ? b : t == b ? a : t; }

    static void ref(ByteBuffer buf, int at) { buf.putInt(at, map(buf.getInt(at))); }

    /** a Res_value (size, res0, dataType, data) at at */
    static void value(ByteBuffer buf, int at) {
        int type = buf.get(at + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) ref(buf, at + 4);
    }

    /** a compiled XML file (RES_XML_TYPE) at start */
    static void xml(ByteBuffer buf, int start) {
        int end = start + buf.getInt(start + 4);
        int p = start + (buf.getShort(start + 2) & 0xffff);
        while (p < end) {
            int type = buf.getShort(p) & 0xffff, hsize = buf.getShort(p + 2) & 0xffff, size = buf.getInt(p + 4);
            if (type == 0x0180) {                       // RES_XML_RESOURCE_MAP_TYPE
                for (int q = p + hsize; q < p + size; q += 4) ref(buf, q);
            } else if (type == 0x0102) {                // RES_XML_START_ELEMENT_TYPE
                int ext = p + hsize;
                int attrStart = buf.getShort(ext + 8) & 0xffff, attrSize = buf.getShort(ext + 10) & 0xffff;
                int count = buf.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) value(buf, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {                // RES_XML_CDATA_TYPE
                value(buf, p + hsize + 4);
            }
            p += size;
        }
    }

    /** resources.arsc (RES_TABLE_TYPE) */
    static void table(ByteBuffer buf) {
        int end = buf.getInt(4);
        int p = buf.getShort(2) & 0xffff;
        while (p < end) {
            int type = buf.getShort(p) & 0xffff, size = buf.getInt(p + 4);
            if (type == 0x0200 && buf.getInt(p + 8) == 0x7f) pkg(buf, p);   // RES_TABLE_PACKAGE_TYPE
            p += size;
        }
    }

    static void pkg(ByteBuffer buf, int start) {
        int end = start + buf.getInt(start + 4);
        int hsize = buf.getShort(start + 2) & 0xffff;
        int typeStrings = start + buf.getInt(start + 8 + 4 + 256);
        // type names: the type with id t is string t - 1, so swap the two strings' offsets
        int pool = typeStrings, count = buf.getInt(pool + 8), offs = pool + (buf.getShort(pool + 2) & 0xffff);
        if (a - 1 < count && b - 1 < count) {
            int x = buf.getInt(offs + 4 * (a - 1)), y = buf.getInt(offs + 4 * (b - 1));
            buf.putInt(offs + 4 * (a - 1), y);
            buf.putInt(offs + 4 * (b - 1), x);
        } else {
            throw new IllegalStateException("type " + Math.max(a, b) + " is not in the table (" + count + " types)");
        }
        int p = start + hsize;
        while (p < end) {
            int type = buf.getShort(p) & 0xffff, ch = buf.getShort(p + 2) & 0xffff, size = buf.getInt(p + 4);
            if (type == 0x0202) {                       // RES_TABLE_TYPE_SPEC_TYPE
                buf.put(p + 8, (byte) mapType(buf.get(p + 8) & 0xff));
            } else if (type == 0x0201) {                // RES_TABLE_TYPE_TYPE
                buf.put(p + 8, (byte) mapType(buf.get(p + 8) & 0xff));
                boolean sparse = (buf.get(p + 9) & 0x01) != 0;
                int n = buf.getInt(p + 12), entries = p + buf.getInt(p + 16);
                for (int i = 0; i < n; i++) {
                    int off = sparse ? (buf.getShort(p + ch + 4 * i + 2) & 0xffff) * 4 : buf.getInt(p + ch + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off;
                    int esize = buf.getShort(e) & 0xffff, flags = buf.getShort(e + 2) & 0xffff;
                    if ((flags & 0x0001) == 0) {        // a plain value
                        value(buf, e + esize);
                    } else {                            // a bag: parent, count, (name, value) pairs
                        ref(buf, e + 8);
                        int m = buf.getInt(e + 12);
                        for (int j = 0; j < m; j++) {
                            int map = e + esize + j * 12;
                            ref(buf, map);
                            value(buf, map + 4);
                        }
                    }
                }
            }
            p += size;
        }
    }
}
