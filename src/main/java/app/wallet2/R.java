package app.wallet2;

public final class R {

  private R() {}

  public static final class SamsungPayStringIds {
    public static final int error_samsung_pay_not_supported = 2132017470,
        error_samsung_pay_not_allowed = 2132017468,
        error_samsung_pay_not_ready = 2132017469,
        error_samsung_pay_error_code_map_creation = 2132017467;

    private SamsungPayStringIds() {}
  }

}
