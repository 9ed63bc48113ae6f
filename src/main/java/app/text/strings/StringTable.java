/*
 * Static helpers that each build text through StringDecoder.decode, passing an encoded string and
 * a numeric index. The label getters return a single decode result. The wrap helpers call decode
 * with the same arguments on both sides of a number and join the three parts with Java string
 * concatenation. The class keeps no state, so the methods can be called in any order.
 */
package app.text.strings;

import app.cache.store.StringDecoder;

// Each entry is decoded at runtime from an encoded string and a key index.
public class StringTable {
    /**
     * Both decode calls pass index 24, so changing the index on one side without the other makes
     * the two sides differ; for example, 2.5f appears as "2.5" between them.
     */
    public static String wrapFloat24(float value) {
        return StringDecoder.decode("", 24) + value + StringDecoder.decode("", 24);
    }

    public static String getLabel14() {
        return StringDecoder.decode("", 14);
    }

    public static String getLabel1() {
        return StringDecoder.decode("", 1);
    }

    public static String getLabel23() {
        return StringDecoder.decode("", 23);
    }

    /**
     * This passes exactly the same arguments as getLabel1 and getOtherLabel1.
     */
    public static String getAltLabel1() {
        return StringDecoder.decode("", 1);
    }

    public static String wrapFloat8(float value) {
        return StringDecoder.decode("", 8) + value + StringDecoder.decode("", 8);
    }

    public static String wrapFloat20(float value) {
        return StringDecoder.decode("", 20) + value + StringDecoder.decode("", 20);
    }

    public static String wrapFloat26(float value) {
        return StringDecoder.decode("", 26) + value + StringDecoder.decode("", 26);
    }

    public static String getLabel21() {
        return StringDecoder.decode("", 21);
    }

    public static String getLabel18() {
        return StringDecoder.decode("", 18);
    }

    public static String getLabel3() {
        return StringDecoder.decode("", 3);
    }

    public static String getLabel27() {
        return StringDecoder.decode("", 27);
    }

    public static String getLabel30() {
        return StringDecoder.decode("", 30);
    }

    /**
     * This is the only wrapper that takes an int, so the value appears in plain decimal; for
     * example, -3 becomes "-3".
     */
    public static String wrapInt17(int value) {
        return StringDecoder.decode("", 17) + value + StringDecoder.decode("", 17);
    }

    public static String getLabel29() {
        return StringDecoder.decode("", 29);
    }

    public static String getOtherLabel1() {
        return StringDecoder.decode("", 1);
    }

    public static String getLabel22() {
        return StringDecoder.decode("", 22);
    }

    public static String getLabel31() {
        return StringDecoder.decode("", 31);
    }

    /**
     * Float concatenation uses Java's float-to-string rules, so NaN appears as "NaN" and very
     * large values appear in exponent form, such as "1.0E10".
     */
    public static String wrapFloat6(float value) {
        return StringDecoder.decode("", 6) + value + StringDecoder.decode("", 6);
    }

    public static String getLabel25() {
        return StringDecoder.decode("", 25);
    }

    public static String getLabel28() {
        return StringDecoder.decode("", 28);
    }
}
