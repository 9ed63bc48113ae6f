package app.media.core.vision.model;

// A face that the camera found; the camera interface only hands it on.
public class Face {
}
