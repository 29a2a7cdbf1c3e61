/*
 * Exposes a native-held byte buffer, named by a string identifier, as a markable InputStream. The
 * constructor obtains a handle from NativeBridge.f9c858 and the length from zHBd44; reads copy
 * bytes from the current position through u4ldh7, while skip and reset move the native position
 * with pMNxm9. Position, length and mark are kept on the Java side. close releases the handle
 * through qRQ4X6 and nulls it, after which every method except close and markSupported throws
 * IllegalStateException.
 */
package app.stream;

import java.io.InputStream;
import java.util.Objects;

import app.core4.NativeBridge;
import app.text.ObfuscatedStrings;

public final class NativeBufferInputStream extends InputStream {

    /**
     * Null means the stream is closed or the native lookup found nothing.
     */
    private byte[] mNativeParams;
    private int mLength = 0;
    private int mMarkPos = 0;
    private int mCurPos = 0;


    public NativeBufferInputStream(String identifier) {
        mNativeParams = NativeBridge.f9c858(identifier);
        // A null handle yields a stream that starts closed: mLength stays 0 and any read throws
        // IllegalStateException.
        if (mNativeParams == null) {
            return;
        }
        mLength = NativeBridge.zHBd44(mNativeParams);
    }

    private void checkNotClosed() {
        if (mNativeParams == null) {
            throw new IllegalStateException(ObfuscatedStrings.getString("q6da"));
        }
    }

    @Override
    public final int available() {
        checkNotClosed();
        return (mLength - mCurPos);
    }

    @Override
    public final void close() {
        // Repeated close calls do nothing, so the finalizer may call it after an explicit close.
        if (mNativeParams == null) {
            return;
        }
        NativeBridge.qRQ4X6(mNativeParams);
        mNativeParams = null;
    }

    @Override
    protected void finalize() {
        // Releases the native buffer if the caller never closed the stream, though only when the
        // object is garbage-collected.
        close();
    }

    @Override
    public final void mark(int readlimit) {
        checkNotClosed();
        // readlimit is ignored: the mark stays valid however far reading continues.
        mMarkPos = mCurPos;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        checkNotClosed();

        byte[] onePos = new byte[1];
        if (read(onePos, 0, 1) == -1)
            return -1;

        // Masking turns the signed byte into 0..255, so byte -1 reads as 255 and cannot be
        // mistaken for end of stream.
        return onePos[0] & 0xFF;
    }

    @Override
    public final int read(byte[] buffer) {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int byteCount) {

        checkNotClosed();
        Objects.requireNonNull(buffer, ObfuscatedStrings.getString("q6dq"));

        // Clamps to what remains: with length 10 and position 8, a request for 5 becomes 2; at
        // position 10 it becomes 0 and -1 is returned. A request for 0 bytes also returns -1 here.
        if (mCurPos + byteCount > mLength) {
            byteCount = mLength - mCurPos;
        }

        if (byteCount <= 0) {
            return -1;
        }

        int read = NativeBridge.u4ldh7(mNativeParams, mCurPos, buffer, offset, byteCount);
        // Advances by the count native code reports copied, which may be less than requested.
        mCurPos += read;
        return read;
    }

    @Override
    public final void reset() {
        checkNotClosed();

        // If native repositioning returns -1, the Java position stays unchanged and no error is
        // raised.
        if (NativeBridge.pMNxm9(mNativeParams, mMarkPos) == -1)
            return;

        mCurPos = mMarkPos;
    }

    @Override
    public final long skip(long byteCount) {
        checkNotClosed();

        // Clamps at the end: length 10, position 7, skip 5 moves to 10 and returns 3.
        if (mCurPos + byteCount > mLength) {
            byteCount = mLength - mCurPos;
            mCurPos = mLength;
        } else {
            mCurPos += byteCount;
        }

        // The native position is synced after the Java position is updated; a -1 from native is
        // passed to the caller as the skip result.
        if (NativeBridge.pMNxm9(mNativeParams, mCurPos) == -1)
            return -1;

        return byteCount;
    }
}
