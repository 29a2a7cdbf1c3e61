package io.flags.ui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Base of the flag SDK's debug screens: a plain Activity that can show a message in a dialog whose
 * buttons only close it. (The button listeners are BaseActivity$1 and BaseActivity$2, so this
 * class declares no anonymous classes of its own.)
 */
public class BaseActivity extends Activity {

    protected void showMessage(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new BaseActivity$1(this))
                .setNegativeButton(android.R.string.cancel, new BaseActivity$2(this))
                .show();
    }
}
