/*
 * Queues interaction message strings from any thread and hands them to registered listeners on one
 * background thread owned by a lazily created singleton. handleUserInteraction and
 * recordActivityInteraction only enqueue; the worker polls the queue, sleeping briefly when it is
 * empty, and passes each message to every listener in registration order. The listener list is
 * shared between registerForUserInteraction and the worker and is guarded by locking on the list
 * itself. Messages polled before any listener registers reach no one and are dropped.
 */
package app.interaction;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UserInteractionMonitor {

    /**
     * Idle interval for the worker: when it finds the queue empty it sleeps this many
     * milliseconds, so a new message can wait up to about 20 ms before delivery.
     */
    private final static int USER_INTERACTION_HANDLING_INTERVAL = 20; //millis
    private final ConcurrentLinkedQueue<String> userInteractionQueue = new ConcurrentLinkedQueue<>();
    private final List<UserInteractionListener> userInteractionCallbackList = new ArrayList<>();

    /**
     * Private, so the only instance is the one SingletonHolder creates; constructing it starts the
     * worker thread at once.
     */
    private UserInteractionMonitor() {
        startWorkerThread();
    }

    private void workerLoop() {

        while (true) {
            if (userInteractionQueue.isEmpty()) {
                try {
                    Thread.sleep(USER_INTERACTION_HANDLING_INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the worker thread with this exception,
                    // after which queued messages are no longer delivered.
                    throw new RuntimeException(e);
                }
            }

            while (!userInteractionQueue.isEmpty()) {
                String userInteractionEventMsg = userInteractionQueue.poll();

                // Holding the list's lock while iterating keeps registerForUserInteraction from
                // adding mid-loop, which would make the ArrayList iterator throw
                // ConcurrentModificationException.
                synchronized (userInteractionCallbackList) {
                    for (UserInteractionListener listener : userInteractionCallbackList) {
                        // Listener exceptions are swallowed so one failing listener neither stops
                        // delivery to the others nor ends the worker loop.
                        try {
                            listener.handleUserInteractionEvent(userInteractionEventMsg);
                        } catch (Exception _ignored) {
                            // consume
                        }
                    }
                }
            }
        }
    }

    public static UserInteractionMonitor getInstance() {
        // SingletonHolder is initialized by the JVM on the first call here, which creates the
        // instance exactly once even under concurrent first calls.
        return UserInteractionMonitor.SingletonHolder.INSTANCE;
    }

    public static void recordActivityInteraction(Activity activity) {
        // Only the activity's class is reported, as Class.toString gives it: "class " followed by
        // the fully qualified name.
        getInstance().handleUserInteraction(activity.getClass().toString());
    }

    private void startWorkerThread() {
        new Thread(this::workerLoop).start();
    }

    public void handleUserInteraction(String message) {
        // Non-blocking and callable from any thread; the queue is unbounded, so messages pile up
        // until the worker polls them.
        userInteractionQueue.add(message);
    }

    /**
     * Duplicates are not checked: a listener registered twice receives each message twice.
     */
    public void registerForUserInteraction(UserInteractionListener listener) {
        synchronized (userInteractionCallbackList) {
            userInteractionCallbackList.add(listener);
        }
    }

    private static class SingletonHolder {
        private static final UserInteractionMonitor INSTANCE = new UserInteractionMonitor();
    }

}
