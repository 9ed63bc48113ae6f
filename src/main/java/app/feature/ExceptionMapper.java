package app.feature;

// Turns an error into the text that a screen shows.
public interface ExceptionMapper {
    ExceptionMapper DEFAULT = error -> String.valueOf(error.getMessage());

    String map(Throwable error);
}
