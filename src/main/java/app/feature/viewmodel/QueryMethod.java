package app.feature.viewmodel;

// The HTTP method that asks for a page.
public enum QueryMethod {
    GET, POST;

    public String methodName() {
        return name();
    }
}
