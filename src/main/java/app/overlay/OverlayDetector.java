/*
 * Subscribes once to TouchEventBus and, the first time a touch arrives flagged as partially
 * obscured by another window, calls NativeBridge.huxOh8. Two static flags limit both the
 * registration and that call to one each per process; the flags are never reset.
 */
package app.overlay;

import android.view.MotionEvent;

import app.core4.NativeBridge;
import app.touch.MotionEventListener;
import app.touch.TouchEventBus;
import app.touch.TouchEventInfo;

public class OverlayDetector {

    private static boolean sent_overlay_event = false;

    private static boolean registered = false;

    public static void registerMotionListener() {

        if (registered) {
            return;
        }

        TouchEventBus.getInstance()
                .registerForMotionEvents(new MotionEventListener() {
                    @Override
                    public void onMotionEvent(TouchEventInfo touchEventInfo) {

                        int obscuredState = OverlayDetector.getObscuredState(touchEventInfo.getMotionEvent());

                        // the overlay event is reported only once
                        if (obscuredState == FLAG_WINDOW_IS_PARTIALLY_OBSCURED && !sent_overlay_event) {
                            sent_overlay_event = true;
                            NativeBridge.huxOh8();
                        }

                    }
                });

        // Set after registering, so later calls return early instead of adding a second listener.
        registered = true;

    }

    /**
     * Same value as MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED in the Android API.
     */
    private static final int FLAG_WINDOW_IS_PARTIALLY_OBSCURED = 2;

    public static int getObscuredState(MotionEvent event) {
        // Tests only that bit: flags 3 gives 3 & 2 = 2, so 2 is returned; flags 1 gives 0.
        return (event.getFlags() & FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0 ? FLAG_WINDOW_IS_PARTIALLY_OBSCURED : 0;
    }
}
