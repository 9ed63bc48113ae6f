package app.core.element;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class Element {
}
