/*
 * Holds the fields of an auth request, set through public fields or setters, and turns six of them
 * into a JSONObject whose keys come from StringDecoder at runtime.
 */
package com.cmic.sso.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.store.StringDecoder;

public class AuthRequest {
    public String appId;

    public String mobile;

    public String sign;

    public String nonce;

    public String version;

    public String deviceId;

    /**
     * Each key comes from StringDecoder.decode just before its put. Because put returns the same
     * object, the chain fills jsonobject itself. On a JSONException the trace is printed and
     * whatever was added so far is still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonobject = new JSONObject();
        try {
            String mobile = StringDecoder.decode("");
            JSONObject put = jsonobject.put(mobile, this.mobile);
            String appid = StringDecoder.decode("");
            put = put.put(appid, this.appId);
            String nonce = StringDecoder.decode("");
            put = put.put(nonce, this.nonce);
            String version = StringDecoder.decode("");
            put = put.put(version, this.version);
            String sign = StringDecoder.decode("");
            put = put.put(sign, this.sign);
            String deviceid = StringDecoder.decode("");
            put.put(deviceid, this.deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobject;
    }

    /**
     * Setters only assign. Nothing is validated, so any field may stay null.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
