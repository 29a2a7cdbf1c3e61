/*
 * Sends an accessibility action on a view to NativeBridge.xCWZJ3 together with the view's wrapper,
 * if any, and the delegate to fall back to. With no delegate a fresh default delegate is passed;
 * with a DelegatingAccessibilityDelegate, the wrapper and the original it recorded for this view;
 * with any other delegate, that delegate and no wrapper.
 */
package app.views;

import android.os.Bundle;
import android.view.View;

import app.core4.NativeBridge;

public class AccessibilityActionDispatcher {

    public static boolean performAccessibilityAction(View view, int action, Bundle arg) {

        View.AccessibilityDelegate view_curAccessDelegate = AccessibilityDelegateInstaller.getAccessibilityDelegate(view);
        View.AccessibilityDelegate origDelegateToCallIfGestablished = null;


        if (view_curAccessDelegate == null) {
            // Gives the native call a default delegate to use when the view has none.
            final View.AccessibilityDelegate newOrigDelegate = new View.AccessibilityDelegate();
            return NativeBridge.xCWZJ3(null, newOrigDelegate, view, action, arg);
        }


        if (view_curAccessDelegate instanceof DelegatingAccessibilityDelegate) {

            DelegatingAccessibilityDelegate delegate = (DelegatingAccessibilityDelegate) view_curAccessDelegate;
            // Null when the view had no delegate of its own when it was wrapped.
            origDelegateToCallIfGestablished = delegate.getOrigDelegate(view);

            return NativeBridge.xCWZJ3(delegate, origDelegateToCallIfGestablished, view, action, arg);
        } else {

            return NativeBridge.xCWZJ3(null, view_curAccessDelegate, view, action, arg);
        }
    }
}
