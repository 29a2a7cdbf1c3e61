package app.session.ui;

public final class R {

    private R() {}

    public static final class AttrIds {
        public static final int isUnderline = 2130969230;
        public static final int localizedText = 2130969375;
        public static final int title = 2130969906;
        public static final int value = 2130969980;

        private AttrIds(){}
    }

    public static final class DrawableIds {
        public static final int arrowsquareout = 2131230844;
        public static final int boxarrowdown = 2131230849;
        public static final int dotsthreecirclevertical = 2131230885;

        public static final int ic_archive = 2131230899;
        public static final int ic_back_arrow = 2131230907;
        public static final int ic_close = 2131230935;
        public static final int ic_copy_clipboard = 2131230940;
        public static final int ic_cross_banner = 2131230942;
        public static final int ic_cross_circle = 2131230943;
        public static final int ic_email = 2131230944;
        public static final int ic_external_nav_popup = 2131230946;
        public static final int ic_fathers_day_banner = 2131230951;
        public static final int ic_no_card_image = 2131230991;
        public static final int ic_notification = 2131230993;
        public static final int ic_right_arrow = 2131231003;
        public static final int ic_shape_twinkle = 2131231008;
        public static final int ic_sms = 2131231011;
        public static final int ic_support = 2131231013;
        public static final int ic_tabler_icon_check = 2131231014;
        public static final int ic_unarchive = 2131231024;
        public static final int ic_warning_circle = 2131231027;
        public static final int icon_circle_check_filled = 2131231030;

        private DrawableIds(){}
    }

    public static final class DimenIds {
        public static final int design_snackbar_text_max_lines = 2131427336;

        private DimenIds(){}
    }

    public static final class LayoutIds {
        public static final int fragment_base = 2131558453;

        private LayoutIds(){}
    }

    public static final class StringIds {
        public static final int display_message_ok = 2132017406;
        public static final int help_and_support = 2132017543;
        public static final int toll_free = 2132017974;

        private StringIds(){}
    }

    public static final class StyleableIds {
        public static final int CustomButtonCompat_isUnderline = 0;

        public static final int CustomTextViewCompat_localizedText = 0;

        public static final int[] CustomButtonCompat = {2130969230};
        public static final int[] CustomTextViewCompat = {2130969375};
        public static final int[] OtherAccountMyProfileItemView = {2130969906, 2130969980 };

        public static final int OtherAccountMyProfileItemView_title = 0;
        public static final int OtherAccountMyProfileItemView_value = 1;

        private StyleableIds(){}
    }

    public static final class DimenRes {
        public static final int dimen_100 = 2131165344;
        private DimenRes() {}
    }

    public static final class dimen {
        public static final int dimen_100 = 2131165344;
        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_archive = 2131230899;
        public static final int ic_back_arrow = 2131230907;
        public static final int ic_close = 2131230935;
        public static final int ic_copy_clipboard = 2131230940;
        public static final int ic_cross_circle = 2131230943;
        public static final int ic_no_card_image = 2131230991;
        public static final int ic_tabler_icon_check = 2131231014;
        public static final int ic_unarchive = 2131231024;
        public static final int ic_warning_circle = 2131231027;
        public static final int icon_circle_check_filled = 2131231030;
        private drawable() {}
    }
}
