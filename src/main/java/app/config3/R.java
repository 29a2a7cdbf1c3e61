package app.config3;

public final class R {
    private R() {}
}
