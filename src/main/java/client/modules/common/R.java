package client.modules.common;

public final class R {
    private R() { /* cannot be instantiated */ }
}
