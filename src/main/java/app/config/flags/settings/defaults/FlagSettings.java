/*
 * Reads tuning values and on/off switches from FlagStore, each under a key from
 * StringDecoder.decode with a default passed alongside. Int getters either return the stored value
 * as is or check a range and fall back to the default outside it; boolean getters compare the
 * stored int with 1 or 0. The sticker variants consult StickyFlag first and can return before
 * reading the store.
 */
package app.config.flags.settings.defaults;

import core.prefs.flags.FlagStore;
import core.state.flags.StickyFlag;

import app.cache.store.StringDecoder;

public class FlagSettings {
    /**
     * Returns false without reading the store; isUnsupported and isNeverEnabled do the same, and
     * isDisabledByPolicy returns whatever this returns.
     */
    public static boolean isPolicyBlocked() {
        return false;
    }

    public static boolean isUnsupported() {
        return false;
    }

    public static boolean isNeverEnabled() {
        return false;
    }

    /**
     * Returns the stored int as is, passing 500 as the default; there is no range check, so zero
     * or a negative value comes back unchanged.
     */
    public static int getDelayMillis() {
        return FlagStore.getInt(StringDecoder.decode(""), 500);
    }

    public static int getBatchSize() {
        return FlagStore.getInt(StringDecoder.decode(""), 10);
    }

    /**
     * Keeps a stored value only when it is at least 1; for a default of 8, a stored 0 or -3 gives
     * 8 and a stored 2 gives 2.
     */
    public static int getPositiveIntOr(int defaultValue) {
        int value = FlagStore.getInt(StringDecoder.decode(""), defaultValue);
        return value >= 1 ? value : defaultValue;
    }

    public static long getTimeoutMillis() {
        return FlagStore.getLong(StringDecoder.decode(""), 3_000L);
    }

    public static long getLongTimeout() {
        return FlagStore.getLong(StringDecoder.decode(""), 25_000L);
    }

    /**
     * Accepts 1 through 999 inclusive, else 7; a stored 1000 gives 7, a stored 999 gives 999. The
     * int result widens to long.
     */
    public static long getCountLimit() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 7);
        return (value >= 1 && value <= 999) ? value : 7;
    }

    public static int getSlotCount() {
        return FlagStore.getInt(StringDecoder.decode(""), 10);
    }

    /**
     * Range 1 to 100 inclusive with 10 as the fallback; a stored 0 or 150 both give 10.
     */
    public static int getPercentValue() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 10);
        return (value >= 1 && value <= 100) ? value : 10;
    }

    /**
     * Accepts values above 0 up to 5000; a stored 6000 or 0 gives 3000, while a stored 5000 is
     * kept.
     */
    public static int getLimitedTimeout() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 3000);
        return (value > 0 && value <= 5000) ? value : 3000;
    }

    public static int getRetryCount() {
        return FlagStore.getInt(StringDecoder.decode(""), 5);
    }

    public static int getPositiveValueOr(int defaultValue) {
        int value = FlagStore.getInt(StringDecoder.decode(""), defaultValue);
        return value >= 1 ? value : defaultValue;
    }

    /**
     * Zero and negative values fall back to 5, so a stored 0 gives 5 while 12 stays 12.
     */
    public static int getPollInterval() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 5);
        return value > 0 ? value : 5;
    }

    public static int getRawMode() {
        return FlagStore.getInt(StringDecoder.decode(""), 0);
    }

    /**
     * Allows 0 through 10; a stored 11 or -1 gives 0.
     */
    public static int getClampedLevel() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 0);
        return (value >= 0 && value <= 10) ? value : 0;
    }

    public static int getPositiveIntOrArg(int defaultValue) {
        int value = FlagStore.getInt(StringDecoder.decode(""), defaultValue);
        return value >= 1 ? value : defaultValue;
    }

    /**
     * Allows only 0, 1 or 2; a stored 3 gives 0.
     */
    public static int getModeValue() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 0);
        return (value >= 0 && value <= 2) ? value : 0;
    }

    public static int getPositiveIntOrValue(int defaultValue) {
        int value = FlagStore.getInt(StringDecoder.decode(""), defaultValue);
        return value >= 1 ? value : defaultValue;
    }

    /**
     * Math.max lifts anything below 1 up to 1: a stored -4 or 0 gives 1, and 6 stays 6.
     */
    public static int getMinimumOne() {
        return Math.max(FlagStore.getInt(StringDecoder.decode(""), 1), 1);
    }

    public static int getRetryLimit() {
        int value = FlagStore.getInt(StringDecoder.decode(""), 4);
        return (value >= 1 && value <= 999) ? value : 4;
    }

    /**
     * Both the key and the default come from the decoder; the stored string is returned without a
     * null or empty check.
     */
    public static final String getDecodedString() {
        return FlagStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static final String getDecodedLabel() {
        return FlagStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static final String getDecodedSeparator() {
        return FlagStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String getDecodedDefault() {
        return FlagStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Decodes the same input twice and compares the two results with equals; it returns true
     * exactly when both calls give equal strings.
     */
    public static final boolean isDecodeConsistent() {
        String value = StringDecoder.decode("");
        return StringDecoder.decode("").equals(value);
    }

    public static String getFallbackString() {
        return FlagStore.getString(StringDecoder.decode(""), "");
    }

    /**
     * Maps null to the empty string and otherwise returns the value, since an empty value already
     * equals the fallback.
     */
    public static String getOptionalString() {
        String value = FlagStore.getString(StringDecoder.decode(""), "");
        return (value != null && !value.isEmpty()) ? value : "";
    }

    public static String getStringFallback() {
        return FlagStore.getString(StringDecoder.decode(""), "");
    }

    public static String getAltString() {
        return FlagStore.getString(StringDecoder.decode(""), "");
    }

    public static String getSecondaryString() {
        return FlagStore.getString(StringDecoder.decode(""), "");
    }

    /**
     * Unlike getOptionalString, a null or empty stored value is replaced by a decoded fallback
     * rather than the empty string.
     */
    public static String getStringOrDefault() {
        String value = FlagStore.getString(StringDecoder.decode(""), "");
        return (value != null && !value.isEmpty()) ? value : StringDecoder.decode("");
    }

    public static String getSettingString() {
        return FlagStore.getString(StringDecoder.decode(""), "");
    }

    public static String getStringSetting() {
        return FlagStore.getString(StringDecoder.decode(""), "");
    }

    /**
     * Boolean getters compare the stored int with an exact value: with default 0 and == 1, only a
     * stored 1 is true, so a stored 2 reads as false.
     */
    public static final boolean isBasicFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * If FlagStore hands back the default 1 this is true; a stored 2 is false because the test is
     * exactly == 1.
     */
    public static boolean isDefaultFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isCoreFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isAuxFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isPrimaryFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isSecondaryFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isTertiaryFlagOn() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * Inverted test: true when the stored int equals 0, so a stored 0 gives true and a stored 1 or
     * 5 gives false.
     */
    public static boolean isPrimaryFlagUnset() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 0;
    }

    public static boolean isSecondaryFlagEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isSecondaryFlagOn() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isTertiaryFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isQuaternaryFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isZeroFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isFinalFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * Uses != 0 instead of == 1, so any nonzero value, such as 2 or -1, counts as set.
     */
    public static boolean isBaseFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isAltFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isSettingEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isBasicFlagEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isCoreFlagEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isPrimaryFlagEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isSettingDisabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 0;
    }

    public static boolean isRemoteFlagEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isSyncFlagEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isOptionEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isExtraOptionEnabled() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isAnyFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isModeFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isSyncFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isRemoteFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isPrimaryFlagOn() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * StickyFlag is checked first; when it is off the method returns false without reading the
     * store, otherwise a stored 1 gives true.
     */
    public static boolean isStickerAndPrimaryFlag() {
        if (!StickyFlag.isEnabled()) return false;
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isStickerAndCoreFlag() {
        if (!StickyFlag.isEnabled()) return false;
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isStickerEnabled() {
        return StickyFlag.isEnabled();
    }

    /**
     * Reversed short-circuit: when StickyFlag is off this returns true, and only when it is on
     * does the stored int decide, with 1 passing.
     */
    public static boolean isStickerGuardPassed() {
        if (!StickyFlag.isEnabled()) return true;
        return FlagStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isStickerAndPrimaryEnabled() {
        if (!StickyFlag.isEnabled()) return false;
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isDisabledByPolicy() {
        if (isPolicyBlocked()) return true;
        return false;
    }

    /**
     * Unlike isStickerAndPrimaryFlag, this does not consult StickyFlag; only a stored 1 gives
     * true.
     */
    public static boolean isStickerAndPrimaryFlagSet() {
        return FlagStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    // Runs the decoder once when the class is loaded.
    static {
        StringDecoder.decode("");
    }
}
