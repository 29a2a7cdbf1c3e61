/*
 * On click, sends a broadcast whose action is the qqor string, with no extras and through the
 * application context. ClipboardPairing's receivers respond only if this action equals one of the
 * two they registered.
 */
package io.flags.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.content.Broadcasts;
import app.text.ObfuscatedStrings;

/** pairing dialog button listener; sends a broadcast with the user's answer */

final class PairingDialogActivity$2 implements DialogInterface.OnClickListener {
  final PairingDialogActivity this$0;

  PairingDialogActivity$2(PairingDialogActivity activity) {
    this$0 = activity;
  }

  @Override
  public final void onClick(
      final DialogInterface dialog, int id) {
    Intent intent = new Intent(ObfuscatedStrings.getString("qqor"));
    Broadcasts.sendBroadcast(this$0.getApplicationContext(), intent);
  }
}
