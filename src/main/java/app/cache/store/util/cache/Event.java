package app.cache.store.util.cache;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class Event {
}
