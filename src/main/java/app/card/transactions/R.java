package app.card.transactions;

public final class R {
    private R() {
    }

    public static final class DrawableIds {
        public static final int ic_back_chevron_arrow = 2131230908;
        public static final int ic_card_amount_credit = 2131230918;
        public static final int ic_phone = 2131230996;
        public static final int ic_question = 2131230999;
        public static final int ic_transaction_id_copy = 2131231018;
        public static final int ic_calendar = 2131230911;
        public static final int ic_close = 2131230935;
        public static final int ic_card_fee = 2131230919;
        public static final int ic_chevron_arrow = 2131230929;
        public static final int ic_circle_option = 2131230930;
        public static final int ic_clear_search = 2131230932;
        public static final int ic_search = 2131231004;
        public static final int ic_transaction_pending = 2131231019;
        public static final int ic_transaction_success = 2131231020;

        public static final int ic_bullet_list = 2131230910;
        public static final int ic_transaction_temp = 2131231021;

        public static final int ic_export_summary = 2131230945;

        public static final int ic_cross = 2131230941;
        public static final int ic_options = 2131230995;
        public static final int ic_format_list_bulleted = 2131230958;
        public static final int ic_info = 2131230970;
        private DrawableIds() {
        }

    }

    public static final class StringIds {
        public static final int transactions_details_title = 2132017991;
        public static final int transactions_label = 2132017994;
        public static final int back = 2132017248;
        public static final int english_option_label = 2132017421;
        public static final int spanish_option_label = 2132017949;
        public static final int french_option_label = 2132017526;
        public static final int beginning_balance_label = 2132017251;
        public static final int cash_disbursements_label = 2132017318;
        public static final int deposits_label = 2132017397;
        public static final int ending_balance_label = 2132017420;
        public static final int fees_label = 2132017508;
        public static final int account_summary_label = 2132017179;
        public static final int download_dispute_form_label = 2132017412;
        public static final int no_forms_available_label = 2132017754;
        public static final int all_label = 2132017210;
        public static final int purchases_label = 2132017874;
        public static final int adjustments_label = 2132017199;
        public static final int mastercard_dispute_form_url_english = 2132017648;
        public static final int visa_dispute_form_url_english = 2132018030;
        public static final int mastercard_dispute_form_url_french = 2132017649;
        public static final int help_support = 2132017544;
        public static final int call_us = 2132017287;
        public static final int toll_free = 2132017974;
        public static final int visa_dispute_form_url_spanish = 2132018031;
        public static final int mastercard_dispute_form_url_spanish = 2132017650;
        public static final int close_button_label = 2132017342;
        public static final int transaction_options_label = 2132017982;
        public static final int transaction_id_label = 2132017981;
        public static final int transactions_amount_label = 2132017986;
        public static final int transactions_date_label = 2132017987;
        public static final int transactions_merchant_label = 2132017998;
        public static final int transaction_pending_label = 2132017983;
        public static final int transaction_declined_label = 2132017980;
        public static final int transaction_unknown_label = 2132017984;
        public static final int transaction_completed_label = 2132017979;
        public static final int transactions_description_label = 2132017990;
        public static final int transactions_summary_label = 2132018001;
        public static final int dispute_transaction_label = 2132017408;
        public static final int dispute_transaction_description = 2132017407;
        public static final int transactions_view_more_label = 2132018002;
        public static final int close_sheet_content_description = 2132017346;

        public static final int transactions_last_six_months_label = 2132017995;
        public static final int transactions_search_place_holder = 2132018000;
        public static final int no_transactions_in_range_label = 2132017761;
        public static final int transactions_date_range_label = 2132017989;
        public static final int transactions_date_range_apply_label = 2132017988;
        public static final int transactions_last_thirty_days_label = 2132017996;
        public static final int calendar = 2132017279;
        public static final int manage_card_label = 2132017647;
        public static final int transactions_search_clear_button_description = 2132017999;
        public static final int transactions_export_label = 2132017993;
        public static final int export_transactions_label = 2132017494;
        public static final int transactions_last_twelve_months_label = 2132017997;
        public static final int money_in_out_label = 2132017675;
        public static final int fees_ytd_label = 2132017509;
        public static final int transactions_dispute_label = 2132017992;
        public static final int you_may_also_write_to_us_at = 2132018040;
        public static final int summary_label = 2132017958;
        public static final int no_transactions_label = 2132017762;
        public static final int no_transactions_search_match = 2132017763;
        private StringIds() {
        }

    }

    public static final class XmlIds {
        public static final int file_paths = 2132213761;
        private XmlIds() {
        }

    }

    public static final class DimenRes {
        public static final int dimen_16 = 2131165350;
        private DimenRes() {}
    }

    public static final class drawable {
        public static final int ic_clear_search = 2131230932;
        public static final int ic_search = 2131231004;
        private drawable() {}
    }
}
