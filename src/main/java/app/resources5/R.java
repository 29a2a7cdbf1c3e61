package app.resources5;

public final class R {

    private R() {
    }

    public static final class DrawableIds {

        private DrawableIds() {
        }

        public static final int add_to_google_wallet_button, add_to_samsung_wallet,
                arrowsquareout, ic_arrow_right, ic_billing_address, ic_card_pin,
                ic_copy, ic_copy_clipboard, ic_cross, ic_eye_off_new, ic_eye_on_new,
                ic_info, ic_menu, ic_mobile_online, ic_more,
                ic_no_card_image, ic_online, ic_physical_card, ic_small_arrow_right,
                ic_success, ic_tabler_icon_check, ic_transactions, no_card_logo,
                refresh_balance_icon;
        public static final int boxarrowdown = 2131230849;
        public static final int dotsthreecirclevertical = 2131230885;
        public static final int down_arrow = 2131230886;
        public static final int icon_eye_off = 2131231031;
        public static final int icon_eye_on = 2131231032;
        public static final int ic_card_id = 2131230920;
        public static final int ic_card_list = 2131230921;
        public static final int ic_caretright = 2131230927;
        public static final int ic_carousel_view = 2131230928;
        public static final int ic_close = 2131230935;
        public static final int ic_fab_add_card = 2131230950;
        public static final int ic_hide_expiry = 2131230965;
        public static final int ic_set_pin = 2131231007;
        public static final int ic_view_expiry = 2131231025;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            add_to_google_wallet_button = 2131230841;
            add_to_samsung_wallet = 2131230842;
            arrowsquareout = 2131230844;
            ic_arrow_right = 2131230904;
            ic_billing_address = 2131230909;
            ic_card_pin = 2131230922;
            ic_copy = 2131230939;
            ic_copy_clipboard = 2131230940;
            ic_cross = 2131230941;
            ic_eye_off_new = 2131230948;
            ic_eye_on_new = 2131230949;
            ic_info = 2131230970;
            ic_menu = 2131230983;
            ic_mobile_online = 2131230984;
            ic_more = 2131230985;
            ic_no_card_image = 2131230991;
            ic_online = 2131230994;
            ic_physical_card = 2131230997;
            ic_small_arrow_right = 2131231010;
            ic_success = 2131231012;
            ic_tabler_icon_check = 2131231014;
            ic_transactions = 2131231022;
            no_card_logo = 2131231101;
            refresh_balance_icon = 2131231120;
        }
    }

    public static final class StringIds {

        private StringIds() {
        }

        public static final int activate_card_acceptance_text = 2132017180,
                activate_card_agree_continue_button_label = 2132017181,
                activate_card_and = 2132017182,
                activate_card_bottom_sheet_heading = 2132017183,
                activate_card_button_label = 2132017184,
                activate_card_cardholder_agreement = 2132017185,
                activate_card_consent_prefix = 2132017186,
                activate_card_consent_suffix = 2132017187,
                activate_card_contact_us_button_label = 2132017188,
                activate_card_description = 2132017189,
                activate_card_disclaimer = 2132017190,
                activate_card_disclaimer_prefix = 2132017191,
                activate_card_failure_message = 2132017192,
                activate_card_heading = 2132017193,
                activate_card_privacy_policy = 2132017194,
                activate_card_success_message = 2132017195,
                active_cards_filter_label = 2132017196,
                alert_dialog_biometric_cancel_label = 2132017201,
                alert_dialog_biometric_go_to_settings = 2132017202,
                alert_dialog_biometric_not_enrolled_message = 2132017203,
                alert_dialog_biometric_not_supported_message = 2132017204,
                alert_dialog_biometric_ok_label = 2132017205,
                alert_dialog_title_instant_app = 2132017207,
                all_cards_filter_label = 2132017208,
                all_cards_label = 2132017209,
                archive_card_action_button_label = 2132017217,
                archive_card_confirmation_label = 2132017218,
                archive_failed_confirmation_label = 2132017219,
                archived_cards_filter_label = 2132017220,
                archived_linked_card_message = 2132017221,
                barcode_checkout_instruction = 2132017250,
                billing_address_label = 2132017265,
                biometric_prompt_subtitle = 2132017270,
                card_add_contactless_card = 2132017290,
                card_add_new_card = 2132017295,
                card_add_new_card_desc = 2132017296,
                card_add_redeem_mpc_menu = 2132017297,
                card_add_scan_qr_menu = 2132017298,
                card_added_description = 2132017299,
                card_added_heading = 2132017300,
                card_balance_label = 2132017301,
                card_barcode_label = 2132017302,
                card_details_label = 2132017303,
                card_holder_agreement_label = 2132017304,
                card_id_label_title = 2132017305,
                card_info_terms = 2132017306,
                card_information_terms = 2132017307,
                card_number_label = 2132017308,
                card_number_label_online = 2132017309,
                card_option_label = 2132017310,
                card_pin_label = 2132017311,
                card_qr_code_label = 2132017312,
                card_redemption_instructions_label = 2132017313,
                card_wallet_empty = 2132017314,
                card_wallet_empty_add_card = 2132017315,
                card_wallet_empty_desc = 2132017316,
                change_settings_label = 2132017333,
                check_card_expiry_label = 2132017338,
                check_our = 2132017339,
                close_sheet_content_description = 2132017346,
                comm_pref_sheet_confirmation_heading = 2132017349,
                comm_pref_sheet_default_heading = 2132017350,
                copy_to_clipboard_label = 2132017388,
                cvv_label = 2132017391,
                done_label = 2132017410,
                download_app_label = 2132017411,
                error_card_already_added = 2132017429,
                error_card_info_failure = 2132017430,
                error_fallback_message_instant_app = 2132017446,
                error_fallback_message_instant_app_samsung = 2132017447,
                error_google_device_id = 2132017448,
                error_google_wallet_id = 2132017449,
                error_message = 2132017454,
                error_nfc_disabled = 2132017458,
                error_nfc_disabled_no_link = 2132017459,
                error_no_google_wallet = 2132017460,
                error_no_nfc = 2132017461,
                error_no_wallet = 2132017462,
                error_samsung_wallet_add_failure = 2132017471,
                error_samsung_wallet_info_failure = 2132017472,
                expired_cards_filter_label = 2132017492,
                expires_label = 2132017493,
                fees = 2132017506,
                fees_description = 2132017507,
                first_for_help = 2132017520,
                fund_expiry = 2132017528,
                fund_expiry_description = 2132017529,
                get_full_app_btn_label = 2132017534,
                get_the_full_app_description = 2132017535,
                hide_card_details_label = 2132017547,
                issuer_statement = 2132017556,
                issuing_bank_information = 2132017557,
                last_added_label = 2132017571,
                more_options_label = 2132017676,
                my_card_image_description = 2132017739,
                no_cards_matching_filter = 2132017751,
                no_cards_matching_filter_home = 2132017752,
                no_merchants = 2132017756,
                open_wallet_btn_label = 2132017767,
                opening_balance_info_description = 2132017769,
                opening_balance_info_title = 2132017770,
                opening_balance_label = 2132017771,
                pcn_customer_service_popup_content_one = 2132017827,
                pcn_customer_service_popup_content_two = 2132017828,
                pcn_customer_service_url = 2132017829,
                pcn_popup_copy_to_clipboard_message = 2132017830,
                pcn_popup_description = 2132017831,
                pcn_popup_title = 2132017832,
                physical_card = 2132017834,
                preferences_saved_successfully = 2132017844,
                print_card_label = 2132017845,
                qr_code_checkout_instruction = 2132017875,
                qr_code_label = 2132017876,
                redeem_mpc_content = 2132017889,
                redemption_instructions_label = 2132017890,
                register_card_success = 2132017892,
                register_online_spend_label = 2132017893,
                request_plastic_card_description = 2132017895,
                request_plastic_card_label = 2132017896,
                request_plastic_card_website_description = 2132017897,
                returns_policy = 2132017900,
                returns_policy_description = 2132017901,
                save_preferences = 2132017904,
                search = 2132017909,
                search_no_results = 2132017913,
                security_code_label = 2132017917,
                set_pin = 2132017926,
                share_gift_card_label = 2132017936,
                show_card_details_label = 2132017942,
                skip_for_now = 2132017946,
                support_faqs = 2132017959,
                support_page = 2132017960,
                transactions = 2132017985,
                view_card_details_label = 2132018026,
                unarchive_card_action_button_label = 2132018013,
                unarchive_card_confirmation_label = 2132018014,
                undo_button_label = 2132018015,
                view_terms_conditions = 2132018029,
                wallet = 2132018032,
                welcome_to_label = 2132018036,
                welcome_to_my_card_wallet = 2132018037,
                where_to_spend_description = 2132018038,
                where_to_spend_label = 2132018039,
                you_re_all_set_label = 2132018041;
    }

    public static final class color {
        public static final int dividerColor = 2131099793;
        public static final int layer1BackgroundColor = 2131099810;
        private color() {}
    }

    public static final class dimen {
        public static final int dimen_1 = 2131165342;
        public static final int dimen_16 = 2131165350;
        public static final int dimen_2 = 2131165352;
        public static final int dimen_4 = 2131165364;
        public static final int dimen_8 = 2131165381;
        public static final int margin_xxs = 2131165802;
        public static final int margin_xxxxs = 2131165806;
        public static final int textSize_14 = 2131166082;
        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_eye_off_new = 2131230948;
        public static final int ic_eye_on_new = 2131230949;
        public static final int ic_mobile_online = 2131230984;
        private drawable() {}
    }
}
