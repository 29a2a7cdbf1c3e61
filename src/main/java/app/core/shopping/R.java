package app.core.shopping;

public final class R {
    private R() {}

    public static final class Drawables {
        public static final int ic_cross;
        public static final int ic_info = 2131230970;
        public static final int ic_warning;
        public static final int ic_share;
        public static final int info_icon;
        public static final int icon_search;
        public static final int ic_send_mail;
        public static final int ic_receipt;
        public static final int ic_add_card = 2131230894;
        public static final int ic_no_card_image;
        public static final int ic_close;
        public static final int back_arrow;
        public static final int delete_search;

        static {
            back_arrow = 2131230847;
            delete_search = 2131230879;
            ic_close = 2131230935;
            ic_cross = 2131230941;
            ic_no_card_image = 2131230991;
            ic_receipt = 2131231000;
            ic_send_mail = 2131231006;
            ic_share = 2131231009;
            ic_warning = 2131231026;
            icon_search = 2131231033;
            info_icon = 2131231037;
        }

        private Drawables() {}
    }

    public static final class Strings {
        public static final int thank_you = 2132017967;
        public static final int your_order_is_confirmed_you_ll_receive_an_email = 2132018042;
        public static final int by_completing_your_order = 2132017278;
        public static final int the_charge_on_your_billing = 2132017968;
        public static final int purchase_success_label = 2132017873;
        public static final int purchase_success_description = 2132017872;
        public static final int retry_label = 2132017898;
        public static final int purchase_payment_error_label = 2132017866;
        public static final int purchase_payment_error_description = 2132017864;
        public static final int purchase_payment_error_info_text = 2132017865;
        public static final int purchase_payment_declined_label = 2132017863;
        public static final int purchase_payment_declined_description = 2132017862;
        public static final int order_process_success_banner = 2132017779;
        public static final int purchase_payment_rejected_label = 2132017869;
        public static final int purchase_payment_rejected_description = 2132017867;
        public static final int purchase_payment_rejected_info_text = 2132017868;
        public static final int order_process_processing_banner = 2132017778;
        public static final int try_again_label = 2132018003;
        public static final int purchase_processing_label = 2132017871;
        public static final int purchase_processing_description = 2132017870;
        public static final int learn_avoid_scams = 2132017572;
        public static final int how_it_sent = 2132017550;
        public static final int how_to_avoid_scams = 2132017551;
        public static final int beware_of_scam = 2132017252;
        public static final int continue_to_payment = 2132017386;
        public static final int total = 2132017977;
        public static final int orders = 2132017793;
        public static final int options = 2132017772;
        public static final int not_selected = 2132017764;
        public static final int sent = 2132017924;
        public static final int confirm_your_order = 2132017373;
        public static final int and = 2132017213;
        public static final int view_less;
        public static final int view_more;
        public static final int back = 2132017248;
        public static final int check = 2132017337;
        public static final int delivery_method_digital = 2132017395;
        public static final int card_actions_label = 2132017289;
        public static final int no_orders_found = 2132017760;
        public static final int search_brands = 2132017910;
        public static final int amount_invalid_error;
        public static final int other = 2132017794;
        public static final int how_to_send_instructions;
        public static final int order_status_cancelled = 2132017780;
        public static final int order_status_draft = 2132017782;
        public static final int order_status_draft_failed = 2132017783;
        public static final int order_status_complete = 2132017781;
        public static final int order_status_rejected = 2132017792;
        public static final int order_status_processing = 2132017787;
        public static final int order_status_partial_refund = 2132017786;
        public static final int order_status_on_hold = 2132017785;
        public static final int order_status_refund_processing = 2132017790;
        public static final int order_status_new = 2132017784;
        public static final int order_status_refund_failed = 2132017789;
        public static final int order_status_refund_rejected = 2132017791;
        public static final int order_status_refund_complete = 2132017788;
        public static final int no_match_found = 2132017755;
        public static final int order_id_label = 2132017776;
        public static final int order_history;
        public static final int phone_number_ftc = 2132017833;
        public static final int continue_txt;
        public static final int send_gift;
        public static final int terms_and_conditions = 2132017964;
        public static final int privacy_policies = 2132017846;
        public static final int terms_conditions = 2132017965;
        public static final int faq_button_label = 2132017503;
        public static final int order_history_support_label = 2132017775;
        public static final int clear_search_content_description = 2132017340;
        public static final int contact_support_label = 2132017379;
        public static final int never_use_card_for_debt = 2132017748;
        public static final int enter_amount_between;
        public static final int enter_amount = 2132017422;
        public static final int contact_us = 2132017381;
        public static final int contact_attorney_general = 2132017377;
        public static final int contact_support_url = 2132017380;
        public static final int contact_support_description = 2132017378;
        public static final int currency_placeholder = 2132017390;
        public static final int radio_group = 2132017884;
        public static final int radio_button = 2132017883;
        public static final int after_checkout = 2132017200;
        public static final int order_num = 2132017777;
        public static final int error = 2132017424;
        public static final int catalog_error_message = 2132017319;
        public static final int catalog_unavailable_message = 2132017320;
        public static final int return_home = 2132017899;
        public static final int e_gift = 2132017414;
        public static final int unable_to_share_gift_card = 2132018012;
        public static final int share = 2132017935;
        public static final int pre_purchase_info = 2132017843;
        public static final int save_to_wallet = 2132017905;
        public static final int go_to_orders = 2132017537;
        public static final int go_to_faq_description = 2132017536;
        public static final int amount = 2132017211;
        public static final int close_pop_up_description = 2132017344;
        public static final int delivery_method_label = 2132017396;
        public static final int divider = 2132017409;
        public static final int faq_instruction = 2132017504;
        public static final int other_amount = 2132017795;
        public static final int scam_warning_action_button_label = 2132017906;
        public static final int selected = 2132017920;
        public static final int toggle_description = 2132017972;
        public static final int url_ftc_scam_info = 2132018017;

        static {
            amount_invalid_error = 2132017212;
            continue_txt = 2132017387;
            enter_amount_between = 2132017423;
            how_to_send_instructions = 2132017552;
            order_history = 2132017773;
            send_gift = 2132017921;
            view_less = 2132018027;
            view_more = 2132018028;
        }

        private Strings() {}
    }

    public static final class ColorRes {
        public static final int searchTint = 2131100525;
        private ColorRes() {}
    }

    public static final class DimenRes {
        public static final int dimen_16 = 2131165350;
        private DimenRes() {}
    }

    public static final class drawable {
        public static final int ic_close = 2131230935;
        private drawable() {}
    }

    public static final class string {
        public static final int send_gift = 2132017921;
        private string() {}
    }
}
