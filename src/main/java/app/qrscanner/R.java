package app.qrscanner;

public final class R {
  private R() {}

  public static final class Anim {
    public static final int slide_in_left;

    public static final int slide_out_right;

    static {
      slide_in_left=2130772017;
      slide_out_right=2130772020;
    }

    private Anim() {}
  }

  public static final class Drawable {
    public static final int ic_contactless_payment;

    public static final int ic_www;

    public static final int qr_back_arrow;

    static {
      ic_contactless_payment=2131230938;
      ic_www=2131231028;
      qr_back_arrow=2131231119;
    }

    private Drawable() {}
  }

  public static final class StringRes {
    public static final int add_new_card_label=2132017198;

    public static final int contactless_card_menu_description=2132017382;

    public static final int contactless_card_menu_title=2132017383;

    public static final int qr_scan_bottom_sheet_heading=2132017877;

    public static final int redeem_card_mpc_menu_description=2132017887;

    public static final int redeem_card_mpc_menu_title=2132017888;

    public static final int scan_qr_label=2132017907;

    private StringRes() {}
  }

  public static final class anim {
    public static final int slide_in_left = 2130772017;
    public static final int slide_out_right = 2130772020;
    private anim() {}
  }
}
