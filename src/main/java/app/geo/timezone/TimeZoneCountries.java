package app.geo.timezone;

import java.util.HashMap;
import java.util.Map;

import app.text.ObfuscatedStrings;

/**
 *
 * TimeZoneCountries is a mapping from a time zone ID to a country code.
 * Several time zones may map to the same country.
 *
 */
public class TimeZoneCountries {
    
    /**
     * Passed to the HashMap constructor as its starting table size. 512 is already a power of two,
     * so HashMap keeps it as is. With the default load factor of 0.75, the table holds 384 entries
     * before it doubles to 1024. The static initializer makes 441 put calls, so if they produce
     * more than 384 distinct keys, the table is resized once during initialization. Changing this
     * number affects only how much rehashing happens, never what a lookup returns.
     */
    private static final int INITIAL_CAPACITY = 512;
    
    /**
     * The single table that every caller of countryForTimeZone reads. It is a plain HashMap with
     * no locking, and that works only because every write happens inside the static initializer:
     * the JVM finishes class initialization before any thread can run a static method of this
     * class, so every reader sees all entries. The field must stay declared above the static
     * block, because reading it by simple name before its declaration is rejected as an illegal
     * forward reference.
     */
    private static final Map<String, String> timeZoneToCountry = new HashMap<String, String>(INITIAL_CAPACITY);
    
    /**
     * Compares the argument with the stored keys by exact String equality. A key differing only in
     * case, in surrounding spaces or in spelling misses and returns null. HashMap accepts a null
     * argument, and it returns null unless some put stored a null key. Callers must check for
     * null: an unknown key does not throw and gets no default value. Because several keys share
     * one value, a returned value cannot be traced back to a single key.
     */
    public static String countryForTimeZone(String timeZone) {
        // For a key that some put in the static block stored, this returns the string stored with
        // it. For example, any key from the run of twelve entries that all use the value token
        // qV5a8 returns that same string. A key that no put stored returns null. A stored null
        // value also returns null, and the caller cannot tell it apart from a miss.
        return timeZoneToCountry.get(timeZone);
    }
    
    static {
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5a"), ObfuscatedStrings.getString("qV5q"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V"), ObfuscatedStrings.getString("qV56"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5N"), ObfuscatedStrings.getString("qV5j"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53"), ObfuscatedStrings.getString("qV5l"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5E"), ObfuscatedStrings.getString("qV5o"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5g"), ObfuscatedStrings.getString("qV5m"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Q"), ObfuscatedStrings.getString("qV5f"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Y"), ObfuscatedStrings.getString("qV5L"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5C"), ObfuscatedStrings.getString("qV5y"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5H"), ObfuscatedStrings.getString("qV5P"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV54"), ObfuscatedStrings.getString("qV5v"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV51"), ObfuscatedStrings.getString("qV59"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5n"), ObfuscatedStrings.getString("qV5p"));
        // The value token qV5S is used again a few entries further down, so two different keys
        // already resolve to one value here. Value tokens repeated like this throughout the block
        // are what make the table many-to-one. Changing what one such token resolves to changes
        // the result for every key paired with it.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5U"), ObfuscatedStrings.getString("qV5S"));
        // qV5t is the value here and in two entries much further down, so all three of those keys
        // return the same string even though they sit far apart in the list. Where an entry sits
        // has no effect on lookup, because a HashMap keeps no insertion order and finds keys by
        // hash alone.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV52"), ObfuscatedStrings.getString("qV5t"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV55"), ObfuscatedStrings.getString("qV5G"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5d"), ObfuscatedStrings.getString("qV5r"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5B"), ObfuscatedStrings.getString("qV5z"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5O"), ObfuscatedStrings.getString("qV5i"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV50"), ObfuscatedStrings.getString("qV5Z"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5e"), ObfuscatedStrings.getString("qV5S"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5s"), ObfuscatedStrings.getString("qV5x"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5k"), ObfuscatedStrings.getString("qV5X"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5J"), ObfuscatedStrings.getString("qV5T"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5u"), ObfuscatedStrings.getString("qV5M"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV57"), ObfuscatedStrings.getString("qV5K"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV58"), ObfuscatedStrings.getString("qV5W"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5F"), ObfuscatedStrings.getString("qV5h"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5b"), ObfuscatedStrings.getString("qV5R"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5D"), ObfuscatedStrings.getString("qV5I"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5w"), ObfuscatedStrings.getString("qV5A"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ac"), ObfuscatedStrings.getString("qV5aa"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aq"), ObfuscatedStrings.getString("qV5aV"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5a6"), ObfuscatedStrings.getString("qV5aN"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aj"), ObfuscatedStrings.getString("qV5a3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5al"), ObfuscatedStrings.getString("qV5aE"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ao"), ObfuscatedStrings.getString("qV5ag"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5am"), ObfuscatedStrings.getString("qV5aQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5af"), ObfuscatedStrings.getString("qV5aY"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aL"), ObfuscatedStrings.getString("qV5aC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ay"), ObfuscatedStrings.getString("qV5aH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aP"), ObfuscatedStrings.getString("qV5a4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5av"), ObfuscatedStrings.getString("qV5a1"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5a9"), ObfuscatedStrings.getString("qV5an"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ap"), ObfuscatedStrings.getString("qV5aU"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aS"), ObfuscatedStrings.getString("qV5a2"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5at"), ObfuscatedStrings.getString("qV5a5"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aG"), ObfuscatedStrings.getString("qV5ad"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ar"), ObfuscatedStrings.getString("qV5aB"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5az"), ObfuscatedStrings.getString("qV5aO"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ai"), ObfuscatedStrings.getString("qV5a0"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aZ"), ObfuscatedStrings.getString("qV5ae"));
        // This entry and the next both use the value token qV5ax. It is the most reused value in
        // the block, paired with thirty different keys spread across the block, ending with one
        // near its close. Whatever qV5ax resolves to is therefore the answer for all thirty
        // lookups, and any change to it reaches all of them at once.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5as"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ak"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aX"), ObfuscatedStrings.getString("qV5aJ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aT"), ObfuscatedStrings.getString("qV5au"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aM"), ObfuscatedStrings.getString("qV5a7"));
        // Starts a run of twelve consecutive entries that all use the value token qV5a8. Twelve
        // distinct key tokens therefore lead to one value. Adding another key for that same value
        // means adding one more statement of this two-call form; no existing statement has to
        // change.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aK"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aW"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aF"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ah"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ab"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aR"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aD"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aI"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aw"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5aA"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qc"), ObfuscatedStrings.getString("qV5a8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qa"), ObfuscatedStrings.getString("qV5a8"));
        // From here until the run that uses qV5Nc begins, most entries reuse a small set of value
        // tokens: qV5ax, qV5q3, qV5a7, qV5qo and qV5qZ recur again and again, mixed with tokens
        // that appear only once. The order of the statements does not group keys by value, so
        // finding every key for one value means searching the whole block for its token.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qq"), ObfuscatedStrings.getString("qV5qV"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q6"), ObfuscatedStrings.getString("qV5qN"));
        // First use of qV5q3 as a value. More than twenty keys in this stretch reuse it, so it
        // ranks with qV5ax among the most repeated values in the table. Each of those keys is a
        // separate HashMap entry, so removing one statement removes only that key and leaves the
        // others unchanged.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qj"), ObfuscatedStrings.getString("qV5q3"));
        // qV5a7 was first used several entries above and recurs more than a dozen times below. The
        // map stores only what each call returns, so if getString gave different strings for the
        // same token on different calls, the supposedly shared values would differ. Nothing in
        // this class checks that they match.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ql"), ObfuscatedStrings.getString("qV5a7"));
        // First use of qV5qo as a value. It is paired with thirteen keys in this stretch,
        // including two adjacent pairs a little further down. As with the other shared tokens,
        // every one of those lookups returns the same resolved string.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qE"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qg"), ObfuscatedStrings.getString("qV5qm"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qQ"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qf"), ObfuscatedStrings.getString("qV5qY"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qL"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qC"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qy"), ObfuscatedStrings.getString("qV5qH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qP"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q4"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qv"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q1"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q9"), ObfuscatedStrings.getString("qV5qn"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qp"), ObfuscatedStrings.getString("qV5qU"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qS"), ObfuscatedStrings.getString("qV5q2"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qt"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q5"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qG"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qd"), ObfuscatedStrings.getString("qV5qr"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qB"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qz"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qO"), ObfuscatedStrings.getString("qV5qi"));
        // qV5qZ is the value for five keys in this stretch, spread widely rather than grouped
        // together. A maintainer who renames or repoints that value must find all five statements
        // by their token, because no constant or helper here gathers them.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q0"), ObfuscatedStrings.getString("qV5qZ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qe"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qs"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qx"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qk"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qX"), ObfuscatedStrings.getString("qV5qJ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qT"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qu"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qM"), ObfuscatedStrings.getString("qV5q7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qK"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5q8"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qW"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qF"), ObfuscatedStrings.getString("qV5qZ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qh"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qb"), ObfuscatedStrings.getString("qV5qR"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qD"), ObfuscatedStrings.getString("qV5qI"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5qw"), ObfuscatedStrings.getString("qV5qA"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vc"), ObfuscatedStrings.getString("qV5Va"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vq"), ObfuscatedStrings.getString("qV5VV"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V6"), ObfuscatedStrings.getString("qV5VN"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vj"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V3"), ObfuscatedStrings.getString("qV5Vl"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VE"), ObfuscatedStrings.getString("qV5qo"));
        // Starts eight consecutive entries that all use the value qV5ax. This is the longest
        // unbroken run of that token, and they make eight of its thirty uses. Because keys are
        // hashed, these eight entries may fall in unrelated buckets even though they sit next to
        // each other here.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vo"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vg"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vm"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VQ"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vf"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VY"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VL"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VC"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vy"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VH"), ObfuscatedStrings.getString("qV5q3"));
        // The value token qV5V4 appears only once in the table, so the key stored here is the only
        // one that returns that string. Single-use values like this are mixed in among the heavily
        // shared ones, and nothing in the statement marks which kind an entry is.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VP"), ObfuscatedStrings.getString("qV5V4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vv"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V1"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V9"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vn"), ObfuscatedStrings.getString("qV5Vp"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VU"), ObfuscatedStrings.getString("qV5VS"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V2"), ObfuscatedStrings.getString("qV5Vt"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V5"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VG"), ObfuscatedStrings.getString("qV5Vd"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vr"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VB"), ObfuscatedStrings.getString("qV5Vz"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VO"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vi"), ObfuscatedStrings.getString("qV5V0"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VZ"), ObfuscatedStrings.getString("qV5Ve"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vs"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vx"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vk"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VX"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VJ"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VT"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vu"), ObfuscatedStrings.getString("qV5VM"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V7"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VK"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5V8"), ObfuscatedStrings.getString("qV5VW"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VF"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vh"), ObfuscatedStrings.getString("qV5Vb"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VR"), ObfuscatedStrings.getString("qV5VD"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VI"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Vw"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5VA"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56c"), ObfuscatedStrings.getString("qV5a7"));
        // Three more consecutive entries that use qV5ax. Keys that are each written once in the
        // source cannot collide with one another unless two of their tokens resolve to the same
        // string, in which case the later put in this block replaces the earlier value.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56a"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56q"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56V"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV566"), ObfuscatedStrings.getString("qV5qZ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56N"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56j"), ObfuscatedStrings.getString("qV563"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56l"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56E"), ObfuscatedStrings.getString("qV56o"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56g"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56m"), ObfuscatedStrings.getString("qV56Q"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56f"), ObfuscatedStrings.getString("qV56Y"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56L"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56C"), ObfuscatedStrings.getString("qV56y"));
        // qV56P is the value here, again a few entries below, and once more much further down near
        // the end of the block, so three keys share it. This is one of several value tokens whose
        // uses are spread over distant parts of the list.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56H"), ObfuscatedStrings.getString("qV56P"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV564"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56v"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV561"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV569"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56n"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56p"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56U"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56S"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV562"), ObfuscatedStrings.getString("qV56P"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56t"), ObfuscatedStrings.getString("qV565"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56G"), ObfuscatedStrings.getString("qV5a7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56d"), ObfuscatedStrings.getString("qV5qZ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56r"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56B"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56z"), ObfuscatedStrings.getString("qV56O"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56i"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV560"), ObfuscatedStrings.getString("qV56Z"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56e"), ObfuscatedStrings.getString("qV56s"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56x"), ObfuscatedStrings.getString("qV56k"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56X"), ObfuscatedStrings.getString("qV56J"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56T"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56u"), ObfuscatedStrings.getString("qV56M"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV567"), ObfuscatedStrings.getString("qV5qZ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56K"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV568"), ObfuscatedStrings.getString("qV5qo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56W"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56F"), ObfuscatedStrings.getString("qV56h"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56b"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56R"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56D"), ObfuscatedStrings.getString("qV5q3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56I"), ObfuscatedStrings.getString("qV5ax"));
        // Last entry that uses the value qV5q3. From the next statement on, the block switches to
        // different value tokens, but nothing here treats the change as a boundary: every
        // statement is independent, and the whole block fills the one map in textual order.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56w"), ObfuscatedStrings.getString("qV5q3"));
        // Starts a stretch in which ten keys use the value token qV5Nc, broken by a single entry
        // that uses qV5N6 instead. A lookup for any of those ten keys returns the same string. The
        // entry that breaks the stretch belongs with a much later run of its own value.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV56A"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Na"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nq"), ObfuscatedStrings.getString("qV5Nc"));
        // The only entry before a much later run of twelve that uses qV5N6. Its key therefore
        // shares a value with those twelve keys even though it sits far from them. In total
        // thirteen keys share this value.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NV"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NN"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nj"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5N3"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nl"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NE"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5No"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ng"), ObfuscatedStrings.getString("qV5Nc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nm"), ObfuscatedStrings.getString("qV5NQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nf"), ObfuscatedStrings.getString("qV5NY"));
        // First use of qV5NC as a value. Seven keys use it, scattered across the next stretch of
        // statements. Like every other shared value, it is stored once per key, and the map keeps
        // nothing that groups those keys.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NL"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ny"), ObfuscatedStrings.getString("qV5NH"));
        // First use of qV5N4. More than twenty keys in the rest of the block use this value, often
        // broken up by entries that have single-use values. Together with qV5ax and qV5q3, it is
        // one of the values that account for much of the table's many-to-one shape.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NP"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nv"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5N1"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5N9"), ObfuscatedStrings.getString("qV5Nn"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Np"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NU"), ObfuscatedStrings.getString("qV5NS"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5N2"), ObfuscatedStrings.getString("qV5Nt"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5N5"), ObfuscatedStrings.getString("qV5NG"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nd"), ObfuscatedStrings.getString("qV5Nr"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NB"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nz"), ObfuscatedStrings.getString("qV5NO"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ni"), ObfuscatedStrings.getString("qV5N0"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NZ"), ObfuscatedStrings.getString("qV5Ne"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ns"), ObfuscatedStrings.getString("qV5Nx"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nk"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NX"), ObfuscatedStrings.getString("qV5NJ"));
        // qV5Nu is used here and for four more keys further down, five in all. Any lookup for one
        // of them returns the same string, and a caller cannot learn from the result which of the
        // five keys it started with.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NT"), ObfuscatedStrings.getString("qV5Nu"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NM"), ObfuscatedStrings.getString("qV5N7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NK"), ObfuscatedStrings.getString("qV5N8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NW"), ObfuscatedStrings.getString("qV5NF"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Nh"), ObfuscatedStrings.getString("qV5Nb"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NR"), ObfuscatedStrings.getString("qV5ND"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NI"), ObfuscatedStrings.getString("qV5Nw"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5NA"), ObfuscatedStrings.getString("qV5jc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ja"), ObfuscatedStrings.getString("qV5jq"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jV"), ObfuscatedStrings.getString("qV5Nu"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5j6"), ObfuscatedStrings.getString("qV5jN"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jj"), ObfuscatedStrings.getString("qV5j3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jl"), ObfuscatedStrings.getString("qV5jE"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jo"), ObfuscatedStrings.getString("qV5NJ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jg"), ObfuscatedStrings.getString("qV5N4"));
        // This entry and the next share the value token qV5jQ, and two more keys further down use
        // it too, four in all. Adjacent entries with equal values are otherwise unrelated: each is
        // a separate put with its own key token.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jm"), ObfuscatedStrings.getString("qV5jQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jf"), ObfuscatedStrings.getString("qV5jQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jY"), ObfuscatedStrings.getString("qV5jL"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jC"), ObfuscatedStrings.getString("qV5jy"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jH"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jP"), ObfuscatedStrings.getString("qV5j4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jv"), ObfuscatedStrings.getString("qV5Nu"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5j1"), ObfuscatedStrings.getString("qV5j9"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jn"), ObfuscatedStrings.getString("qV5jp"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jU"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jS"), ObfuscatedStrings.getString("qV5j2"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jt"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5j5"), ObfuscatedStrings.getString("qV5jG"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jd"), ObfuscatedStrings.getString("qV5jr"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jB"), ObfuscatedStrings.getString("qV5jz"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jO"), ObfuscatedStrings.getString("qV5ji"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5j0"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jZ"), ObfuscatedStrings.getString("qV5jQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5je"), ObfuscatedStrings.getString("qV5js"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jx"), ObfuscatedStrings.getString("qV5jk"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jX"), ObfuscatedStrings.getString("qV5jJ"));
        // Three consecutive entries use the value qV5N4, the only place where that value appears
        // three times in a row. Their keys are distinct tokens, so these are three separate map
        // entries that return equal strings.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jT"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ju"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jM"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5j7"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jK"), ObfuscatedStrings.getString("qV5j8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jW"), ObfuscatedStrings.getString("qV5jQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jF"), ObfuscatedStrings.getString("qV5jh"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jb"), ObfuscatedStrings.getString("qV5jR"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jD"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jI"), ObfuscatedStrings.getString("qV5NC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5jw"), ObfuscatedStrings.getString("qV5jA"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53c"), ObfuscatedStrings.getString("qV53a"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53q"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53V"), ObfuscatedStrings.getString("qV536"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53N"), ObfuscatedStrings.getString("qV53j"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV533"), ObfuscatedStrings.getString("qV5Nu"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53l"), ObfuscatedStrings.getString("qV53E"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53o"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53g"), ObfuscatedStrings.getString("qV53m"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53Q"), ObfuscatedStrings.getString("qV53f"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53Y"), ObfuscatedStrings.getString("qV53L"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53C"), ObfuscatedStrings.getString("qV53y"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53H"), ObfuscatedStrings.getString("qV53P"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV534"), ObfuscatedStrings.getString("qV53v"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV531"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV539"), ObfuscatedStrings.getString("qV5NJ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53n"), ObfuscatedStrings.getString("qV5Nu"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53p"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53U"), ObfuscatedStrings.getString("qV53S"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV532"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53t"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV535"), ObfuscatedStrings.getString("qV53G"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53d"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53r"), ObfuscatedStrings.getString("qV53B"));
        // qV53O is the value here, a few entries below, and again further on, three keys in all.
        // As everywhere in this block, the same token is resolved afresh on each call to getString
        // rather than read once and reused.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53z"), ObfuscatedStrings.getString("qV53O"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53i"), ObfuscatedStrings.getString("qV530"));
        // Reuses qV5t, first seen near the top of the block. One of its three keys lies near the
        // start of the list and the others lie well past the middle, which shows that entries
        // sharing a value need not be kept together.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53Z"), ObfuscatedStrings.getString("qV5t"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53e"), ObfuscatedStrings.getString("qV53s"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53x"), ObfuscatedStrings.getString("qV53k"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53X"), ObfuscatedStrings.getString("qV53O"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53J"), ObfuscatedStrings.getString("qV53T"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53u"), ObfuscatedStrings.getString("qV53M"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV537"), ObfuscatedStrings.getString("qV53K"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV538"), ObfuscatedStrings.getString("qV53W"));
        // Starts the longest run in the table: twelve consecutive entries that all use the value
        // qV5N6. With the earlier single entry that uses it, thirteen keys map to this one value.
        // Each statement still makes two getString calls, so this run alone makes twenty-four of
        // the 882 calls.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53F"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53h"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53b"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53R"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53D"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53I"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53w"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV53A"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lc"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5la"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lq"), ObfuscatedStrings.getString("qV5N6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lV"), ObfuscatedStrings.getString("qV5N6"));
        // Past that run, most entries use a value token that appears once or only a few times. The
        // exceptions are qV5N4, which keeps recurring, and qV5lX, which begins further down.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5l6"), ObfuscatedStrings.getString("qV5lN"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lj"), ObfuscatedStrings.getString("qV5l3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ll"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lE"), ObfuscatedStrings.getString("qV5lo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lg"), ObfuscatedStrings.getString("qV5lm"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lQ"), ObfuscatedStrings.getString("qV5lf"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lY"), ObfuscatedStrings.getString("qV5lL"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lC"), ObfuscatedStrings.getString("qV5ly"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lH"), ObfuscatedStrings.getString("qV5lP"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5l4"), ObfuscatedStrings.getString("qV5lv"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5l1"), ObfuscatedStrings.getString("qV5l9"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ln"), ObfuscatedStrings.getString("qV5lp"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lU"), ObfuscatedStrings.getString("qV5lS"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5l2"), ObfuscatedStrings.getString("qV5lt"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5l5"), ObfuscatedStrings.getString("qV5lG"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ld"), ObfuscatedStrings.getString("qV5lr"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lB"), ObfuscatedStrings.getString("qV5lz"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lO"), ObfuscatedStrings.getString("qV5li"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5l0"), ObfuscatedStrings.getString("qV5lZ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5le"), ObfuscatedStrings.getString("qV5ls"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lx"), ObfuscatedStrings.getString("qV5N4"));
        // First use of qV5lX as a value. Five keys use it, spaced out over the following stretch.
        // None of these statements depends on another, so any of them can be removed or reordered
        // without changing the other lookups.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lk"), ObfuscatedStrings.getString("qV5lX"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lJ"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lT"), ObfuscatedStrings.getString("qV5lX"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lu"), ObfuscatedStrings.getString("qV53O"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lM"), ObfuscatedStrings.getString("qV5l7"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lK"), ObfuscatedStrings.getString("qV5l8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lW"), ObfuscatedStrings.getString("qV5lF"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lh"), ObfuscatedStrings.getString("qV5t"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lb"), ObfuscatedStrings.getString("qV5lR"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lD"), ObfuscatedStrings.getString("qV5lI"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5lw"), ObfuscatedStrings.getString("qV5lA"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ec"), ObfuscatedStrings.getString("qV5Ea"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Eq"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EV"), ObfuscatedStrings.getString("qV5E6"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EN"), ObfuscatedStrings.getString("qV5Ej"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5E3"), ObfuscatedStrings.getString("qV5El"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EE"), ObfuscatedStrings.getString("qV5Eo"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Eg"), ObfuscatedStrings.getString("qV5Em"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EQ"), ObfuscatedStrings.getString("qV5Ef"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EY"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EL"), ObfuscatedStrings.getString("qV5EC"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ey"), ObfuscatedStrings.getString("qV5EH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EP"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5E4"), ObfuscatedStrings.getString("qV5lX"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ev"), ObfuscatedStrings.getString("qV5E1"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5E9"), ObfuscatedStrings.getString("qV5En"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ep"), ObfuscatedStrings.getString("qV5EU"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ES"), ObfuscatedStrings.getString("qV5E2"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Et"), ObfuscatedStrings.getString("qV5E5"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EG"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ed"), ObfuscatedStrings.getString("qV5lX"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Er"), ObfuscatedStrings.getString("qV5EB"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ez"), ObfuscatedStrings.getString("qV5EO"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ei"), ObfuscatedStrings.getString("qV5E0"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EZ"), ObfuscatedStrings.getString("qV5Ee"));
        // The last entry that uses qV5N4. After this point the remaining statements turn to value
        // tokens that start with qV5o and qV5g, several of them shared by a few keys each.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Es"), ObfuscatedStrings.getString("qV5N4"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ex"), ObfuscatedStrings.getString("qV5Ek"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EX"), ObfuscatedStrings.getString("qV5EJ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ET"), ObfuscatedStrings.getString("qV5lX"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Eu"), ObfuscatedStrings.getString("qV5EM"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5E7"), ObfuscatedStrings.getString("qV5EK"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5E8"), ObfuscatedStrings.getString("qV5EW"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5EF"), ObfuscatedStrings.getString("qV5Eh"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Eb"), ObfuscatedStrings.getString("qV5ER"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ED"), ObfuscatedStrings.getString("qV5EI"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5Ew"), ObfuscatedStrings.getString("qV5EA"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oc"), ObfuscatedStrings.getString("qV5oa"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oq"), ObfuscatedStrings.getString("qV5oV"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o6"), ObfuscatedStrings.getString("qV5oN"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oj"), ObfuscatedStrings.getString("qV5o3"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ol"), ObfuscatedStrings.getString("qV5oE"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oo"), ObfuscatedStrings.getString("qV5og"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5om"), ObfuscatedStrings.getString("qV5oQ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5of"), ObfuscatedStrings.getString("qV5oY"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oL"), ObfuscatedStrings.getString("qV5oC"));
        // First use of qV5oH as a value. Five keys use it, including an adjacent pair further
        // down. The earlier entry with qV5o9 begins a similar group of four keys, so several small
        // groups of shared values overlap in this last stretch.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oy"), ObfuscatedStrings.getString("qV5oH"));
        // Reuses qV56P, which first appeared near the middle of the block. This is its third and
        // last key, so those three keys, far apart in the source, all resolve to one string.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oP"), ObfuscatedStrings.getString("qV56P"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o4"), ObfuscatedStrings.getString("qV5ov"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o1"), ObfuscatedStrings.getString("qV5o9"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5on"), ObfuscatedStrings.getString("qV5op"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oU"), ObfuscatedStrings.getString("qV5oS"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o2"), ObfuscatedStrings.getString("qV5ot"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o5"), ObfuscatedStrings.getString("qV5oG"));
        // qV5or is the value for three keys in this last stretch, as are qV5oe and qV5NJ
        // elsewhere. Values shared by two to five keys are the most common pattern in this part of
        // the block.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5od"), ObfuscatedStrings.getString("qV5or"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oB"), ObfuscatedStrings.getString("qV5oz"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oO"), ObfuscatedStrings.getString("qV5oi"));
        // The last use of qV5ax, its thirtieth key. It sits far from the runs near the middle of
        // the block, so counting a value's keys means searching the whole initializer for its
        // token.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o0"), ObfuscatedStrings.getString("qV5ax"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oZ"), ObfuscatedStrings.getString("qV5oe"));
        // This entry and the next both use the value qV5o9, which two other keys in this stretch
        // also use. Adjacent equal values make no difference to storage: each is its own HashMap
        // entry keyed by its own resolved string.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5os"), ObfuscatedStrings.getString("qV5o9"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ox"), ObfuscatedStrings.getString("qV5o9"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ok"), ObfuscatedStrings.getString("qV5oH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oX"), ObfuscatedStrings.getString("qV5oJ"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oT"), ObfuscatedStrings.getString("qV5ou"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oM"), ObfuscatedStrings.getString("qV5or"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5o7"), ObfuscatedStrings.getString("qV5oe"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oK"), ObfuscatedStrings.getString("qV5o8"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oW"), ObfuscatedStrings.getString("qV5oF"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oh"), ObfuscatedStrings.getString("qV5ob"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oR"), ObfuscatedStrings.getString("qV5oD"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oI"), ObfuscatedStrings.getString("qV5ow"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5oA"), ObfuscatedStrings.getString("qV5gc"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5ga"), ObfuscatedStrings.getString("qV5gq"));
        // Another adjacent pair that shares a value, here qV5oH. Together with the other keys that
        // use that token, five lookups give the same result.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gV"), ObfuscatedStrings.getString("qV5oH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5g6"), ObfuscatedStrings.getString("qV5oH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gN"), ObfuscatedStrings.getString("qV5gj"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5g3"), ObfuscatedStrings.getString("qV5gl"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gE"), ObfuscatedStrings.getString("qV5go"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gg"), ObfuscatedStrings.getString("qV5or"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gm"), ObfuscatedStrings.getString("qV5o9"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gQ"), ObfuscatedStrings.getString("qV5gf"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gY"), ObfuscatedStrings.getString("qV5oH"));
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gL"), ObfuscatedStrings.getString("qV5oe"));
        // The final put. When this statement returns, class initialization is complete and the map
        // holds every entry it will ever have, because no code in the class writes to it
        // afterward. A new entry has to be added inside this static block in the same two-call
        // form so that it exists before the first lookup.
        timeZoneToCountry.put(ObfuscatedStrings.getString("qV5gC"), ObfuscatedStrings.getString("qV5gy"));
    }

    /**
     * Prevents instantiation.
     */
    private TimeZoneCountries() {
    }
    
}
