/*
 * Binds the views of the fragment_card_main layout to typed fields: a terms button, a fragment
 * container and a menu image. inflate creates the layout and passes its root to bind, which finds
 * the three children by id in that order. bind returns a binding only if all three are present;
 * otherwise it throws with the resource name of the first missing one.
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
import app.ui.topappbar.TermsButton;

import app.text.ObfuscatedStrings;

/**
 * A view binding class for the layout file fragment_card_main
 *
 */
public final class FragmentCardMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TermsButton btnTerms;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final AppCompatImageView menuOption;

  private FragmentCardMainBinding(@NonNull ConstraintLayout rootView, @NonNull TermsButton btnTerms,
                                  @NonNull FragmentContainerView fragmentContainerView,
                                  @NonNull AppCompatImageView menuOption) {
    this.rootView = rootView;
    this.btnTerms = btnTerms;
    this.fragmentContainerView = fragmentContainerView;
    this.menuOption = menuOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it. The inflater
   * receives parent only for layout parameters and never attaches the root itself.
   */
  @NonNull
  public static FragmentCardMainBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can report it. With btnTerms present but no
    // fragment container, the message ends with the name of R.id.fragment_container_view.
    int id;
    missingId: {
      id = R.id.btnTerms;
      TermsButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.menuOption;
      AppCompatImageView menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentCardMainBinding((ConstraintLayout) rootView, btnTerms, fragmentContainerView,
              menuOption);
    }
      // Only reached by a break. It builds the message from a fixed prefix fetched by key plus the
      // resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(ObfuscatedStrings.getString("qa5a").concat(missingId));
  }
}
