/*
 * Keeps serialized events in a LinkedList in insertion order, so iteration and removal both start
 * from the earliest added entry.
 */
package io.featureflags.analytics.queue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MemoryEventQueue implements EventQueue  {
    private final LinkedList<byte[]> events = new LinkedList<byte[]>();

    @Override
    public void add(byte[] serializedEvent) throws IOException {
        events.add(serializedEvent);
    }
    @Override
    public void clear() throws IOException {
        events.clear();
    }
    @Override
    public Iterator<byte[]> iterator() {
        return events.iterator();
    }
    @Override
    public List remove(int count) throws IOException {
        ArrayList<byte[]> removedEvents = new ArrayList<byte[]>();
        for (int i = 0; i < count; i++) {
            // LinkedList.remove() takes the head and throws NoSuchElementException when empty, so
            // a count above size() fails after removing earlier entries; zero or a negative count
            // returns an empty list.
            removedEvents.add(events.remove());
        }
        return removedEvents;
    }
    @Override
    public int size() {
        return events.size();
    }
}
