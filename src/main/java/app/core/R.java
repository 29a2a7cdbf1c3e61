package app.core;

@SuppressWarnings("ALL")
public final class R {
    private R() { }
}
