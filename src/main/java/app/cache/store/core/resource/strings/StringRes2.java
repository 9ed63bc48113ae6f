package app.cache.store.core.resource.strings;

// Plain model type held by the sticker pack; holds nothing the code reads.
public class StringRes2 {
}
