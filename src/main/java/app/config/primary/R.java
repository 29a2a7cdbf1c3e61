package app.config.primary;

public final class R {private R(){}}
