package app.model.tracker;

// Plain model type of a sticker's tracker; holds nothing the code reads.
public class ItemTracker {
}
