package client.modules.preferences;

public final class R {
    private R() { /* cannot be instantiated */ }
}
