package io.nfc.card.reader.log;

public final class R {
    private R() {}

    public static final class layout {
        public static final int nfc_activity_log = 2131558511;
        private layout() {}
    }

    public static final class id {
        public static final int logText = 2131362141;
        public static final int textView = 2131362407;
        private id() {}
    }

    public static final class string {
        public static final int open_wireless_settings = 2132017768;
        private string() {}
    }
}
