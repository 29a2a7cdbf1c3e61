/*
 * Binding variable ids. _all is 0, the single key that AppDataBinderMapper's BrIdLookup holds.
 */
package app.session.ui;

public class BR {
    public static final int _all = 0;
}
