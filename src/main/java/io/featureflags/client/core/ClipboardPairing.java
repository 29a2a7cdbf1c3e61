/*
 * Detects a pairing payload in the clipboard's first item, keeps its name and token, and then asks
 * the user to confirm before linking the token. isPairingTargetGroup must return true first,
 * because pairTargetGroup and showDialog read the name and token fields it fills. pairTargetGroup
 * registers two one-shot receivers and starts PairingDialogActivity with the name. A confirm
 * answer adds the token link and then calls the listener, while a deny answer only calls the
 * listener. Both receivers are kept in fields so that either answer, or a repeat call, unregisters
 * both of them.
 */
package io.featureflags.client.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.flags.ui.PairingDialogActivity;
import io.welleDex.targeting.TargetGroupLinks;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.content.ContextCompat2;
import app.text.ObfuscatedStrings;

public class ClipboardPairing {

  public interface CompletionListener {
    void onCompletion();
  }

  private Application application;
  private TargetGroupLinks targetGroupLinks;
  private String name;
  private String token;
  private BroadcastReceiver pendingConfirm;
  private BroadcastReceiver pendingDeny;

  public ClipboardPairing(TargetGroupLinks targetGroupLinks, Application application) {
    this.targetGroupLinks = targetGroupLinks;
    this.application = application;
  }

  public boolean isPairingTargetGroup() {
    return readPairingFromClipboard();
  }

  /**
   * Returns true only when the text contains the keyword, and the text with every keyword
   * occurrence replaced decodes as Base64 into JSON that has string fields "name" and "token".
   */
  private boolean readPairingFromClipboard() {
    // read group data from clipboard
    ClipboardManager clipboard =
        (ClipboardManager) application.getApplicationContext().getSystemService(
            ObfuscatedStrings.getString("qqga"));
    // getPrimaryClip is called again at each step, so each check reads the clipboard as it is at
    // that moment.
    if (clipboard == null || clipboard.getPrimaryClip() == null) {
      return false;
    }

    if (clipboard.getPrimaryClip().getItemCount() == 0) {
      return false;
    }
    // Only the first item is examined; any further items are ignored.
    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
    if (item == null || item.getText() == null) {
      return false;
    }

    String text = item.getText().toString();
    String keyword = ObfuscatedStrings.getString("qqgq");
    if (!text.contains(keyword)) {
      return false;
    }

    // keyword-free clipboard text
    String cleanClipboardString = ObfuscatedStrings.getString("qqgV");

    String base64JsonString = text.replace(keyword, cleanClipboardString);

    String json;
    try {
      // Flag 0 is Base64.DEFAULT. Bad Base64 throws IllegalArgumentException, and a missing field
      // makes getString throw JSONException; both cases return false.
      json = new String(Base64.decode(base64JsonString, 0));
      JSONObject jsonObject = new JSONObject(json);
      name = jsonObject.getString("name");
      token = jsonObject.getString("token");
    } catch (JSONException | IllegalArgumentException e) {
      // invalid json or base64 --> ignore
      return false;
    }

    // found a valid pairing tag - overwrite clipboard!
    ClipData cleanClipData = ClipData.newPlainText(cleanClipboardString, cleanClipboardString);
    // The clipboard is replaced only after a successful parse, so text that does not parse is left
    // untouched.
    clipboard.setPrimaryClip(cleanClipData);
    return true;
  }

  /**
   * Call only after a successful isPairingTargetGroup, because the dialog shows the name field and
   * the confirm answer uses the token field.
   */
  public void pairTargetGroup(CompletionListener listener) {
    // Unregisters any receivers left from an earlier call, so only the newest dialog's answers are
    // handled.
    releasePendingReceivers();
    pendingConfirm =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // Both receivers are released on either answer, so only the first answer takes effect.
            releasePendingReceivers();
            // The token is read from the field when the answer arrives, so a successful clipboard
            // read in the meantime changes which token is linked.
            targetGroupLinks.addTargetGroupLink(token);
            listener.onCompletion();
          }
        };
    pendingDeny =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            releasePendingReceivers();
            listener.onCompletion();
          }
        };
    showDialog(pendingConfirm, pendingDeny);
  }

  /**
   * Setting the fields to null makes a second call a no-op, which is why both answer paths and
   * pairTargetGroup can call it freely.
   */
  private void releasePendingReceivers() {
    Context context = application.getApplicationContext();
    if (pendingConfirm != null) {
      ContextCompat2.unregisterReceiver(context, pendingConfirm);
      pendingConfirm = null;
    }
    if (pendingDeny != null) {
      ContextCompat2.unregisterReceiver(context, pendingDeny);
      pendingDeny = null;
    }
  }

  /**
   * Protected, so a subclass can replace how the question is asked; receiver registration also
   * happens here.
   */
  protected void showDialog(
      BroadcastReceiver onConfirm,
      BroadcastReceiver onDeny) {
    // The receivers are registered before the activity starts, so an answer cannot arrive before
    // anything is listening.
    ContextCompat2.registerReceiver(
        application.getApplicationContext(), onConfirm,
        new IntentFilter(ObfuscatedStrings.getString("qqg6")));
    ContextCompat2.registerReceiver(
        application.getApplicationContext(), onDeny,
        new IntentFilter(ObfuscatedStrings.getString("qqgN")));

    Intent dialogIntent = new Intent(application.getApplicationContext(), PairingDialogActivity.class);
    // Only the name goes to the dialog; the token stays in this object.
    dialogIntent.putExtra(ObfuscatedStrings.getString("qqgj"), name);
    application.getApplicationContext().startActivity(dialogIntent);
  }
}
