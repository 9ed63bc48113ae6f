/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.sticker.edit;

public interface VoidResult {
}
