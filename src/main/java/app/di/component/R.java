package app.di.component;

public final class R {
  private R() {
  }

  public static final class AnimRes {
    public static final int hold = 2130771997;

    public static final int slide_in_left = 2130772017;

    public static final int slide_in_right = 2130772018;

    public static final int slide_out_left = 2130772019;

    public static final int slide_out_right = 2130772020;

    private AnimRes() {
    }
  }

  public static final class AttrRes {
    public static final int tabBackgroundTint = 2131100569;

    public static final int tabDefaultTintColor = 2131100570;

    public static final int tabTintColor = 2131100571;

    private AttrRes() {
    }
  }

  public static final class DrawableRes {
    public static final int ic_add_card_filled = 2131230895;

    public static final int ic_add_card_outlined = 2131230896;

    public static final int ic_add_card_selector = 2131230897;

    public static final int ic_cardholder_filled = 2131230924;

    public static final int ic_cardholder_outlined = 2131230925;

    public static final int ic_cardholder_selector = 2131230926;

    public static final int ic_gift_filled = 2131230960;

    public static final int ic_gift_outlined = 2131230961;

    public static final int ic_gift_selector = 2131230962;

    public static final int ic_home_filled = 2131230966;

    public static final int ic_home_outlined = 2131230967;

    public static final int ic_home_selector = 2131230968;

    public static final int ic_language_select = 2131230974;

    public static final int ic_launcher_background = 2131230975;

    public static final int ic_launcher_foreground = 2131230976;

    public static final int nav_item_background_selected = 2131231097;

    public static final int nav_item_background_selector = 2131231098;

    public static final int nav_item_color_state = 2131231099;

    public static final int splash_background_drawable = 2131231124;

    public static final int splash_screen_logo = 2131231125;

    private DrawableRes() {
    }
  }

  public static final class id {
    public static final int action_add_card = 2131361844;

    public static final int action_auth_to_contactlessCardsActivity = 2131361845;

    public static final int action_auth_to_otpAuthFragment = 2131361846;

    public static final int action_card_to_billing_address = 2131361854;

    public static final int action_otpAuthFragment_to_myCardsFragment = 2131361864;

    public static final int action_otpFragment_to_myCardsFragment = 2131361865;

    public static final int action_to_card_details = 2131361867;

    public static final int action_to_contactlessCardsActivity = 2131361868;

    public static final int action_to_qr_scanning = 2131361869;

    public static final int action_to_redeemCard = 2131361870;

    public static final int action_to_set_pin = 2131361871;

    public static final int action_transaction_all = 2131361872;

    public static final int allTransactions = 2131361882;

    public static final int authFragment = 2131361899;

    public static final int bhn_cards_main_flow = 2131361913;

    public static final int billingAddress = 2131361914;

    public static final int bottom_navigation_view = 2131361918;

    public static final int btnTerms = 2131361928;

    public static final int cardAddedCompleteFragment = 2131361938;

    public static final int card_agreement = 2131361939;

    public static final int card_holder_agreement_web_fragment = 2131361940;

    public static final int contactlessCardsActivity = 2131361969;

    public static final int fragment_container_view = 2131362065;

    public static final int fragment_container_view_card_details = 2131362066;

    public static final int fragment_container_view_transaction = 2131362068;

    public static final int issuerContentFragment = 2131362122;

    public static final int issuerStatementFragment = 2131362123;

    public static final int loginFragment = 2131362142;

    public static final int menuOption = 2131362174;

    public static final int myCardDetailsFragment = 2131362210;

    public static final int myCardsFragment = 2131362211;

    public static final int myCardsListFragment = 2131362212;

    public static final int nav_card_carousel = 2131362213;

    public static final int nav_card_details = 2131362214;

    public static final int nav_card_list = 2131362215;

    public static final int nav_host_fragment = 2131362217;

    public static final int nav_send_gift = 2131362219;

    public static final int otpAuthFragment = 2131362260;

    public static final int otpFragment = 2131362261;

    public static final int profileFragment = 2131362286;

    public static final int qrScannerActivity = 2131362289;

    public static final int redeemCardFragment = 2131362293;

    public static final int root_fragment_container = 2131362303;

    public static final int setPinActivity = 2131362335;

    public static final int shoppingMainFragment = 2131362338;

    public static final int transactionDetails = 2131362430;

    public static final int transactionHistory = 2131362431;

    public static final int unAuth_fragment_container_view = 2131362442;

    private id() {
    }
  }

  public static final class LayoutRes {
    public static final int activity_welcome_layout = 2131558429;

    public static final int fragment_card_details_main = 2131558454;

    public static final int fragment_card_main = 2131558455;

    public static final int fragment_un_auth_main = 2131558456;

    private LayoutRes() {
    }
  }

  public static final class MenuRes {
    public static final int btm_navigation_menu = 2131689472;

    private MenuRes() {
    }
  }

  public static final class MipmapRes {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_round = 2131755009;

    private MipmapRes() {
    }
  }

  public static final class NavigationRes {
    public static final int bhn_cards_main_flow = 2131820544;

    public static final int nav_card_carousel = 2131820545;

    public static final int nav_card_details = 2131820546;

    public static final int nav_card_list = 2131820547;

    public static final int nav_send_gift = 2131820548;

    private NavigationRes() {
    }
  }

  public static final class StringRes {
    public static final int add_card_menu = 2132017197;

    public static final int alert_dialog_ok_label = 2132017206;

    public static final int app_name = 2132017215;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017347;

    public static final int com_google_firebase_crashlytics_version_control_info = 2132017348;

    public static final int gcm_defaultSenderId = 2132017530;

    public static final int google_api_key = 2132017538;

    public static final int google_app_id = 2132017539;

    public static final int google_crash_reporting_api_key = 2132017540;

    public static final int google_storage_bucket = 2132017541;

    public static final int home_menu = 2132017549;

    public static final int menu_label = 2132017674;

    public static final int project_id = 2132017861;

    public static final int send_gift_menu = 2132017922;

    public static final int send_gift_unavailable = 2132017923;

    public static final int session_expired_message = 2132017925;

    public static final int wallet_menu = 2132018034;

    public static final int welcome_page_content_description = 2132018035;

    private StringRes() {
    }
  }

  public static final class StyleRes {
    public static final int Theme_CardApp_SplashScreenTheme = 2132083259;

    public static final int WindowAnimationTransition = 2132083852;

    public static final int bottomNavigationLabelStyle = 2132083853;

    public static final int termsButtonStyle = 2132083854;

    private StyleRes() {
    }
  }

  public static final class XmlRes {
    public static final int _generated_res_locale_config = 2132213760;

    private XmlRes() {
    }
  }

  public static final class layout {
    public static final int activity_welcome_layout = 2131558429;
    public static final int fragment_card_details_main = 2131558454;
    public static final int fragment_card_main = 2131558455;
    public static final int fragment_un_auth_main = 2131558456;
    private layout() {}
  }
}
