package app.cards.cardholder;

public final class R {
    private R() {
    }

    public static final class Strings {
        public static final int cardholder_agreement_title;

        static {
            cardholder_agreement_title = 2132017317;
        }

        private Strings() {
        }
    }

    public static final class Drawables {
        public static final int ic_agreement = 2131230898;

        private Drawables() {
        }
    }
}
