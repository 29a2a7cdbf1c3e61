package app.analytics;

@SuppressWarnings("ALL")
public final class R {
    private R() { }
}
