package app.main.resources;

public final class R {
    private R() { }

    public static final class StringRes {
        public static final int auth_sign_in_with_email_description_part_one = 2132017241;
        public static final int auth_email_code_description = 2132017233;
        public static final int auth_sign_in_with_email_description_part_two = 2132017243;
        public static final int email_input_placeholder = 2132017415;
        public static final int auth_user_Or = 2132017244;
        public static final int auth_continue_with_google_btn = 2132017230;
        public static final int auth_continue_with_apple_btn = 2132017228;
        public static final int auth_continue_with_email_btn = 2132017229;
        public static final int registered_user_description = 2132017894;
        public static final int unAuth_add_card_tutorial_heading = 2132018006;
        public static final int unAuth_add_card_tutorial_step_one = 2132018007;
        public static final int unAuth_add_card_tutorial_step_two = 2132018008;
        public static final int unAuth_no_gift_card = 2132018009;
        public static final int auth_email_address_hint = 2132017231;
        public static final int auth_enter_email_hint = 2132017234;
        public static final int auth_invalid_email_error = 2132017236;
        public static final int auth_email_btn_submit = 2132017232;
        public static final int auth_loading_data = 2132017239;
        public static final int auth_bhn_network_prefix = 2132017224;
        public static final int auth_bhn_network_name = 2132017223;
        public static final int auth_bhn_network_suffix = 2132017225;
        public static final int auth_bhn_sign_in_description = 2132017226;
        public static final int unAuth_add__prepaid_card_description = 2132018004;
        public static final int unAuth_add_card_description = 2132018005;
        public static final int auth_biometric_prompt_subtitle = 2132017227;
        public static final int auth_get_the_app_button_label_instant_app = 2132017235;
        public static final int auth_landing_page_description_instant_app = 2132017238;
        public static final int shop_now_link_au_en = 2132017937;
        public static final int auth_landing_page_description = 2132017237;
        public static final int shop_now_link_us_en = 2132017941;
        public static final int unAuth_shop_gift_cards = 2132018011;
        public static final int shop_now_link_mx_es = 2132017940;
        public static final int shop_now_link_ca_fr = 2132017939;
        public static final int shop_now_link_ca_en = 2132017938;
        public static final int cd_mpc = 2132017328;
        public static final int my_card_wallet_welcome_description = 2132017741;
        public static final int my_card_wallet_welcome_title = 2132017742;
        public static final int of_my_card_wallet = 2132017765;
        public static final int unAuth_our_brands_label = 2132018010;
        public static final int my_card_wallet_title = 2132017740;
        public static final int auth_new_user_description = 2132017240;
        public static final int terms_conditions = 2132017965;
        public static final int privacy_policies = 2132017846;
        public static final int and = 2132017213;
        public static final int profile_completion_field_required = 2132017848;
        public static final int profile_completion_save_button = 2132017855;
        public static final int confirmation_button_text = 2132017374;
        public static final int cd_gift_cards_url = 2132017324;
        public static final int profile_completion_sign_up_title = 2132017856;
        public static final int profile_completion_first_name_placeholder = 2132017850;
        public static final int profile_completion_invalid_chars = 2132017852;
        public static final int profile_completion_last_name_placeholder = 2132017854;
        public static final int by_completing_your_order = 2132017278;
        public static final int version_code_label = 2132018025;
        public static final int otp_resend_code = 2132017818;
        public static final int profile_completion_go_back = 2132017851;
        public static final int error_otp_limit_exceeded = 2132017464;
        public static final int profile_completion_subtitle = 2132017857;
        public static final int error_account_deactivated = 2132017426;
        public static final int profile_completion_last_name_label = 2132017853;
        public static final int error_rms_blocked = 2132017466;
        public static final int error_invalid_credential = 2132017451;
        public static final int error_invalid_request = 2132017453;
        public static final int otp_lockout_back_to_login = 2132017810;
        public static final int error_something_went_wrong = 2132017475;
        public static final int error_invalid_otp = 2132017452;
        public static final int otp_check_email_title = 2132017801;
        public static final int error_account_permanently_locked = 2132017427;
        public static final int otp_permanent_lockout_description = 2132017816;
        public static final int otp_resend_prefix = 2132017819;
        public static final int profile_completion_first_name_label = 2132017849;
        public static final int error_account_temporarily_locked = 2132017428;
        public static final int otp_check_email_subtitle_prefix = 2132017800;
        public static final int otp_lockout_verify_code = 2132017812;
        public static final int profile_completion_title = 2132017858;
        public static final int auth_sign_in_with_email_description_part_three = 2132017242;
        public static final int error_session_invalid = 2132017474;
        public static final int otp_account_locked_title = 2132017796;
        public static final int otp_code_expired = 2132017803;
        public static final int auth_welcome_title = 2132017246;
        public static final int otp_incorrect_code = 2132017808;
        public static final int otp_attempts_remaining = 2132017797;
        public static final int otp_code_expires_message = 2132017806;
        public static final int error_profile_incomplete = 2132017465;
        public static final int otp_too_many_attempts_title = 2132017820;
        public static final int otp_change_email = 2132017799;
        public static final int otp_input_accessibility = 2132017809;
        public static final int auth_welcome_subtitle = 2132017245;
        public static final int otp_lockout_description = 2132017811;

        private StringRes() {
        }
    }

    public static final class DrawableRes {
        public static final int google_auth_logo = 2131230889;
        public static final int apple_auth_logo = 2131230843;
        public static final int bhn_connect_logo = 2131230848;
        public static final int ic_tabler_icon_gift_card = 2131231016;
        public static final int ic_mail;
        public static final int ic_clock_lockout;
        public static final int ic_gift_cards_logo;
        public static final int ic_launcher_foreground;
        public static final int ic_lock_lockout;
        public static final int ic_google_auth;
        public static final int ic_mpc_logo;
        public static final int my_card_wallet_logo;

        static {
            ic_mail = 2131230982;
            ic_clock_lockout = 2131230934;
            ic_gift_cards_logo = 2131230959;
            ic_launcher_foreground = 2131230976;
            ic_lock_lockout = 2131230977;
            ic_google_auth = 2131230963;
            ic_mpc_logo = 2131230986;
            my_card_wallet_logo = 2131231096;
        }

        private DrawableRes() {
        }
    }
}
