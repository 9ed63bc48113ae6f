/*
 * Builds OkHttp request bodies from JSON text, with the media type application/json and charset
 * UTF-8, through the shared INSTANCE.
 */
package app.data.json.util.params;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// A request body of JSON text.
public final class RequestBodyFactory {
    public static final RequestBodyFactory INSTANCE = new RequestBodyFactory();

    public final RequestBody create(String json) {
        return RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
    }
}
