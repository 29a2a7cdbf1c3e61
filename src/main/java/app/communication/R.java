package app.communication;

/** R class for the communication module */
public final class R {

  private R() {}

  public static final class StringResources {

    private StringResources() {}

    // Settings screen menu items
    public static final int profile_preferences_label = 2132017860;
    public static final int order_history_menu = 2132017774;
    public static final int privacy_policy_menu = 2132017847;
    public static final int terms_of_use_menu = 2132017966;
    public static final int logout_menu = 2132017574;
    public static final int version_code_label = 2132018025;
    public static final int language_preferences_menu = 2132017569;
    public static final int en_gb_language_label = 2132017418;
    public static final int en_ca_language_label = 2132017417;
    public static final int fr_ca_language_label = 2132017525;
    public static final int en_au_language_label = 2132017416;
    public static final int es_ms_language_label = 2132017490;
    public static final int en_us_language_label = 2132017419;
    public static final int select_preferred_language_label = 2132017919;
    public static final int update_language_button_label = 2132018016;
    public static final int language_updated_success_message = 2132017570;
    public static final int communication_preferences_menu = 2132017369;
    public static final int profile_picture_label = 2132017859;
    public static final int cd_back_button = 2132017321;
    public static final int locale_content_description_prefix = 2132017573;

    public static final int desc_marketing_consent = 2132017401;
    public static final int label_marketing_email_opt_in = 2132017563;
    // Marketing Preferences
    public static final int label_marketing = 2132017562;
    public static final int label_marketing_preferences = 2132017564;
    public static final int desc_marketing_email_opt_in = 2132017402;

    // Communication Preferences
    public static final int label_communication_channels = 2132017560;
    public static final int desc_communication_channels = 2132017398;
    public static final int desc_communication_preferences_updates = 2132017399;

    // Email Notifications
    public static final int label_email_notifications = 2132017561;
    public static final int desc_email_notifications = 2132017400;

    // SMS Notifications
    public static final int label_sms = 2132017567;
    public static final int desc_sms = 2132017404;

    // Push Notifications
    public static final int label_push_notifications = 2132017566;
    public static final int desc_push_notifications = 2132017403;

    // content descriptions
    public static final int title_communication_preferences = 2132017971;
    public static final int cd_email_toggle = 2132017323;
    public static final int cd_sms_toggle = 2132017332;
    public static final int cd_push_toggle = 2132017330;
    public static final int cd_marketing_checked = 2132017326;
    public static final int cd_marketing_unchecked = 2132017327;
    public static final int cd_sms_icon = 2132017331;
    public static final int cd_email_icon = 2132017322;
    public static final int cd_push_notification_icon = 2132017329;
    public static final int cd_marketing_checkbox = 2132017325;
    public static final int btn_save_changes = 2132017277;

    // Legal
    public static final int label_privacy_policy = 2132017565;
    public static final int label_terms_of_use = 2132017568;
    public static final int label_and = 2132017559;

    public static final int menu = 2132017673;
    public static final int settings_label = 2132017934;
    public static final int help_support_menu = 2132017545;
  }

  public static final class ColorResources {

    private ColorResources() {}

    public static final int marketingSectionBackground = 2131100252;
    public static final int marketingSectionUnchecked = 2131100257;
    public static final int commToggleIconUnchecked = 2131099733;

  }

  public static final class DrawableResources {

    private DrawableResources() {}

    public static final int ic_tabler_icon_edit = 2131231015;
    public static final int ic_chevron_arrow;
    public static final int ic_comm_prefs;
    public static final int ic_language;
    public static final int ic_receipt;
    public static final int ic_privacy_policy = 2131230998;
    public static final int ic_terms = 2131231017;
    public static final int ic_logout = 2131230978;
    public static final int ic_icon_user;
    public static final int ic_help_support;
    public static final int ic_file;

    public static final int ic_flag_au;
    public static final int ic_flag_canada;
    public static final int ic_flag_mexico;
    public static final int ic_flag_uk;
    public static final int ic_flag_us;

    static {
      ic_chevron_arrow = 2131230929;
      ic_comm_prefs = 2131230936;
      ic_file = 2131230952;
      ic_flag_au = 2131230953;
      ic_flag_canada = 2131230954;
      ic_flag_mexico = 2131230955;
      ic_flag_uk = 2131230956;
      ic_flag_us = 2131230957;
      ic_help_support = 2131230964;
      ic_icon_user = 2131230969;
      ic_language = 2131230973;
      ic_receipt = 2131231000;
    }

  }

  public static final class ColorRes {
    public static final int layer1BackgroundColor = 2131099810;
    private ColorRes() {}
  }

  public static final class DimenRes {
    public static final int dimen_10 = 2131165343;
    public static final int margin_micro = 2131165796;
    public static final int margin_xs = 2131165800;
    private DimenRes() {}
  }

  public static final class drawable {
    public static final int ic_flag_au = 2131230953;
    public static final int ic_flag_canada = 2131230954;
    public static final int ic_flag_mexico = 2131230955;
    public static final int ic_flag_uk = 2131230956;
    public static final int ic_flag_us = 2131230957;
    private drawable() {}
  }
}
