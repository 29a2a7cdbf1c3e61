package app.resources;

@SuppressWarnings("ALL")
public final class R {
    private R() { }

    public static final class Drawables {
        public static final int ic_no_card_image = 2131230991;
        public static final int ic_refresh = 2131231001;

        private Drawables() { }
    }

    public static final class Strings {
        public static final int card_balance_label = 2132017301;
        public static final int refresh_balance_label = 2132017891;

        private Strings() { }
    }

    public static final class drawable {
        public static final int ic_no_card_image = 2131230991;
        public static final int ic_refresh = 2131231001;
        private drawable() {}
    }
}
