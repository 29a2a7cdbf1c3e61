package app.card.state;

/** Android resource definitions for the module named by {@link app.card.state.BuildConfig#LIBRARY_PACKAGE_NAME}. */
public final class R {
    private R() {
    }

    public static final class Drawable2 {
        public static final int ic_card_tapped = 2131230923;
        public static final int ic_init_tap_card = 2131230971;
        private Drawable2() {
        }
    }

    public static final class id {
        public static final int animation_view = 2131361892;

        public static final int app_common_toolbar = 2131361895;

        public static final int back_btn = 2131361906;

        public static final int toolbar = 2131362424;

        private id() {
        }
    }

    public static final class Layout {
        public static final int fragment_attach_card = 2131558452;

        public static final int layout_toolbar = 2131558459;

        private Layout() {
        }
    }


    public static final class Style {
        public static final int taptopay = 2131951621;

        private Style() {
        }
    }



    public static final class CardStrings {

        public static final int card_add_contactless_card = 2132017290;
        public static final int card_add_contactless_card_title = 2132017291;
        public static final int card_add_contactless_hold_card = 2132017292;
        public static final int card_add_contactless_keep_card = 2132017293;
        public static final int card_add_contactless_reading_card_title = 2132017294;
        public static final int contactless_card_retrieved_success = 2132017384;



        private CardStrings() {
        }

    }

    public static final class raw {
        public static final int taptopay = 2131951621;
        private raw() {}
    }
}
