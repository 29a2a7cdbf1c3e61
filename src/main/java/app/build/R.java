package app.build;

public final class R {
  private R() {}
}
