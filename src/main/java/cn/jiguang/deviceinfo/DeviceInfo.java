/*
 * Holds three id strings and renders them as JSON or as text; toJson asks the config manager
 * singleton about one numeric switch per id and writes only enabled ids, with null or empty values
 * stored as "".
 */
package cn.jiguang.deviceinfo;

import android.text.TextUtils;

import org.json.JSONObject;

import app.cache.store.StringDecoder;

public class DeviceInfo {
    public String firstId;
    public String secondId;
    public String thirdId;

    // Each id is only written when its collection switch is enabled.
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // Any Throwable from the switch checks or a put makes the method return null, not a
        // partially filled object.
        try {
            if (cn.jiguang.config.ConfigManager.getInstance().isEnabled(1024)) {
                object.put(StringDecoder.decode(""), TextUtils.isEmpty(this.firstId) ? "" : this.firstId);
            }
            if (cn.jiguang.config.ConfigManager.getInstance().isEnabled(1023)) {
                object.put(StringDecoder.decode(""), TextUtils.isEmpty(this.thirdId) ? "" : this.thirdId);
            }
            if (cn.jiguang.config.ConfigManager.getInstance().isEnabled(1025)) {
                object.put(StringDecoder.decode(""), TextUtils.isEmpty(this.secondId) ? "" : this.secondId);
            }
            return object;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * thirdId is not checked, so an object with only thirdId set still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.firstId) && TextUtils.isEmpty(this.secondId);
    }

    @Override
    public String toString() {
        // Null fields become the text "null" through string concatenation.
        return StringDecoder.decode("") + StringDecoder.decode("") + this.firstId + "" + StringDecoder.decode("") + this.secondId + "" + StringDecoder.decode("") + this.thirdId + "";
    }
}
