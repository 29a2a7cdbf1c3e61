package io.flags.ui;

import android.app.AlertDialog;
import android.os.Bundle;

import app.text.ObfuscatedStrings;

/**
 * Asks whether to pair this device with the target group that ClipboardPairing found on the
 * clipboard (its name comes in the intent). The answer goes out as a broadcast
 * (PairingDialogActivity$1 for yes, $2 for no), and the screen closes with the dialog.
 */
public class PairingDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupName = getIntent().getStringExtra(ObfuscatedStrings.getString("qqgj"));
        new AlertDialog.Builder(this)
                .setTitle(groupName)
                .setPositiveButton(android.R.string.ok, new PairingDialogActivity$1(this))
                .setNegativeButton(android.R.string.cancel, new PairingDialogActivity$2(this))
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
