/*
 * Holds the string names of bridge methods as public static fields, so code can refer to each
 * action through a named field instead of repeating the literal.
 */
package app.bridge.JsBridgeContext.model;

public class BridgeMethods {

    /**
     * Each value is its field name minus the Method suffix, e.g. cleanCacheMethod holds
     * "cleanCache" and emailToMethod holds "emailTo".
     */
    public static String getCloudPropFileAttributeMethod = "getCloudPropFileAttribute";
    public static String cleanCacheMethod = "cleanCache";
    public static String closePageMethod = "closePage";
    public static String getCloudAttributeMethod = "getCloudAttribute";
    public static String showToastMethod = "showToast";
    public static String checkIsInstalledMethod = "checkIsInstalled";
    public static String playAudioMethod = "playAudio";
    public static String customActionMethod = "customAction";
    public static String playVideoMethod = "playVideo";
    public static String copyClipboardMethod = "copyClipboard";
    public static String getVersionCodeMethod = "getVersionCode";
    public static String getSystemInfoMethod = "getSystemInfo";
    public static String getVersionNameMethod = "getVersionName";
    public static String emailToMethod = "emailTo";
    public static String getClientIdMethod = "getClientId";
    public static String getTextFileContentMethod = "getTextFileContent";
}
