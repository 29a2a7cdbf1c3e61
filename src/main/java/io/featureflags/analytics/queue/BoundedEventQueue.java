/*
 * Caps an EventQueue at a fixed number of entries by evicting one entry from the front before an
 * add at the cap. Every other operation passes straight to the wrapped queue, which holds the
 * bytes.
 */
package io.featureflags.analytics.queue;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class BoundedEventQueue implements EventQueue {
    private EventQueue delegate;
    private int maxSize;

    public BoundedEventQueue(EventQueue delegate, int maxSize) {
        this.delegate = delegate;
        this.maxSize = maxSize;
    }

    @Override
    public void add(byte[] serializedEvent) throws IOException {
        // Drops the oldest event when the queue is full.
        if (delegate.size() == maxSize) {
            // The removed list is discarded: with maxSize 1000 and 1000 stored, the add leaves
            // size at 1000.
            delegate.remove(1);
        }
        delegate.add(serializedEvent);
    }
    @Override
    public void clear() throws IOException {
        delegate.clear();
    }
    @Override
    public Iterator<byte[]> iterator() {
        return delegate.iterator();
    }
    @Override
    public List remove(int count) throws IOException {
        return delegate.remove(count);
    }
    @Override
    public int size() {
        return delegate.size();
    }
}
