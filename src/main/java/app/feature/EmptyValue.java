package app.feature;

public final class EmptyValue extends Item {
    public static final EmptyValue INSTANCE = new EmptyValue();
    public static final EmptyValue EMPTY = INSTANCE;
}
