/*
 * Converts bytes to and from hexadecimal text, drawing each digit from the sixteen-entry hexChars
 * table by nibble value. dump builds a multi-line listing of row labels, per-byte digits and a
 * printable-character column. The hexify variants give compact digit strings for an int, a whole
 * array or a slice, and hexify16 formats 16-bit values. The two parsers turn digit pairs back into
 * bytes.
 */
package io.hexutil;

import app.text.ObfuscatedStrings;

public class HexUtils {
    /**
     * Index n holds the digit text for nibble value n, so every formatter here depends on this
     * order and on there being exactly sixteen entries.
     */
    protected static final String[] hexChars = new String[] {
        ObfuscatedStrings.decode("qaKK"), ObfuscatedStrings.decode("qaK8"), ObfuscatedStrings.decode("qaKW"),
        ObfuscatedStrings.decode("qaKF"), ObfuscatedStrings.decode("qaKh"), ObfuscatedStrings.decode("qaKb"),
        ObfuscatedStrings.decode("qaKR"), ObfuscatedStrings.decode("qaKD"), ObfuscatedStrings.decode("qaKI"),
        ObfuscatedStrings.decode("qaKw"), ObfuscatedStrings.decode("qaKA"), ObfuscatedStrings.decode("qaKac"),
        ObfuscatedStrings.decode("qaKaa"), ObfuscatedStrings.decode("qaKaq"), ObfuscatedStrings.decode("qaKaV"),
        ObfuscatedStrings.decode("qaKa6")
    };

    public static String dump(byte[] data) {
        // Dumps the whole array; data must be non-null here because its length is read before the
        // null check in the three-argument form.
        return dump(data, 0, data.length);
    }

    public static String dump(byte[] data, int offset, int length) {
        if (data == null)
          return ObfuscatedStrings.decode("qaKaN");

        char[] chars = new char[16];
        StringBuilder result = new StringBuilder(256);
        // A length that runs past the end is clamped; for example, offset 10 and length 20 on a
        // 16-byte array dump 6 bytes.
        if (offset + length > data.length)
          length = data.length - offset;

        // i advances inside the inner loop, sixteen times per row. Each row therefore covers 16
        // positions, and positions beyond the range are padded with blanks.
        for (int i = offset; i < offset + length;) {
          // The row label is the low 16 bits of the absolute array index, written as four digits,
          // not the distance from offset.
          result.append(hexify((i >>> 8) & 0xFF));
          result.append(hexify(i & 0xFF));
          result.append(ObfuscatedStrings.decode("qaKaj"));
          for (int j = 0; j < 16; j++) {
            if (i < offset + length) {
              int val = (int) (data[i] & 0xFF);
              result.append(hexify(val)).append(' ');
              // Bytes below 32 or from 127 up are shown as '.', which keeps the character column
              // to printable ASCII.
              chars[j] = (val < 32 || val >= 127 ? '.' : (char) val);
            } else {
              result.append(ObfuscatedStrings.decode("qaKa3"));
              chars[j] = ' ';
            }

            i++;
          }

          result.append(' ').append(chars).append(ObfuscatedStrings.decode("qaKal"));
        }

        return result.toString();
    }

    public static String hexify(int i) {
        // Only the low byte is used: its high nibble picks the first digit and its low nibble the
        // second. For example, 0x1A5 gives hexChars[10] + hexChars[5].
        return hexChars[(i & 0xF0) >>> 4] + hexChars[i & 0x0F];
    }

    public static String hexify(byte[] data) {
        if (data == null)
          return ObfuscatedStrings.decode("qaKaE");

        StringBuilder result = new StringBuilder(256);
        for (byte aData : data) {
            // Masking after the arithmetic shift strips the sign extension. Byte 0xAB is -85, -85
            // >> 4 is -6, and -6 & 0x0F is 10.
            result.append(hexChars[(aData >> 4) & 0x0F]);
            result.append(hexChars[aData & 0x0F]);
        }

        return result.toString();
    }

    public static String hexify(byte[] data, int offset, int len) {
        if (data == null)
          return ObfuscatedStrings.decode("qaKao");
        StringBuilder result = new StringBuilder(256);

        // Reads data[offset] through data[offset + len - 1] without clamping, so the caller must
        // keep the slice inside the array.
        for (int i = offset; i < offset + len; i++) {
            result.append(hexChars[(data[i] >> 4) & 0x0F]);
            result.append(hexChars[data[i] & 0x0F]);
        }

        return result.toString();
    }

    public static byte[] hexStringToBytes(String hexStr) {
        // The capacity is only a size hint; a prefix and separators make the real byte count
        // smaller.
        ByteBuilder result = new ByteBuilder(hexStr.length() / 2);

        int strLen = hexStr.length();
        int pos = 0;
        // A two-character prefix is skipped when present, before any digit pairs are read.
        if (hexStr.startsWith(ObfuscatedStrings.decode("qaKag"))) {
            strLen -= 2;
            pos = 2;
        }
        while (strLen > 0) {
            char curChar = hexStr.charAt(pos);
            // A single separator character is skipped before the next pair
            if (!Character.isLetterOrDigit(curChar)) {
                pos++;
                strLen--;
            }
            // After an optional separator at least two characters must remain, otherwise
            // NumberFormatException is thrown; parseInt throws the same exception for a non-hex
            // pair. For example, AB:CD parses to bytes 0xAB and 0xCD, while AB: throws.
            if (strLen >= 2) {
                int nval = Integer.parseInt(hexStr.substring(pos, pos + 2), 16);
                result.append((byte) nval);
                strLen -= 2;
                pos += 2;
            } else {
                throw new java.lang.NumberFormatException(ObfuscatedStrings.decode("qaKam"));
            }
        }
        return result.getBytes();
    }

    public static String hexify16(byte hi, byte lo) {
        // Masking with 0xFF turns signed bytes into 0..255 before combining, so byte -1
        // contributes 0xFF rather than a negative int.
        return hexify16(hi & 0xFF, lo & 0xFF);
    }

    public static String hexify16(int i) {
        // Prints the low 16 bits as four digits, most significant nibble first; any higher bits
        // are dropped.
        return hexChars[(i & 0xF000) >>> 12] + hexChars[(i & 0x0F00) >>> 8] + hexChars[(i & 0x00F0) >>> 4] + hexChars[i & 0x000F];
    }

    public static String hexify16(int hi, int lo) {
        // Joins the two bytes big-endian: hi 0x12 and lo 0x34 give 0x1234, printed as hexChars[1],
        // [2], [3] and [4].
        return hexify16(((hi & 0xFF) << 8) + (lo & 0xFF));
    }

    // Writes the pairs in reverse order after a leading zero byte
    public static byte[] hexStringToBytesPadded(String str) {
        // For a six-character string with pairs p0, p1 and p2, the loop stores p0 at index 3, p1
        // at 2 and p2 at 1; since i = 0 maps to length/2, one extra slot is needed. An odd length
        // makes the final substring throw StringIndexOutOfBoundsException.
        byte[] result = new byte[str.length() / 2 + 1];
        for (int i = 0; i < str.length(); i+=2) {
            String sub = str.substring(i, i + 2);
            result[(str.length() - i)/2] = (byte) Integer.parseInt(sub, 16);
        }
        // The loop never writes index 0, because (length - i)/2 is at least 1 for every pair.
        result[0] = 0;
        return result;
    }
}
