package app.config.secondary;

public final class R {private R(){}}
