/*
 * Declares one method that supplies a string value on request.
 */
package app.task.async.lock;

public interface ValueSource {
    String getValue();
}
