package app.core.resources;

/**
 * Resource ids of this package, as the code names them (Android-style and renamed nested
 * classes side by side). Every id is pinned in src/main/res/values/public.xml, so it is
 * the id the resource gets at run time.
 */
public final class R {
    private R() {}

    public static final class ColorRes {
        public static final int layer1BackgroundColor = 2131099810;
        private ColorRes() {}
    }

    public static final class DimenRes {
        public static final int dimen_10 = 2131165343;
        public static final int dimen_12 = 2131165346;
        public static final int dimen_14 = 2131165348;
        public static final int dimen_16 = 2131165350;
        public static final int dimen_20 = 2131165353;
        public static final int dimen_24 = 2131165355;
        public static final int dimen_40 = 2131165365;
        public static final int margin_md = 2131165795;
        public static final int margin_sm = 2131165798;
        public static final int margin_xs = 2131165800;
        public static final int margin_xxs = 2131165802;
        private DimenRes() {}
    }

    public static final class DrawableIds {
        public static final int ic_connection_lost = 2131231126;
        public static final int ic_no_network = 2131231127;
        public static final int ic_try_again = 2131231128;
        private DrawableIds() {}
    }

    public static final class color {
        public static final int colorWhite = 2131099729;
        public static final int layer1BackgroundColor = 2131099810;
        public static final int layer3BackgroundColor = 2131099812;
        public static final int qrScannerOverlayBackground = 2131100520;
        public static final int transactionDividerColor = 2131100586;
        private color() {}
    }

    public static final class dimen {
        public static final int dimen_1 = 2131165342;
        public static final int dimen_10 = 2131165343;
        public static final int dimen_11 = 2131165345;
        public static final int dimen_16 = 2131165350;
        public static final int dimen_24 = 2131165355;
        public static final int dimen_32 = 2131165362;
        public static final int dimen_4 = 2131165364;
        public static final int dimen_40 = 2131165365;
        public static final int dimen_8 = 2131165381;
        public static final int margin_giant = 2131165792;
        public static final int margin_micro = 2131165796;
        public static final int margin_xs = 2131165800;
        public static final int margin_xxs = 2131165802;
        public static final int margin_xxxxs = 2131165806;
        public static final int qr_scanner_box_size = 2131166065;
        public static final int textSize_14 = 2131166082;
        public static final int textSize_20 = 2131166086;
        private dimen() {}
    }

    public static final class font {
        public static final int font_semibold = 2131296265;
        private font() {}
    }
}
