/*
 * Binds the views of the fragment_card_details_main layout, whose root is a NestedScrollView, to
 * typed fields. inflate creates the layout and passes its root to bind, which looks up three
 * fragment containers in turn: card agreement, card details and transactions. bind either returns
 * a binding holding all three or throws, naming the first container it could not find, so every
 * field is non-null once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.component.R;

import app.text.ObfuscatedStrings;

/**
 * A view binding class for the layout file fragment_card_details_main
 *
 */
public final class FragmentCardDetailsMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView cardAgreement;

  @NonNull
  public final FragmentContainerView fragmentContainerViewCardDetails;

  @NonNull
  public final FragmentContainerView fragmentContainerViewTransaction;

  private FragmentCardDetailsMainBinding(@NonNull NestedScrollView rootView,
                                         @NonNull FragmentContainerView cardAgreement,
                                         @NonNull FragmentContainerView fragmentContainerViewCardDetails,
                                         @NonNull FragmentContainerView fragmentContainerViewTransaction) {
    this.rootView = rootView;
    this.cardAgreement = cardAgreement;
    this.fragmentContainerViewCardDetails = fragmentContainerViewCardDetails;
    this.fragmentContainerViewTransaction = fragmentContainerViewTransaction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   * parent is still given to the inflater, with attach off, so the root gets layout parameters
   * suited to it.
   */
  @NonNull
  public static FragmentCardDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_details_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailsMainBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the missing child's id. If
    // the card agreement and card details containers are found but the transaction container is
    // not, id is R.id.fragment_container_view_transaction.
    int id;
    missingId: {
      id = R.id.card_agreement;
      FragmentContainerView cardAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cardAgreement == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_card_details;
      FragmentContainerView fragmentContainerViewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewCardDetails == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_transaction;
      FragmentContainerView fragmentContainerViewTransaction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTransaction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView.
      return new FragmentCardDetailsMainBinding((NestedScrollView) rootView, cardAgreement,
              fragmentContainerViewCardDetails, fragmentContainerViewTransaction);
    }
      // Reached only by a break. It appends the missing view's resource name to a message prefix
      // fetched by key and throws.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(ObfuscatedStrings.getString("qa5V").concat(missingId));
  }
}
