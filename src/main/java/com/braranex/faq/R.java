package com.braranex.faq;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_fa_qsearch = 2131231130;
        public static final int back_arrow = 2131230847;
        public static final int ic_chevron_arrow = 2131230929;
        public static final int ic_cross_circle = 2131230943;
        public static final int icon_search = 2131231033;

        private drawable() {}
    }

    public static final class string {
        public static final int back = 2132017248;
        public static final int frequently_asked_questions = 2132017527;
        public static final int no_faq = 2132017753;
        public static final int popular_answers = 2132017842;
        public static final int search_help_articles = 2132017911;
        public static final int see_all = 2132017918;

        private string() {}
    }

    public static final class ColorRes {
        public static final int searchTint = 2131100525;
        private ColorRes() {}
    }

    public static final class DimenRes {
        public static final int dimen_20 = 2131165353;
        public static final int dimen_8 = 2131165381;
        private DimenRes() {}
    }

    public static final class color {
        public static final int iconColor = 2131099807;
        private color() {}
    }

    public static final class dimen {
        public static final int dimen_8 = 2131165381;
        private dimen() {}
    }
}
