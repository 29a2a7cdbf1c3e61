/*
 * Restores android: styleable entries that a generated R.java lacks, using the ids recorded in
 * library R.txt files. main first gathers, from every R.txt under the aars directory, each
 * styleable's android_ index constants mapped to the attribute id at that index, merging all files
 * into one shared table. It then passes every R.java under the R directory through fix, which adds
 * the missing ids to each matching array in ascending order, declares their index constants and
 * renumbers the styleable's other constants. A file is written back only when its text changed,
 * and the count of rewritten files is printed.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Run by aapt-res.sh after aapt: the framework-res.apk that aapt compiles against is API 29, so the
 * script drops the android: attributes of later APIs (android:lStar, ...) from the libraries'
 * resources, and aapt leaves them out of the styleables. The libraries' compiled code still reads
 * them (R.styleable.ColorStateListItem_android_lStar), and the runtime (Robolectric's SDK) knows
 * them. This puts each such attribute back into every generated R.java: the attribute's id (from
 * the library's own R.txt) into the styleable's array, in id order as aapt orders it, with its
 * index constant; the other index constants of the styleable move with it.
 *
 * Usage: java tools/StyleableAttrs.java R-dir aars-dir
 */
public class StyleableAttrs {
    /**
     * R.txt array line, such as "int[] styleable Name { 0x01010000, 0x7f040001 }": group 1 is the
     * styleable, group 2 the raw id list.
     */
    private static final Pattern TXT_ARRAY = Pattern.compile("^int\\[\\] styleable (\\w+) \\{([^}]*)\\}");
    /**
     * R.txt index line, such as "int styleable Name_android_lStar 3": group 2 is the decimal index
     * into that styleable's array.
     */
    private static final Pattern TXT_INDEX = Pattern.compile("^int styleable (\\w+) (\\d+)");
    /**
     * The list group stops at the first closing brace, so it may span line breaks; parseIds trims
     * them away.
     */
    private static final Pattern JAVA_ARRAY = Pattern.compile(
            "public static final int\\[\\] (\\w+) = \\{([^}]*)\\};");
    /**
     * Only decimal values match, so hex-valued id declarations in R.java are not collected as
     * index constants.
     */
    private static final Pattern JAVA_INDEX = Pattern.compile("public static final int (\\w+) = (\\d+);");

    public static void main(String[] args) throws IOException {
        Path rDir = Path.of(args[0]);
        Path aars = Path.of(args[1]);
        // styleable -> (entry constant name -> attr id), the android: entries only
        Map<String, Map<String, Integer>> androidEntries = new HashMap<>();
        try (Stream<Path> txts = Files.walk(aars)) {
            // Files.walk searches the tree recursively; casting the iterator method reference to
            // Iterable lets the stream drive a for-each loop.
            for (Path txt : (Iterable<Path>) txts.filter(p -> p.getFileName().toString().equals("R.txt"))::iterator) {
                readTxt(txt, androidEntries);
            }
        }
        int[] changed = {0};
        try (Stream<Path> javas = Files.walk(rDir)) {
            for (Path java : (Iterable<Path>) javas.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String text = Files.readString(java, StandardCharsets.UTF_8);
                String fixed = fix(text, androidEntries);
                if (!fixed.equals(text)) {
                    Files.writeString(java, fixed, StandardCharsets.UTF_8);
                    changed[0]++;
                }
            }
        }
        System.out.println("styleable-attrs: " + changed[0] + " R.java file(s) given back their newer android: attributes");
    }

    /**
     * Indexes are kept separate from arrays because an index line is matched to its array only
     * after the whole file is read. Later files overwrite entries with the same styleable and
     * constant name.
     */
    private static void readTxt(Path txt, Map<String, Map<String, Integer>> out) throws IOException {
        Map<String, List<Integer>> arrays = new HashMap<>();
        Map<String, Integer> indexes = new LinkedHashMap<>();
        for (String line : Files.readAllLines(txt, StandardCharsets.UTF_8)) {
            Matcher a = TXT_ARRAY.matcher(line);
            if (a.find()) {
                arrays.put(a.group(1), parseIds(a.group(2)));
                continue;
            }
            Matcher i = TXT_INDEX.matcher(line);
            if (i.find()) indexes.put(i.group(1), Integer.parseInt(i.group(2)));
        }
        for (Map.Entry<String, List<Integer>> array : arrays.entrySet()) {
            String prefix = array.getKey() + "_android_";
            for (Map.Entry<String, Integer> index : indexes.entrySet()) {
                // An index past the end of its array is skipped, so get never throws.
                if (index.getKey().startsWith(prefix) && index.getValue() < array.getValue().size()) {
                    out.computeIfAbsent(array.getKey(), k -> new HashMap<>())
                            .put(index.getKey(), array.getValue().get(index.getValue()));
                }
            }
        }
    }

    /**
     * Existing constant values are read from the unmodified text, and the array names let ownedBy
     * decide which constants belong to which styleable.
     */
    private static String fix(String text, Map<String, Map<String, Integer>> androidEntries) {
        Map<String, Integer> constants = new HashMap<>();
        Matcher c = JAVA_INDEX.matcher(text);
        while (c.find()) constants.put(c.group(1), Integer.parseInt(c.group(2)));
        List<String> arrayNames = new ArrayList<>();
        Matcher n = JAVA_ARRAY.matcher(text);
        while (n.find()) arrayNames.add(n.group(1));

        StringBuilder out = new StringBuilder();
        Matcher a = JAVA_ARRAY.matcher(text);
        int last = 0;
        Map<String, String> constantEdits = new HashMap<>();
        Map<String, String> constantAdds = new LinkedHashMap<>();
        while (a.find()) {
            String name = a.group(1);
            Map<String, Integer> wanted = androidEntries.get(name);
            List<Integer> ids = parseIds(a.group(2));
            List<Integer> missing = new ArrayList<>();
            Map<String, Integer> missingNames = new LinkedHashMap<>();
            if (wanted != null) {
                for (Map.Entry<String, Integer> e : wanted.entrySet()) {
                    // An entry counts as missing only when neither its constant is declared nor
                    // its id is already in the array, so a second run finds nothing to add and
                    // leaves the file unchanged.
                    if (!constants.containsKey(e.getKey()) && !ids.contains(e.getValue())) {
                        missing.add(e.getValue());
                        missingNames.put(e.getKey(), e.getValue());
                    }
                }
            }
            // Skipping without appending is allowed because last stays put, so this array's
            // original text is copied with the next chunk.
            if (missing.isEmpty()) continue;
            List<Integer> newIds = new ArrayList<>(ids);
            newIds.addAll(missing);
            // For example, old ids [0x01010000, 0x7f040001] plus missing 0x01010500 sort to
            // [0x01010000, 0x01010500, 0x7f040001], which is aapt's id order.
            newIds.sort(Integer::compare);
            // the styleable's present constants move with their ids
            for (Map.Entry<String, Integer> k : constants.entrySet()) {
                String key = k.getKey();
                if (ownedBy(key, name, arrayNames) && k.getValue() < ids.size()) {
                    // Each constant follows its old id: in that example the constant at index 1
                    // becomes 2, since 0x7f040001 now sits at position 2.
                    int moved = newIds.indexOf(ids.get(k.getValue()));
                    if (moved != k.getValue()) constantEdits.put(key, String.valueOf(moved));
                }
            }
            for (Map.Entry<String, Integer> m : missingNames.entrySet()) {
                // The inserted id's position becomes the new constant's value, which is 1 in that
                // example.
                constantAdds.put(m.getKey(), String.valueOf(newIds.indexOf(m.getValue())));
            }
            out.append(text, last, a.start());
            StringBuilder arr = new StringBuilder("public static final int[] ").append(name).append(" = {\n            ");
            for (int i = 0; i < newIds.size(); i++) {
                if (i > 0) arr.append(", ");
                arr.append(String.format("0x%08x", newIds.get(i)));
            }
            arr.append("\n        };");
            for (Map.Entry<String, String> add : constantAdds.entrySet()) {
                // constantAdds spans every array, so only the constants owned by this styleable
                // are declared here.
                if (ownedBy(add.getKey(), name, arrayNames)) {
                    arr.append("\n        public static final int ").append(add.getKey()).append(" = ").append(add.getValue()).append(";");
                }
            }
            out.append(arr);
            last = a.end();
        }
        // No array was rebuilt, so the original text is returned unchanged.
        if (last == 0) return text;
        out.append(text.substring(last));
        String result = out.toString();
        // Renumbering happens on the assembled text, replacing each constant's original
        // declaration. Added constants have names that were not declared before, so they are never
        // matched here.
        for (Map.Entry<String, String> edit : constantEdits.entrySet()) {
            result = result.replaceFirst("public static final int " + Pattern.quote(edit.getKey()) + " = \\d+;",
                    "public static final int " + edit.getKey() + " = " + edit.getValue() + ";");
        }
        return result;
    }

    /**
     * Decides whether a constant belongs to styleable name. For example, with arrays Foo and
     * Foo_Bar, the key Foo_Bar_x belongs to Foo_Bar rather than Foo, because the longer array name
     * is also its prefix.
     */
    private static boolean ownedBy(String key, String name, List<String> arrayNames) {
        if (!key.startsWith(name + "_")) return false;
        for (String other : arrayNames) {
            if (other.length() > name.length() && other.startsWith(name + "_") && key.startsWith(other + "_")) return false;
        }
        return true;
    }

    private static List<Integer> parseIds(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String part : list.split(",")) {
            String p = part.trim();
            // Parsing as a long and then casting to int keeps ids at or above 0x80000000 from
            // overflowing. Empty parts, from an empty list or a trailing comma, are skipped.
            if (!p.isEmpty()) ids.add((int) Long.parseLong(p.replaceFirst("^0x", ""), 16));
        }
        return ids;
    }
}
