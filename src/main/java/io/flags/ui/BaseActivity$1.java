/*
 * onClick ignores the dialog and the index it receives, so a click has no effect beyond what the
 * dialog does on its own.
 */
package io.flags.ui;

import android.content.DialogInterface;

/** dialog button listener that does nothing */

final class BaseActivity$1 implements DialogInterface.OnClickListener {
  final BaseActivity this$0;

  BaseActivity$1(BaseActivity activity) {
    this$0 = activity;
  }

  @Override
  public final void onClick(
      final DialogInterface dialogInterface,
      final int i) {
  }
}
