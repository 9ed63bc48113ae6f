package app.net.http.task.base;

import app.net.http.task.ApiException;

// Turns the text of an answer into its model.
public interface ResponseConverter {
    Object convert(boolean cached, String text) throws ApiException;
}
