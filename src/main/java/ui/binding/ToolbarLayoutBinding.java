/*
 * Binds the layout_toolbar layout. inflate() builds it and passes the root to bind(), which finds
 * the toolbar and the back button by id. bind() returns a binding holding them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.card.state.R;

import app.text.ObfuscatedStrings;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appCommonToolbar;

  @NonNull
  public final TextView backBtn;

  private ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appCommonToolbar,
      @NonNull TextView backBtn) {
    this.rootView = rootView;
    this.appCommonToolbar = appCommonToolbar;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; a true attachToParent adds
    // the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.Layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported in the exception.
    int id;
    // id is updated before each search, and the break skips the return, leaving id on the missing
    // view; for example, it holds back_btn when only the toolbar was found.
    missingId: {
      id = R.id.app_common_toolbar;
      Toolbar appCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appCommonToolbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ToolbarLayoutBinding((LinearLayout) rootView, appCommonToolbar, backBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.getString("qqxq").concat(missingId));
  }
}
