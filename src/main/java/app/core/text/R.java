package app.core.text;

/**
 * Android resource definitions for the module named by {@link app.core.text.BuildConfig#LIBRARY_PACKAGE_NAME}.
 * Includes the error strings.
 */
public final class R {
    private R() {
    }

    public static final class ErrorStrings {
        // errors
        public static final int error_card_not_open_or_active = 2132017431;
        public static final int error_code_prefix = 2132017432;
        public static final int error_message_account_locked = 2132017455;
        public static final int error_message_card_belong_to_other_account = 2132017456;
        public static final int error_message_card_link_expired = 2132017457;
        public static final int error_something_went_wrong = 2132017475;
        public static final int error_something_went_wrong_try_again = 2132017476;

        private ErrorStrings() {
        }
    }
}
