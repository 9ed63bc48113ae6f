package app.feature;

// What a remote call reports: its start, the response text or an error, then its end.
public interface ResultCallback {
    void onStart();

    void onSuccess(String response);

    void onError(String message);

    void onFinish();
}
