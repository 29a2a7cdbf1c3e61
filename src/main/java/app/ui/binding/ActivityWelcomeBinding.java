/*
 * Binds the views of the activity_welcome_layout layout to typed fields. inflate builds the layout
 * and hands its root to bind, which looks up the bottom navigation view and the navigation host
 * container by id. bind throws an exception naming the first one it cannot find, and the root must
 * itself be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.component.R;

import app.text.ObfuscatedStrings;

/**
 * A view binding class for the layout file activity_welcome_layout
 *
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout rootFragmentContainer;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull BottomNavigationView bottomNavigationView,
                                 @NonNull FragmentContainerView navHostFragment,
                                 @NonNull ConstraintLayout rootFragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.navHostFragment = navHostFragment;
    this.rootFragmentContainer = rootFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it. The
   * inflater still receives parent with attach set to false, so the root gets layout parameters
   * suited to parent and is attached only by the explicit addView.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was missing.
    // For example, if the bottom navigation view is found but the host fragment is not, id is
    // R.id.nav_host_fragment.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root layout itself serves as the fragment container.
      ConstraintLayout rootFragmentContainer = (ConstraintLayout) rootView;

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bottomNavigationView,
              navHostFragment, rootFragmentContainer);
    }
      // Reached only through a break. The resource name of the missing id is appended to a fixed
      // message prefix fetched by key.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(ObfuscatedStrings.getString("qa5q").concat(missingId));
  }
}
