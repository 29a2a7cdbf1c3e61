package app.legal;

public final class R {
    private R() {
    }

    public static final class Strings {
        public static final int bhn_cards_privacy_link_au_en = 2132017253;
        public static final int bhn_cards_privacy_link_ca_en = 2132017254;
        public static final int bhn_cards_privacy_link_ca_fr = 2132017255;
        public static final int bhn_cards_privacy_link_mx_es = 2132017256;
        public static final int bhn_cards_privacy_link_uk_en = 2132017257;
        public static final int bhn_cards_privacy_link_us_en = 2132017258;
        public static final int bhn_cards_terms_link_au_en = 2132017259;
        public static final int bhn_cards_terms_link_ca_en = 2132017260;
        public static final int bhn_cards_terms_link_ca_fr = 2132017261;
        public static final int bhn_cards_terms_link_mx_es = 2132017262;
        public static final int bhn_cards_terms_link_uk_en = 2132017263;
        public static final int bhn_cards_terms_link_us_en = 2132017264;
        public static final int open_pdf_intent_description = 2132017766;
        public static final int theme_dark;
        public static final int theme_light;

        static {
            theme_dark = 2132017969;
            theme_light = 2132017970;
        }

        private Strings() {
        }
    }
}
