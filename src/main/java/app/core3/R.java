package app.core3;

public final class R {
  private R() {}
}
