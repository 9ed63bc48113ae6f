package app.cache.store.feature.camera.event;

// Plain model type of the editor's contracts; holds nothing the code reads.
public class CameraEvent {
}
