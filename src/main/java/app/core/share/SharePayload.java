package app.core.share;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class SharePayload {
}
