package app.behavior.ai.fieldtracking;

/**
 * Resource ids of this package, as the code names them. The attr id is pinned in
 * src/main/res/values/public.xml (declared with its styleable in res/values/attrs.xml), so it is
 * the id the resource gets at run time.
 */
public final class R {
    private R() {}

    public static final class attr {
        public static final int field_name = 2130969981;
        private attr() {}
    }

    public static final class StyleableIds {
        public static final int[] SardineEditText = { attr.field_name };
        public static final int SardineEditText_field_name = 0;
        private StyleableIds() {}
    }
}
