package app.ui.basefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.session.ui.R;

import app.text.ObfuscatedStrings;

/** A view binding class for the fragment_base.xml layout. */
public final class FragmentBaseBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentBaseBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static FragmentBaseBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException(ObfuscatedStrings.getString("qNYa"));
    }
    // Throws ClassCastException unless the root is a FrameLayout.
    return new FragmentBaseBinding((FrameLayout) rootView);
  }

  /** Inflates the layout without a parent. */
  public static FragmentBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If {@code attachToParent} is true, the inflated root
   * view is added to {@code parent}.
   */
  public static FragmentBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, so bind receives
    // the FrameLayout; parent still supplies layout params.
    View rootView = inflater.inflate(R.LayoutIds.fragment_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
