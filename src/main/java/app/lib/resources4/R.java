package app.lib.resources4;

public final class R {
  private R(){}

  public static final class AttrRes {
    private AttrRes(){}

    public static final int appBackgroundColor=2130968636;

    public static final int backButtonTextColor=2130968655;

    public static final int button1TextColor=2130968724;

    public static final int cardLabelsTextColor=2130968758;

    public static final int colorBlack=2130968848;

    public static final int colorPrimaryCustom=2130968881;

    public static final int colorPrimaryVariant=2130968887;

    public static final int colorWhite=2130968910;

    public static final int giftCardHighlightTextColor=2130969155;

    public static final int headerOneTextColor=2130969173;

    public static final int headerTwoTextColor=2130969174;

    public static final int hintTextColorCustom=2130969189;

    public static final int layer1BackgroundColor=2130969276;

    public static final int layer2BackgroundColor=2130969277;

    public static final int layer3BackgroundColor=2130969278;

    public static final int paragraphBodyTextColor=2130969574;

    public static final int splashScreenBackgroundColor=2130969719;

    public static final int textButtonColor=2130969854;

    public static final int titleOneTextColor=2130969916;

    public static final int titleTwoTextColor=2130969922;
  }

  public static final class ColorRes {
    private ColorRes(){}

    public static final int all_cards_border_color=2131099675;

    public static final int anim_label=2131099678;

    public static final int appBackgroundColor=2131099679;

    public static final int authButtonTextColor=2131099680;

    public static final int backButtonCircleBackground=2131099681;

    public static final int backButtonTextColor=2131099682;

    public static final int borderColor=2131099689;

    public static final int bottomModalSheetBackgroundColor=2131099690;

    public static final int bottomModalSheetBackgroundColorNew=2131099691;

    public static final int button1TextColor=2131099702;

    public static final int cardActivationBackgroundSecondaryColor=2131099707;

    public static final int cardActivationHeadingTextColor=2131099708;

    public static final int cardActivationParagraphTextColor=2131099709;

    public static final int cardAddedDescriptionHeading=2131099710;

    public static final int cardAddedSuccessHeading=2131099711;

    public static final int cardBorderColor=2131099712;

    public static final int cardDetailsTextColor=2131099713;

    public static final int cardLabelsTextColor=2131099714;

    public static final int cardShadowColor=2131099715;

    public static final int cardTitleColor=2131099716;

    public static final int cards_label=2131099717;

    public static final int checkedToggleThumb=2131099722;

    public static final int checkedToggleTrack=2131099723;

    public static final int colorBlack=2131099724;

    public static final int colorPrimaryCustom=2131099725;

    public static final int colorPrimaryVariant=2131099726;

    public static final int colorSecondary=2131099727;

    public static final int colorSecondaryVariant=2131099728;

    public static final int colorWhite=2131099729;

    public static final int commDividerColor=2131099730;

    public static final int commHeaderColor=2131099731;

    public static final int commHeaderDescriptionColor=2131099732;

    public static final int commToggleMenuIconSurface=2131099734;

    public static final int cross_logo_background=2131099746;

    public static final int cursorColor=2131099747;

    public static final int defaultBorderColor=2131099748;

    public static final int defaultShadowColor=2131099749;

    public static final int dialogPositiveButtonColor=2131099788;

    public static final int dividerColor=2131099793;

    public static final int entryTextColor=2131099794;

    public static final int giftCardHighlightTextColor=2131099799;

    public static final int headerOneTextColor=2131099800;

    public static final int headerTwoTextColor=2131099801;

    public static final int hideShowBackgroundColor=2131099802;

    public static final int hideShowLabelColor=2131099803;

    public static final int hintTextColorCustom=2131099806;

    public static final int iconColor=2131099807;

    public static final int indicatorColor=2131099808;

    public static final int infoBoxColor=2131099809;

    public static final int layer1BackgroundColor=2131099810;

    public static final int layer2BackgroundColor=2131099811;

    public static final int layer3BackgroundColor=2131099812;

    public static final int layer4BackgroundColor=2131099813;

    public static final int layer5BackgroundColor=2131099814;

    public static final int lightGrayColor=2131099815;

    public static final int listItemBorderColor=2131099816;

    public static final int marketingSectionBorder=2131100253;

    public static final int marketingSectionChecked=2131100254;

    public static final int marketingSectionCheckmark=2131100255;

    public static final int marketingSectionLinkTextColor=2131100256;

    public static final int menuSectionBackgroundColor=2131100422;

    public static final int menuSectionEmailIdColor=2131100423;

    public static final int myCardWalletHomeHeadingTextColor=2131100479;

    public static final int noNetworkBorderColor=2131100480;

    public static final int ordersTabColor=2131100483;

    public static final int otpErrorColor=2131100484;

    public static final int outlinedButtonTextColor=2131100485;

    public static final int paragraphBodyTextColor=2131100486;

    public static final int primaryAuthButtonBackground=2131100493;

    public static final int primaryAuthButtonBorder=2131100494;

    public static final int primaryButtonBackground=2131100495;

    public static final int primaryButtonBorderColor=2131100496;

    public static final int primaryButtonInactiveBackground=2131100497;

    public static final int primaryButtonInactiveText=2131100498;

    public static final int primaryButtonTextColor=2131100499;

    public static final int primaryGradientButtonTextColor=2131100500;

    public static final int primaryGradientEnd=2131100501;

    public static final int primaryGradientStart=2131100502;

    public static final int primaryImageButtonTintColor=2131100503;

    public static final int progressIndicatorBackgroundColor=2131100512;

    public static final int progressIndicatorColor=2131100513;

    public static final int progressIndicatorTrackColor=2131100514;

    public static final int promoCardBackgroundColor=2131100515;

    public static final int promoCardShadowColor=2131100516;

    public static final int qrScannerOverlayBackground=2131100520;

    public static final int radioButtonSelectedColor=2131100521;

    public static final int radioButtonUnSelectedColor=2131100522;

    public static final int searchTint=2131100525;

    public static final int searchTitle=2131100526;

    public static final int search_hint_color=2131100527;

    public static final int secondaryButtonBackground=2131100528;

    public static final int secondaryButtonBorder=2131100529;

    public static final int secondaryButtonInactiveBackground=2131100530;

    public static final int secondaryButtonInactiveBorder=2131100531;

    public static final int secondaryButtonInactiveText=2131100532;

    public static final int secondaryButtonText=2131100533;

    public static final int setPinSubmitButtonBackgroundColorDisabled=2131100538;

    public static final int setPinSubmitButtonTextColorDisabled=2131100539;

    public static final int setPinTextFieldColor=2131100540;

    public static final int shareIconBg=2131100541;

    public static final int shoppingButton=2131100542;

    public static final int shoppingButtonColor=2131100543;

    public static final int shoppingButtonDisabledColor=2131100544;

    public static final int shoppingButtonTextColor=2131100545;

    public static final int shoppingCheckoutBannerTextColor=2131100546;

    public static final int shoppingCursorColor=2131100547;

    public static final int shoppingFocusedBorderColor=2131100548;

    public static final int shoppingFocusedLabelColor=2131100549;

    public static final int shoppingFocusedTextColor=2131100550;

    public static final int shoppingSearchBg=2131100551;

    public static final int shoppingTabColor=2131100552;

    public static final int shoppingTabLightColor=2131100553;

    public static final int shoppingUnfocusedBorderColor=2131100554;

    public static final int snackbarThemeColor=2131100555;

    public static final int splashScreenBackgroundColor=2131100556;

    public static final int statusCompleted=2131100557;

    public static final int statusCompletedText=2131100558;

    public static final int statusProcessing=2131100559;

    public static final int statusProcessingText=2131100560;

    public static final int statusRejected=2131100561;

    public static final int success_ellipse_color=2131100562;

    public static final int termsContent=2131100577;

    public static final int textButtonColor=2131100578;

    public static final int textLabelColor=2131100579;

    public static final int titleOneTextColor=2131100580;

    public static final int titleTwoTextColor=2131100581;

    public static final int toolbarBackButton=2131100582;

    public static final int transactionDescriptionTextColor=2131100585;

    public static final int transactionDividerColor=2131100586;

    public static final int transactionItemDescriptionTextColor=2131100587;

    public static final int transactionItemIconBackground=2131100588;

    public static final int transactionSearchBG=2131100589;

    public static final int transactionSearchPaceHolderColor=2131100590;

    public static final int transactionSeeAllColor=2131100591;

    public static final int transaction_account_summary_background=2131100592;

    public static final int transaction_bottom_sheet_divider=2131100593;

    public static final int transactionsOptionsButtonBorderColor=2131100594;

    public static final int uncheckedToggleThumb=2131100595;

    public static final int uncheckedToggleTrack=2131100596;

    public static final int underlineTextColor=2131100597;

    public static final int unselectedIndicatorColor=2131100598;

    public static final int walletFilterSelectedBackgroundColor=2131100601;

    public static final int walletFilterUnselectedBackgroundColor=2131100602;

    public static final int walletFilterUnselectedTextColor=2131100603;

    public static final int whiteTextColor=2131100618;
  }

  public static final class DimenRes {
    private DimenRes(){}

    public static final int auth_loading_app_icon_size=2131165268;

    public static final int card_details_image_height=2131165271;

    public static final int card_details_image_width=2131165272;

    public static final int card_details_item_image_height=2131165273;

    public static final int card_details_item_image_width=2131165274;

    public static final int card_image_height=2131165275;

    public static final int card_list_item_image_height=2131165276;

    public static final int card_list_item_image_width=2131165277;

    public static final int catalog_card_search_image_height=2131165281;

    public static final int catalog_card_search_image_width=2131165282;

    public static final int copy_to_clipboard_icon_size=2131165291;

    public static final int dimen_0=2131165341;

    public static final int dimen_1=2131165342;

    public static final int dimen_10=2131165343;

    public static final int dimen_100=2131165344;

    public static final int dimen_11=2131165345;

    public static final int dimen_12=2131165346;

    public static final int dimen_13=2131165347;

    public static final int dimen_14=2131165348;

    public static final int dimen_158=2131165349;

    public static final int dimen_16=2131165350;

    public static final int dimen_18=2131165351;

    public static final int dimen_2=2131165352;

    public static final int dimen_20=2131165353;

    public static final int dimen_22=2131165354;

    public static final int dimen_24=2131165355;

    public static final int dimen_240=2131165356;

    public static final int dimen_250=2131165357;

    public static final int dimen_26=2131165358;

    public static final int dimen_3=2131165359;

    public static final int dimen_30=2131165360;

    public static final int dimen_310=2131165361;

    public static final int dimen_32=2131165362;

    public static final int dimen_36=2131165363;

    public static final int dimen_4=2131165364;

    public static final int dimen_40=2131165365;

    public static final int dimen_41=2131165366;

    public static final int dimen_42=2131165367;

    public static final int dimen_44=2131165368;

    public static final int dimen_45=2131165369;

    public static final int dimen_48=2131165370;

    public static final int dimen_5=2131165371;

    public static final int dimen_50=2131165372;

    public static final int dimen_54=2131165373;

    public static final int dimen_56=2131165374;

    public static final int dimen_6=2131165375;

    public static final int dimen_60=2131165376;

    public static final int dimen_66=2131165377;

    public static final int dimen_68=2131165378;

    public static final int dimen_7=2131165379;

    public static final int dimen_70=2131165380;

    public static final int dimen_8=2131165381;

    public static final int dimen_9=2131165382;

    public static final int dimen_90=2131165383;

    public static final int dimen_96=2131165384;

    public static final int dimen_98=2131165385;

    public static final int letter_spacing=2131165402;

    public static final int lineHeight=2131165403;

    public static final int margin_giant=2131165792;

    public static final int margin_huge=2131165793;

    public static final int margin_lg=2131165794;

    public static final int margin_md=2131165795;

    public static final int margin_micro=2131165796;

    public static final int margin_nano=2131165797;

    public static final int margin_sm=2131165798;

    public static final int margin_xl=2131165799;

    public static final int margin_xs=2131165800;

    public static final int margin_xxl=2131165801;

    public static final int margin_xxs=2131165802;

    public static final int margin_xxxl=2131165803;

    public static final int margin_xxxs=2131165804;

    public static final int margin_xxxxl=2131165805;

    public static final int margin_xxxxs=2131165806;

    public static final int progress_large_spinner_size=2131166061;

    public static final int progress_small_spinner_size=2131166062;

    public static final int progress_spinner_size=2131166063;

    public static final int promo_card_banner_height=2131166064;

    public static final int qr_scanner_box_size=2131166065;

    public static final int shopping_card_confetti_box=2131166066;

    public static final int shopping_card_image_height=2131166067;

    public static final int shopping_card_image_width=2131166068;

    public static final int shopping_card_success_image_height=2131166069;

    public static final int shopping_card_success_image_width=2131166070;

    public static final int textSize_10=2131166079;

    public static final int textSize_12=2131166080;

    public static final int textSize_13=2131166081;

    public static final int textSize_14=2131166082;

    public static final int textSize_16=2131166083;

    public static final int textSize_17=2131166084;

    public static final int textSize_18=2131166085;

    public static final int textSize_20=2131166086;

    public static final int textSize_22=2131166087;

    public static final int textSize_24=2131166088;

    public static final int textSize_28=2131166089;

    public static final int textSize_32=2131166090;

    public static final int textSize_33=2131166091;

    public static final int textSize_38=2131166092;

    public static final int textSize_40=2131166093;

    public static final int wallet_button_height=2131166102;

    public static final int wallet_button_width=2131166103;
  }

  public static final class DrawableRes {
    private DrawableRes(){}

    public static final int ic_arrow_back=2131230900;

    public static final int ic_arrow_menu=2131230902;

    public static final int ic_arrow_next=2131230903;

    public static final int ic_external_navigation=2131230947;

    public static final int ic_success=2131231012;
  }

  public static final class FontRes {
    private FontRes(){}

    public static final int dmsans_bold=2131296256;

    public static final int dmsans_extrabold=2131296257;

    public static final int dmsans_medium=2131296258;

    public static final int dmsans_regular=2131296259;

    public static final int dmsans_semibold=2131296260;

    public static final int font=2131296261;

    public static final int font_bold=2131296262;

    public static final int font_medium=2131296263;

    public static final int font_regular=2131296264;

    public static final int font_semibold=2131296265;
  }

  public static final class StringRes {
    private StringRes(){}

    public static final int back_label=2132017249;

    public static final int cancel_label=2132017288;

    public static final int continue_label=2132017385;

    public static final int navigate_next=2132017745;

    public static final int navigate_up=2132017746;

    public static final int next_label=2132017750;
  }

  public static final class StyleRes {
    private StyleRes(){}

    public static final int BackButtonStyle=2132082701;

    public static final int ButtonStyle1=2132082985;

    public static final int CardViewTextLabelStyle=2132082989;

    public static final int Header1Title=2132082993;

    public static final int Header2Title=2132082994;

    public static final int InputTextStyle=2132082995;

    public static final int MCWSnackbar=2132082996;

    public static final int TextViewStyleRegular=2132083233;

    public static final int TextViewStyleToolbarBack=2132083234;

    public static final int Theme_CardApp=2132083258;

    public static final int Title1=2132083462;

    public static final int Title2=2132083463;
  }
}
