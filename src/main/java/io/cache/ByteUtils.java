/*
 * Static helpers for raw byte work: reversing the byte order of a short, int or long, a range
 * check that throws on a bad offset or length, rethrowing any throwable unchecked, and comparing
 * two byte-array regions.
 */
package io.cache;

import java.nio.charset.Charset;

import app.text.ObfuscatedStrings;

final public class ByteUtils {

    public final static Charset CHARSET = Charset.forName(ObfuscatedStrings.getString("qq1aS"));

    // Reverses the byte order of an int.
    public static int reverseInt(int l) {
        // Each byte moves to the mirrored position, so 0x12345678 becomes 0x78563412.
        return ((l & 0xFF) << 24) |
                ((l >>> 8) & 0xFF) << 16 |
                ((l >>> 16) & 0xFF) << 8 |
                ((l >>> 24) & 0xFF);
    }

    // Reverses the byte order of a long.
    public static long reverseLong(long l) {
        return ((l & 0xFF) << 56) |
                ((l >>> 8) & 0xFF) << 48 |
                ((l >>> 16) & 0xFF) << 40 |
                ((l >>> 24) & 0xFF) << 32 |
                ((l >>> 32) & 0xFF) << 24 |
                ((l >>> 40) & 0xFF) << 16 |
                ((l >>> 48) & 0xFF) << 8 |
                ((l >>> 56) & 0xFF);
    }

    // Reverses the byte order of a short.
    public static short reverseShort(short s) {
        return (short) (((s & 0xFF) << 8) | (((s >>> 8) & 0xFF)));
    }


    public static void checkBounds(long length, long offset, long capacity) {
        // The OR of offset and capacity is negative if either one is. Comparing length - offset
        // with capacity avoids the overflow that offset + capacity could hit. With length 10 and
        // offset 4, a capacity of 6 passes and a capacity of 7 throws.
        if ((offset | capacity) < 0 || offset > length || length - offset < capacity) {
            throw new ArrayIndexOutOfBoundsException(String.format(ObfuscatedStrings.getString("qq1a2"),
                    length, offset, capacity));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    public static void sneakyThrow(Throwable e) {
        try {
            throw e;
        } catch (Throwable e1) {
            // Binding T to RuntimeException lets the compiler accept the call without a throws
            // clause. The cast is erased at run time, so the original throwable propagates
            // unchanged.
            ByteUtils.<RuntimeException>throwQuietly(e1);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwQuietly(Throwable e) throws T {
        throw (T) e;
    }

    public static boolean regionEquals(byte[] lhs, int lhsStart, byte[] rhs, int rhsStart, int length) {
        // There is no range check here: a region past either array's end throws
        // ArrayIndexOutOfBoundsException, and a length of zero or less returns true.
        for (int i = 0; i < length; i++) {
            if (lhs[lhsStart + i] != rhs[rhsStart + i]) {
                return false;
            }
        }
        return true;
    }
}
