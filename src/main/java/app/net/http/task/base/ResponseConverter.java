package app.net.http.task.base;

import app.data.json.util.http.ApiException;

// Turns the text of an answer into its model.
public interface ResponseConverter {
    Object convert(boolean cached, String text) throws ApiException;
}
