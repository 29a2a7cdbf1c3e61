/*
 * Binds the views of the fragment_un_auth_main layout to typed fields: a menu image and a fragment
 * container. inflate creates the layout and passes its root to bind, which finds both children by
 * id, menu first. bind returns a binding only if both exist; otherwise it throws, naming the first
 * id it failed to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.component.R;

import app.text.ObfuscatedStrings;

/**
 * A view binding class for the layout file fragment_un_auth_main
 *
 */
public final class FragmentUnAuthMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menuOption;

  @NonNull
  public final FragmentContainerView unAuthFragmentContainerView;

  private FragmentUnAuthMainBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView menuOption,
                                    @NonNull FragmentContainerView unAuthFragmentContainerView) {
    this.rootView = rootView;
    this.menuOption = menuOption;
    this.unAuthFragmentContainerView = unAuthFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it. The inflater
   * receives parent only for layout parameters and never attaches the root itself.
   */
  @NonNull
  public static FragmentUnAuthMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_un_auth_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnAuthMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If the menu image is missing, the container is never searched
    // and the error names R.id.menuOption.
    int id;
    missingId: {
      id = R.id.menuOption;
      AppCompatImageView menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      id = R.id.unAuth_fragment_container_view;
      FragmentContainerView unAuthFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (unAuthFragmentContainerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentUnAuthMainBinding((ConstraintLayout) rootView, menuOption,
              unAuthFragmentContainerView);
    }
      // Only reached by a break. It appends the missing view's resource name to a prefix fetched
      // by key.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(ObfuscatedStrings.getString("qa56").concat(missingId));
  }
}
