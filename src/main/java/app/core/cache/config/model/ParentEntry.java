package app.core.cache.config.model;

// The entry that a cached page entry belongs to.
public class ParentEntry {
}
