/*
 * Collects a notification's display settings through Builder, whose setters each write one field
 * of a single held spec and return the builder for chaining; build() hands back that same spec.
 */
package app.lib.store.common.builder;

import java.util.ArrayList;
import java.util.List;

import app.lib.store.scheduler.model.ActionButton;
import app.lib.store.scheduler.model.ClickAction;
import app.lib.store.scheduler.model.SmallIcon;

// How a notification is to be shown.
public class NotificationSpec {
    public boolean showWhen;
    public boolean autoCancel;
    /**
     * Buttons are kept in the order addAction is called, and duplicates are not filtered.
     */
    public final List<ActionButton> actions = new ArrayList<>();
    public ClickAction contentIntent;
    public SmallIcon smallIcon;
    public String group;
    public boolean onlyAlertOnce;
    public String channelId;

    public static class Builder {
        /**
         * There is one spec per builder: build() returns it without copying, so setters called
         * after build still change the returned spec, and a second build returns the same object.
         */
        private final NotificationSpec spec = new NotificationSpec();

        public Builder setShowWhen(boolean showWhen) {
            spec.showWhen = showWhen;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            spec.autoCancel = autoCancel;
            return this;
        }

        public Builder addAction(ActionButton action) {
            spec.actions.add(action);
            return this;
        }

        public Builder setContentIntent(ClickAction contentIntent) {
            spec.contentIntent = contentIntent;
            return this;
        }

        public Builder setSmallIcon(SmallIcon smallIcon) {
            spec.smallIcon = smallIcon;
            return this;
        }

        public Builder setGroup(String group) {
            spec.group = group;
            return this;
        }

        /**
         * Sets the alert-once flag and the channel id together in one call.
         */
        public Builder setOnlyAlertOnce(boolean onlyAlertOnce, String channelId) {
            spec.onlyAlertOnce = onlyAlertOnce;
            spec.channelId = channelId;
            return this;
        }

        public NotificationSpec build() {
            return spec;
        }
    }
}
