/*
 * Declares one integer constant, _all, whose value is zero.
 */
package app.di.component;

public class BR {
  public static final int _all = 0;
}
