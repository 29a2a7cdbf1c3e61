package app.feature.platform.core;

public final class R {
    private R() {}
}
