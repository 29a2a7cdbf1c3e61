/*
 * Hashes a string's UTF-8 bytes in 4-byte little-endian blocks, folds in the one to three trailing
 * bytes, then mixes in the length and scrambles the bits; the result is a signed int and can be
 * negative.
 */
package io.experiments.util;

import java.nio.charset.StandardCharsets;

/**
 * 32-bit MurmurHash3 (x86 variant, seed 0) of a string's UTF-8 bytes. The targeting operators map
 * it onto [0, 1) to put an input into a stable bucket.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int hash32(String input) {
        byte[] data = input.getBytes(StandardCharsets.UTF_8);
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;
        int h1 = 0;
        int length = data.length;
        // Clearing the low two bits rounds down to a multiple of 4, so length 7 gives 4 and leaves
        // 3 tail bytes.
        int roundedEnd = length & ~3;

        for (int i = 0; i < roundedEnd; i += 4) {
            int k1 = (data[i] & 0xff) | ((data[i + 1] & 0xff) << 8) | ((data[i + 2] & 0xff) << 16)
                    | (data[i + 3] << 24);
            k1 *= c1;
            k1 = Integer.rotateLeft(k1, 15);
            k1 *= c2;
            h1 ^= k1;
            h1 = Integer.rotateLeft(h1, 13);
            h1 = h1 * 5 + 0xe6546b64;
        }

        int k1 = 0;
        // The cases fall through, so a 3-byte tail fills bits 16, 8 and 0 before one mixing step;
        // no tail skips it.
        switch (length & 3) {
            case 3:
                k1 = (data[roundedEnd + 2] & 0xff) << 16;
                // fall through
            case 2:
                k1 |= (data[roundedEnd + 1] & 0xff) << 8;
                // fall through
            case 1:
                k1 |= (data[roundedEnd] & 0xff);
                k1 *= c1;
                k1 = Integer.rotateLeft(k1, 15);
                k1 *= c2;
                h1 ^= k1;
                break;
            default:
                break;
        }

        h1 ^= length;
        // These shifts and multiplies spread each input bit across the whole result.
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;
        return h1;
    }
}
