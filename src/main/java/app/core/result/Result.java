package app.core.result;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class Result {
}
