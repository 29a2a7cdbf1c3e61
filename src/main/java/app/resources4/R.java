package app.resources4;

/**
 * Resource ids of this package, as the code names them (Android-style and renamed nested
 * classes side by side). Every id is pinned in src/main/res/values/public.xml, so it is
 * the id the resource gets at run time.
 */
public final class R {
    private R() {}

    public static final class ColorRes {
        public static final int bottomModalSheetBackgroundColor = 2131099690;
        public static final int button1TextColor = 2131099702;
        public static final int cardActivationHeadingTextColor = 2131099708;
        public static final int cardBorderColor = 2131099712;
        public static final int cardDetailsTextColor = 2131099713;
        public static final int cardLabelsTextColor = 2131099714;
        public static final int cardTitleColor = 2131099716;
        public static final int checkedToggleThumb = 2131099722;
        public static final int checkedToggleTrack = 2131099723;
        public static final int colorWhite = 2131099729;
        public static final int commDividerColor = 2131099730;
        public static final int commToggleMenuIconSurface = 2131099734;
        public static final int dividerColor = 2131099793;
        public static final int headerTwoTextColor = 2131099801;
        public static final int hideShowLabelColor = 2131099803;
        public static final int hintTextColorCustom = 2131099806;
        public static final int iconColor = 2131099807;
        public static final int infoBoxColor = 2131099809;
        public static final int layer1BackgroundColor = 2131099810;
        public static final int layer2BackgroundColor = 2131099811;
        public static final int layer3BackgroundColor = 2131099812;
        public static final int listItemBorderColor = 2131099816;
        public static final int marketingSectionBorder = 2131100253;
        public static final int marketingSectionChecked = 2131100254;
        public static final int marketingSectionCheckmark = 2131100255;
        public static final int menuSectionEmailIdColor = 2131100423;
        public static final int outlinedButtonTextColor = 2131100485;
        public static final int paragraphBodyTextColor = 2131100486;
        public static final int primaryButtonBackground = 2131100495;
        public static final int primaryButtonInactiveBackground = 2131100497;
        public static final int primaryButtonInactiveText = 2131100498;
        public static final int progressIndicatorColor = 2131100513;
        public static final int progressIndicatorTrackColor = 2131100514;
        public static final int radioButtonSelectedColor = 2131100521;
        public static final int searchTint = 2131100525;
        public static final int secondaryButtonText = 2131100533;
        public static final int setPinTextFieldColor = 2131100540;
        public static final int shoppingSearchBg = 2131100551;
        public static final int textLabelColor = 2131100579;
        public static final int titleOneTextColor = 2131100580;
        public static final int transactionSearchPaceHolderColor = 2131100590;
        public static final int uncheckedToggleThumb = 2131100595;
        public static final int uncheckedToggleTrack = 2131100596;
        public static final int underlineTextColor = 2131100597;
        public static final int walletFilterUnselectedTextColor = 2131100603;
        public static final int whiteTextColor = 2131100618;
        private ColorRes() {}
    }

    public static final class DimenRes {
        public static final int card_list_item_image_height = 2131165276;
        public static final int card_list_item_image_width = 2131165277;
        public static final int dimen_1 = 2131165342;
        public static final int dimen_10 = 2131165343;
        public static final int dimen_12 = 2131165346;
        public static final int dimen_14 = 2131165348;
        public static final int dimen_16 = 2131165350;
        public static final int dimen_18 = 2131165351;
        public static final int dimen_2 = 2131165352;
        public static final int dimen_20 = 2131165353;
        public static final int dimen_24 = 2131165355;
        public static final int dimen_250 = 2131165357;
        public static final int dimen_30 = 2131165360;
        public static final int dimen_32 = 2131165362;
        public static final int dimen_4 = 2131165364;
        public static final int dimen_40 = 2131165365;
        public static final int dimen_42 = 2131165367;
        public static final int dimen_48 = 2131165370;
        public static final int dimen_5 = 2131165371;
        public static final int dimen_6 = 2131165375;
        public static final int dimen_8 = 2131165381;
        public static final int margin_md = 2131165795;
        public static final int margin_micro = 2131165796;
        public static final int margin_nano = 2131165797;
        public static final int margin_sm = 2131165798;
        public static final int margin_xs = 2131165800;
        public static final int margin_xxl = 2131165801;
        public static final int margin_xxs = 2131165802;
        public static final int margin_xxxl = 2131165803;
        public static final int margin_xxxs = 2131165804;
        public static final int margin_xxxxs = 2131165806;
        public static final int progress_small_spinner_size = 2131166062;
        public static final int textSize_14 = 2131166082;
        public static final int textSize_16 = 2131166083;
        public static final int textSize_18 = 2131166085;
        public static final int textSize_20 = 2131166086;
        public static final int textSize_22 = 2131166087;
        public static final int textSize_24 = 2131166088;
        private DimenRes() {}
    }

    public static final class DrawableIds {
        public static final int ic_archive = 2131230899;
        public static final int ic_back_arrow = 2131230907;
        public static final int ic_back_chevron_arrow = 2131230908;
        public static final int ic_calendar = 2131230911;
        public static final int ic_circle_option = 2131230930;
        public static final int ic_copy_clipboard = 2131230940;
        public static final int ic_email = 2131230944;
        public static final int ic_external_nav_popup = 2131230946;
        public static final int ic_no_card_image = 2131230991;
        public static final int ic_notification = 2131230993;
        public static final int ic_phone = 2131230996;
        public static final int ic_right_arrow = 2131231003;
        public static final int ic_sms = 2131231011;
        public static final int ic_transaction_id_copy = 2131231018;
        public static final int ic_unarchive = 2131231024;
        private DrawableIds() {}
    }

    public static final class DrawableRes {
        public static final int ic_arrow_back = 2131230900;
        public static final int ic_arrow_menu = 2131230902;
        public static final int ic_copy_clipboard = 2131230940;
        public static final int ic_external_navigation = 2131230947;
        public static final int ic_success = 2131231012;
        public static final int ic_tabler_icon_check = 2131231014;
        private DrawableRes() {}
    }

    public static final class DrawableResources {
        public static final int ic_chevron_arrow = 2131230929;
        public static final int ic_comm_prefs = 2131230936;
        public static final int ic_file = 2131230952;
        public static final int ic_help_support = 2131230964;
        public static final int ic_language = 2131230973;
        public static final int ic_receipt = 2131231000;
        private DrawableResources() {}
    }

    public static final class Drawables {
        public static final int info_icon = 2131231037;
        private Drawables() {}
    }

    public static final class FontRes {
        public static final int font_bold = 2131296262;
        public static final int font_medium = 2131296263;
        public static final int font_regular = 2131296264;
        public static final int font_semibold = 2131296265;
        private FontRes() {}
    }

    public static final class IconRes {
        public static final int ic_eye_off_new = 2131230948;
        public static final int ic_eye_on_new = 2131230949;
        private IconRes() {}
    }

    public static final class StringRes {
        public static final int continue_label = 2132017385;
        private StringRes() {}
    }

    public static final class Strings {
        public static final int view_less = 2132018027;
        public static final int view_more = 2132018028;
        private Strings() {}
    }

    public static final class color {
        public static final int anim_label = 2131099678;
        public static final int backButtonCircleBackground = 2131099681;
        public static final int borderColor = 2131099689;
        public static final int bottomModalSheetBackgroundColor = 2131099690;
        public static final int button1TextColor = 2131099702;
        public static final int cardActivationBackgroundSecondaryColor = 2131099707;
        public static final int cardAddedDescriptionHeading = 2131099710;
        public static final int cardAddedSuccessHeading = 2131099711;
        public static final int cardBorderColor = 2131099712;
        public static final int cardDetailsTextColor = 2131099713;
        public static final int cardLabelsTextColor = 2131099714;
        public static final int commHeaderColor = 2131099731;
        public static final int commHeaderDescriptionColor = 2131099732;
        public static final int commToggleMenuIconSurface = 2131099734;
        public static final int cross_logo_background = 2131099746;
        public static final int dividerColor = 2131099793;
        public static final int entryTextColor = 2131099794;
        public static final int headerOneTextColor = 2131099800;
        public static final int headerTwoTextColor = 2131099801;
        public static final int hideShowLabelColor = 2131099803;
        public static final int hintTextColorCustom = 2131099806;
        public static final int iconColor = 2131099807;
        public static final int layer1BackgroundColor = 2131099810;
        public static final int layer1HeaderTextColor = 2131100619;
        public static final int layer2BackgroundColor = 2131099811;
        public static final int layer3BackgroundColor = 2131099812;
        public static final int lightGrayColor = 2131099815;
        public static final int marketingSectionLinkTextColor = 2131100256;
        public static final int menuSectionEmailIdColor = 2131100423;
        public static final int myCardWalletHomeHeadingTextColor = 2131100479;
        public static final int otpErrorColor = 2131100484;
        public static final int outlinedButtonTextColor = 2131100485;
        public static final int paragraphBodyTextColor = 2131100486;
        public static final int primaryButtonBackground = 2131100495;
        public static final int primaryButtonInactiveBackground = 2131100497;
        public static final int primaryButtonInactiveText = 2131100498;
        public static final int primaryGradientButtonTextColor = 2131100500;
        public static final int primaryGradientEnd = 2131100501;
        public static final int primaryGradientStart = 2131100502;
        public static final int progressIndicatorColor = 2131100513;
        public static final int progressIndicatorTrackColor = 2131100514;
        public static final int promoCardBackgroundColor = 2131100515;
        public static final int promoCardShadowColor = 2131100516;
        public static final int searchTint = 2131100525;
        public static final int searchTitle = 2131100526;
        public static final int secondaryButtonBackground = 2131100528;
        public static final int secondaryButtonBorder = 2131100529;
        public static final int secondaryButtonInactiveBackground = 2131100530;
        public static final int secondaryButtonInactiveText = 2131100532;
        public static final int setPinSubmitButtonBackgroundColorDisabled = 2131100538;
        public static final int splashScreenBackgroundColor = 2131100556;
        public static final int success_ellipse_color = 2131100562;
        public static final int textButtonColor = 2131100578;
        public static final int textLabelColor = 2131100579;
        public static final int titleOneTextColor = 2131100580;
        public static final int titleTwoTextColor = 2131100581;
        public static final int toolbarBackButton = 2131100582;
        public static final int transactionDescriptionTextColor = 2131100585;
        public static final int transactionDividerColor = 2131100586;
        public static final int transactionItemDescriptionTextColor = 2131100587;
        public static final int transactionItemIconBackground = 2131100588;
        public static final int transactionSearchBG = 2131100589;
        public static final int transactionSearchPaceHolderColor = 2131100590;
        public static final int transaction_account_summary_background = 2131100592;
        public static final int walletFilterSelectedBackgroundColor = 2131100601;
        public static final int walletFilterUnselectedBackgroundColor = 2131100602;
        private color() {}
    }

    public static final class dimen {
        public static final int auth_loading_app_icon_size = 2131165268;
        public static final int catalog_card_search_image_height = 2131165281;
        public static final int catalog_card_search_image_width = 2131165282;
        public static final int dimen_0 = 2131165341;
        public static final int dimen_1 = 2131165342;
        public static final int dimen_10 = 2131165343;
        public static final int dimen_12 = 2131165346;
        public static final int dimen_13 = 2131165347;
        public static final int dimen_14 = 2131165348;
        public static final int dimen_16 = 2131165350;
        public static final int dimen_18 = 2131165351;
        public static final int dimen_2 = 2131165352;
        public static final int dimen_20 = 2131165353;
        public static final int dimen_24 = 2131165355;
        public static final int dimen_3 = 2131165359;
        public static final int dimen_32 = 2131165362;
        public static final int dimen_36 = 2131165363;
        public static final int dimen_4 = 2131165364;
        public static final int dimen_40 = 2131165365;
        public static final int dimen_41 = 2131165366;
        public static final int dimen_44 = 2131165368;
        public static final int dimen_48 = 2131165370;
        public static final int dimen_50 = 2131165372;
        public static final int dimen_56 = 2131165374;
        public static final int dimen_6 = 2131165375;
        public static final int dimen_60 = 2131165376;
        public static final int dimen_66 = 2131165377;
        public static final int dimen_70 = 2131165380;
        public static final int dimen_8 = 2131165381;
        public static final int dimen_9 = 2131165382;
        public static final int dimen_98 = 2131165385;
        public static final int margin_md = 2131165795;
        public static final int margin_micro = 2131165796;
        public static final int margin_nano = 2131165797;
        public static final int margin_sm = 2131165798;
        public static final int margin_xs = 2131165800;
        public static final int margin_xxl = 2131165801;
        public static final int margin_xxs = 2131165802;
        public static final int margin_xxxs = 2131165804;
        public static final int margin_xxxxs = 2131165806;
        public static final int progress_small_spinner_size = 2131166062;
        public static final int progress_spinner_size = 2131166063;
        public static final int promo_card_banner_height = 2131166064;
        public static final int shopping_card_image_height = 2131166067;
        public static final int shopping_card_image_width = 2131166068;
        public static final int textSize_12 = 2131166080;
        public static final int textSize_13 = 2131166081;
        public static final int textSize_14 = 2131166082;
        public static final int textSize_16 = 2131166083;
        public static final int textSize_17 = 2131166084;
        public static final int textSize_18 = 2131166085;
        public static final int textSize_20 = 2131166086;
        public static final int textSize_22 = 2131166087;
        public static final int textSize_24 = 2131166088;
        public static final int textSize_28 = 2131166089;
        public static final int textSize_32 = 2131166090;
        public static final int textSize_38 = 2131166092;
        public static final int textSize_40 = 2131166093;
        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_arrow_menu = 2131230902;
        public static final int ic_arrow_next = 2131230903;
        public static final int ic_back_arrow = 2131230907;
        public static final int ic_baseline_chevron_left_24 = 2131231129;
        public static final int ic_card_amount_credit = 2131230918;
        public static final int ic_card_fee = 2131230919;
        public static final int ic_close = 2131230935;
        public static final int ic_copy = 2131230939;
        public static final int ic_cross = 2131230941;
        public static final int ic_cross_banner = 2131230942;
        public static final int ic_fathers_day_banner = 2131230951;
        public static final int ic_icon_user = 2131230969;
        public static final int ic_launcher_foreground = 2131230976;
        public static final int ic_menu = 2131230983;
        public static final int ic_online = 2131230994;
        public static final int ic_physical_card = 2131230997;
        public static final int ic_refresh = 2131231001;
        public static final int ic_shape_twinkle = 2131231008;
        public static final int ic_success = 2131231012;
        public static final int ic_warning = 2131231026;
        public static final int my_card_wallet_logo = 2131231096;
        public static final int no_card_logo = 2131231101;
        private drawable() {}
    }

    public static final class font {
        public static final int dmsans_medium = 2131296258;
        public static final int dmsans_regular = 2131296259;
        public static final int dmsans_semibold = 2131296260;
        public static final int font_bold = 2131296262;
        public static final int font_medium = 2131296263;
        public static final int font_regular = 2131296264;
        public static final int font_semibold = 2131296265;
        private font() {}
    }

    public static final class string {
        public static final int action_back = 2132018043;
        public static final int add_new_device = 2132018044;
        public static final int back_label = 2132017249;
        public static final int cancel_button = 2132018045;
        public static final int sign_out_confirmation_title = 2132018046;
        public static final int yes_sure = 2132018047;
        private string() {}
    }
}
