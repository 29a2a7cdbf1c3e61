import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * java tools/ResKeyName.java IN.ap_ OUT.ap_ NAME...
 *
 * Debian's aapt (aapt1) writes a resource name with dots (com.google.firebase.crashlytics.x) as
 * com_google_firebase_crashlytics_x in resources.arsc; aapt2 keeps the dots, and libraries look such
 * names up with them (Resources.getIdentifier). For each NAME this puts the dots back in the key
 * string pool: the same length, so no offset changes.
 */
public final class ResKeyName {
    public static void main(String[] args) throws Exception {
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            for (Enumeration<? extends ZipEntry> en = in.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                if (e.getName().equals("resources.arsc")) {
                    for (int i = 2; i < args.length; i++) {
                        String dotted = args[i], mangled = dotted.replace('.', '_');
                        replace(data, mangled.getBytes(StandardCharsets.UTF_8), dotted.getBytes(StandardCharsets.UTF_8));
                        replace(data, mangled.getBytes(StandardCharsets.UTF_16LE), dotted.getBytes(StandardCharsets.UTF_16LE));
                    }
                }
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

    static void replace(byte[] data, byte[] from, byte[] to) {
        outer:
        for (int i = 0; i + from.length <= data.length; i++) {
            for (int j = 0; j < from.length; j++) if (data[i + j] != from[j]) continue outer;
            System.arraycopy(to, 0, data, i, to.length);
        }
    }
}
