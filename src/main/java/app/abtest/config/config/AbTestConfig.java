/*
 * Reads tuning values from ConfigStore and parses the numeric ones, falling back to fixed
 * defaults. It also picks a config string: the current AbTestLayer value wins when that layer is
 * enabled and non-empty. The key for that string ends in a clock-based suffix.
 */
package app.abtest.config.config;

import android.text.TextUtils;

import app.cache.store.StringDecoder;
import remote.settings.config.ConfigStore;

public class AbTestConfig {

    /**
     * A missing, empty or non-numeric stored value yields 30.
     */
    public static int getMaxCount(){
        String data = ConfigStore.getString(StringDecoder.decode(""), StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(data)){
            try {
                return Integer.valueOf(data);
            } catch (NumberFormatException e) {
                return 30;
            }
        }
        return 30;
    }

    /**
     * Defaults to 8, and any exception thrown while parsing also yields 8.
     */
    public static int getRetryCount(){
        String data = ConfigStore.getString(StringDecoder.decode(""), StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(data)){
            try {
                return Integer.valueOf(data);
            } catch (Exception e) {
                return 8;
            }
        }
        return 8;
    }

    public static String getConfigString(){
        // The key gets a suffix of 1 or 2 from the clock, and the layer value is the default when
        // the key is absent.
        String data = ConfigStore.getString(
                StringDecoder.decode(""),appendRandomSuffix(StringDecoder.decode(""),2),AbTestLayer.getCurrent().getValue());
        String value = AbTestLayer.getCurrent().getValue();
        // An enabled layer with a non-empty value overrides the stored config
        return AbTestLayer.getCurrent().isEnabled() && !TextUtils.isEmpty(value) ? value : data;
    }

    // Time-based value in the range [initial, initial + num)
    public static int randomInt(int num,int initial){
        // With num 2 and initial 1, a time of 1001 ms gives 1 + 1 = 2, and an even time gives 1.
        return (int) (System.currentTimeMillis() % num + initial);
    }

    /**
     * With weight 2, a src of "k" becomes "k1" or "k2".
     */
    public static String appendRandomSuffix(String src,int weight){
        return src + randomInt(weight,1);
    }

}
