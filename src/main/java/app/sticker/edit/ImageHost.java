/*
 * Declares one setter; ImageHostDefaults.clearCallback passes it null to drop the callback.
 */
package app.sticker.edit;

public interface ImageHost {
    void setCallback(Object callback);
}
