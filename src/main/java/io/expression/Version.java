/*
 * Parses a version string into a tree of items and orders versions by walking that tree.
 * parseVersion lowercases the text and splits it at '.', '-' and switches between digits and
 * letters. The pieces become IntegerItem, StringItem and nested ItemList nodes, trailing null
 * items are trimmed, and the root's printed form is stored as the canonical string. compareTo
 * compares the root lists item by item, letting each Item type rank itself against the others and
 * against a missing item. equals and hashCode use the canonical string instead, and main prints
 * parsed forms and pairwise comparisons of its arguments.
 */
package io.expression;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Stack;

import app.lib.util.ClassLoaderUtil;
import app.text.StringDecoder;

/**
 * A version string parsed into a tree of comparable items.
 */
public class Version implements Comparable<Version> {

    /**
     * The input as given, returned by toString.
     */
    private String original;

    private ItemList root;

    /**
     * root.toString() after trimming, used as the key for equals and hashCode.
     */
    private String canonical;

    public Version(String version) {
        parseVersion(version);
    }

    private static Item newItem(boolean isDigit, String buf) {
        // Digit runs become IntegerItem; letter runs become StringItem with followedByDigit false.
        return isDigit ? new IntegerItem(buf) : new StringItem(buf, false);
    }

    public static void main(String... args) {
        System.out.println(StringDecoder.getString("q6laL"));
        if (args.length == 0) {
            return;
        }
        // Each argument after the first is compared with the previous one, and every argument is
        // printed with its 1-based position and canonical form.
        Version prev = null;
        int i = 1;
        for (String version : args) {
            Version v = new Version(version);
            if (prev != null) {
                int r = prev.compareTo(v);
                System.out.println(StringDecoder.getString("q6laC") + prev.toString() + ' '
                                           + (r == 0 ? StringDecoder.getString("q6lay")
                                                      : (r < 0 ? StringDecoder.getString("q6laH") : StringDecoder.getString("q6laP"))) + ' '
                                           + version);
            }
            System.out.println(String.valueOf(i++) + StringDecoder.getString("q6la4") + version + StringDecoder.getString("q6lav")
                                       + v.getCanonical());

            prev = v;
        }
    }

    @Override
    public int compareTo(Version that) {
        // Compares the two roots as list against list.
        return this.root.compareTo(that.root);
    }

    @Override
    public boolean equals(Object o) {
        // Two versions are equal when their canonical strings match, so inputs differing only in
        // case or in trimmed items are equal.
        return (o instanceof Version) && canonical.equals(((Version) o).canonical);
    }

    public String getCanonical() {
        return canonical;
    }

    @Override
    public int hashCode() {
        return canonical.hashCode();
    }

    /**
     * Splits the lowercased version at '.', '-' and digit/letter transitions into nested item lists.
     */
    public final void parseVersion(String version) {
        // Resets every field, so calling parseVersion again replaces an earlier parse.
        this.original = version;
        this.root = new ItemList();

        version = version.toLowerCase(Locale.ENGLISH);

        // list is the ItemList currently receiving items; the stack holds every list created so
        // that all of them can be trimmed at the end.
        ItemList list = root;

        Stack<Item> stack = new Stack<>();
        stack.push(list);

        // isDigit tracks the kind of the current run and startIndex marks where its unflushed text
        // begins; separators don't reset isDigit.
        boolean isDigit = false;

        int startIndex = 0;

        for (int i = 0; i < version.length(); i++) {
            char c = version.charAt(i);

            if (c == '.') {
                // An empty component, as in "1..2" or a leading '.', adds IntegerItem.DEFAULT.
                if (i == startIndex) {
                    list.add(IntegerItem.DEFAULT);
                } else {
                    list.add(newItem(isDigit, version.substring(startIndex, i)));
                }
                startIndex = i + 1;
            } else if (c == '-') {
                if (i == startIndex) {
                    list.add(IntegerItem.DEFAULT);
                } else {
                    list.add(newItem(isDigit, version.substring(startIndex, i)));
                }
                startIndex = i + 1;

                // Everything after a '-' goes into a new sublist nested in the current list;
                // "1.2-3" yields root [1, 2, [3]].
                list.add(list = new ItemList());
                stack.push(list);
            } else if (Character.isDigit(c)) {
                // A letter run followed by a digit is flushed with followedByDigit true, and the
                // digits start a nested sublist.
                if (!isDigit && i > startIndex) {
                    list.add(new StringItem(version.substring(startIndex, i), true));
                    startIndex = i;

                    list.add(list = new ItemList());
                    stack.push(list);
                }

                isDigit = true;
            } else {
                // Likewise, a digit run followed by a letter is flushed as an integer, and the
                // letters go into a new sublist.
                if (isDigit && i > startIndex) {
                    list.add(newItem(true, version.substring(startIndex, i)));
                    startIndex = i;

                    list.add(list = new ItemList());
                    stack.push(list);
                }

                isDigit = false;
            }
        }

        // Flushes the last run, which has no separator after it.
        if (version.length() > startIndex) {
            list.add(newItem(isDigit, version.substring(startIndex)));
        }

        // The stack pops the innermost lists first, so a sublist emptied by trimming already
        // counts as null when its parent is trimmed.
        while (!stack.isEmpty()) {
            list = (ItemList) stack.pop();
            list.removeTrailingNulls();
        }

        this.canonical = root.toString();
    }

    @Override
    public String toString() {
        return original;
    }

    /**
     * compareTo(null) tells how an item ranks against a missing component at the same position.
     * isNull marks items that tie with a missing one, and trimming removes these.
     */
    interface Item {

        int INTEGER_ITEM = 0;

        int STRING_ITEM = 1;

        int LIST_ITEM = 2;

        int compareTo(Item item);

        int getType();

        boolean isNull();
    }

    static final class IntegerItem implements Item {

        /**
         * Value held by DEFAULT and used as the isNull test.
         */
        private static final BigInteger ZERO = new BigInteger(StringDecoder.getString("q6la6"));

        public static final IntegerItem DEFAULT = new IntegerItem();

        private final BigInteger value;

        private IntegerItem() {
            this.value = ZERO;
        }

        public IntegerItem(String str) {
            this.value = new BigInteger(str);
        }

        @Override
        public final int compareTo(Item item) {
            // A missing component counts as ZERO, so only an item holding ZERO ties with it and
            // any other is greater.
            if (item == null) {
                return ZERO.equals(value) ? 0 : 1; // 1.0.0 > 1
            }

            int itemType = item.getType();

            // Integers beat strings and lists at the same position. Two integers compare
            // numerically via BigInteger, so long digit runs don't overflow.
            switch (itemType) {
                case INTEGER_ITEM:
                    return value.compareTo(((IntegerItem) item).value);

                case STRING_ITEM:
                    return 1; // 1.1 > 1-sp

                case LIST_ITEM:
                    return 1; // 1.1 > 1-1

                default:
                    throw new RuntimeException(StringDecoder.getString("q6laN") + item.getClass());
            }
        }

        @Override
        public final int getType() {
            return INTEGER_ITEM;
        }

        @Override
        public final boolean isNull() {
            return ZERO.equals(value);
        }

        @Override
        public final String toString() {
            return value.toString();
        }
    }

    static final class StringItem implements Item {

        /**
         * Seven qualifiers whose position in this array is their rank.
         */
        private static final String[] QUALIFIERS = new String[]{StringDecoder.getString("q6lG"), StringDecoder.getString("q6ld"),
                StringDecoder.getString("q6lr"), StringDecoder.getString("q6lB"), StringDecoder.getString("q6lz"),
                StringDecoder.getString("q6lO"), StringDecoder.getString("q6li")};

        private static final List<String> QUALIFIER_LIST = Arrays.asList(QUALIFIERS);

        private static final Properties ALIASES = new Properties();

        /**
         * Rank of QUALIFIERS[5]; a string with this rank ties with a missing component.
         */
        private static final String NEUTRAL_RANK;

        static {

            // Maps three more spellings onto QUALIFIERS[5] and QUALIFIERS[3], so they share those
            // ranks.
            ALIASES.put(StringDecoder.getString("q6l0"), QUALIFIERS[5]);
            ALIASES.put(StringDecoder.getString("q6lZ"), QUALIFIERS[5]);
            ALIASES.put(StringDecoder.getString("q6le"), QUALIFIERS[3]);

            NEUTRAL_RANK = String.valueOf(QUALIFIER_LIST.indexOf(QUALIFIERS[5]));
        }

        private String value;

        public StringItem(String value, boolean followedByDigit) {
            // Only a single letter followed directly by digits is expanded, and only for 'a', 'b'
            // and 'm'. The alias lookup then maps the result, falling back to the value itself.
            if (followedByDigit && value.length() == 1) {
                switch (value.charAt(0)) {
                    case 'a':
                        value = StringDecoder.getString("q6lk");
                        break;

                    case 'b':
                        value = StringDecoder.getString("q6lx");
                        break;

                    case 'm':
                        value = StringDecoder.getString("q6ls");
                        break;
                }
            }
            this.value = ALIASES.getProperty(value, value);
        }

        private static String rank(String value) {
            int qualifierIndex = QUALIFIER_LIST.indexOf(value);
            // A known qualifier ranks as its index string, "0" to "6". Any other value ranks as
            // the list size, 7, followed by a separator and the value itself, giving it a prefix
            // distinct from every known index.
            return qualifierIndex == -1 ? (QUALIFIER_LIST.size() + StringDecoder.getString("q6lX") + value) : String.valueOf(qualifierIndex);
        }

        @Override
        public final int compareTo(Item item) {
            if (item == null) {
                // Against a missing item, a string's rank is compared with NEUTRAL_RANK.
                return ClassLoaderUtil.compareNullable(rank(value), NEUTRAL_RANK);
            }

            int itemType = item.getType();

            // A string ranks below both an integer and a sublist at the same position.
            switch (itemType) {
                case INTEGER_ITEM:
                    return -1; // 1.any < 1.1

                case STRING_ITEM:
                    return ClassLoaderUtil.compareNullable(rank(value), rank(((StringItem) item).value));

                case LIST_ITEM:
                    return -1; // 1.any < 1-1

                default:
                    throw new RuntimeException(StringDecoder.getString("q6lJ") + item.getClass());
            }
        }

        @Override
        public final int getType() {
            return STRING_ITEM;
        }

        @Override
        public final boolean isNull() {
            // True for any value whose rank compares equal to NEUTRAL_RANK, i.e. QUALIFIERS[5] and
            // the aliases that map to it.
            return ClassLoaderUtil.compareNullable(rank(value), NEUTRAL_RANK) == 0;
        }

        @Override
        public final String toString() {
            return value;
        }
    }

    static final class ItemList extends ArrayList<Item> implements Item {

        final void removeTrailingNulls() {
            // Walks from the end, removing null items. A non-null sublist is stepped over without
            // stopping, so nulls before it are removed too, and the walk stops at the first
            // non-null integer or string.
            for (int i = size() - 1; i >= 0; i--) {
                Item item = get(i);

                if (item.isNull()) {
                    remove(i); // remove null trailing version components
                } else if (!(item instanceof ItemList)) {
                    break;
                }
            }
        }

        @Override
        public final int compareTo(Item item) {
            // An empty list ties with a missing item; otherwise its first item decides.
            if (item == null) {
                // 1-0 = 1 (normalize) < 1-1
                return size() == 0 ? 0 : get(0).compareTo(null);
            }

            int itemType = item.getType();

            // Against a lone integer a list ranks lower; against a string it ranks higher.
            switch (itemType) {
                case INTEGER_ITEM:
                    return -1; // 1-1 < 1.0.x

                case STRING_ITEM:
                    return 1; // 1-1 > 1-sp

                case LIST_ITEM:
                    Iterator<Item> left = iterator();
                    Iterator<Item> right = ((ItemList) item).iterator();

                    int result = 0;

                    // Pairs items by position, using null once a side runs out. If the left side
                    // is the shorter one, the right item is compared to null and negated so the
                    // sign still reads left against right. The first nonzero pair decides, and if
                    // none differs the result is 0.
                    while (left.hasNext() || right.hasNext()) {
                        Item l = left.hasNext() ? left.next() : null;
                        Item r = right.hasNext() ? right.next() : null;

                        // if this is shorter, then invert the compare and mul with -1
                        result = l == null ? (r == null ? 0 : (-1 * r.compareTo(l))) : l.compareTo(r);

                        if (result != 0) {
                            return result;
                        }
                    }

                    return result;

                default:
                    throw new RuntimeException(StringDecoder.getString("q6la") + item.getClass());
            }
        }

        @Override
        public final int getType() {
            return LIST_ITEM;
        }

        @Override
        public final boolean isNull() {
            return (size() == 0);
        }

        @Override
        public final String toString() {
            // '-' goes before a nested list and '.' before any other item, with nothing before the
            // first, so [1, 2, [3]] prints "1.2-3".
            StringBuilder buffer = new StringBuilder();

            for (Item item : this) {
                if (buffer.length() > 0) {
                    buffer.append((item instanceof ItemList) ? '-' : '.');
                }
                buffer.append(item);
            }

            return buffer.toString();
        }
    }
}
