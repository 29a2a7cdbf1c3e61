package app.mobile.shopping.ui.viewmodel;

import app.text.ObfuscatedStrings;

public final class BaseFragmentKeyHolder {

  // Keeps the key class referenced for the lazy map key
  static BaseFragment keepFieldType;

  /**
   * Looked up once, when this holder class is first initialised.
   */
  public static String lazyClassKeyName = ObfuscatedStrings.getString("q67a6");

}
