/*
 * Collects bytes one at a time, doubling its array when full, and gives out an exact-length copy
 * or a hex rendering of what was appended.
 */
package io.hexutil;

import java.util.Arrays;

/**
 * A growable byte buffer.
 */
public class ByteBuilder {
    private byte[] buffer;
    private int length;

    public ByteBuilder(int capacity) {
        // Keeps at least one slot, so doubling still grows a zero or negative capacity.
        buffer = new byte[Math.max(capacity, 1)];
    }

    public ByteBuilder append(byte value) {
        if (length == buffer.length) {
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[length++] = value;
        return this;
    }

    public byte[] getBytes() {
        return Arrays.copyOf(buffer, length);
    }

    public int length() {
        return length;
    }

    @Override
    public String toString() {
        // Renders only the appended bytes, not the spare capacity.
        return HexUtils.hexify(buffer, 0, length);
    }
}
