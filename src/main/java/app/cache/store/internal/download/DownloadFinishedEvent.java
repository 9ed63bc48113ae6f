package app.cache.store.internal.download;

// Posted on the event bus when a download has finished.
public class DownloadFinishedEvent {
    public final int type;
    public final String name;
    public final String id;
    public final String localPath;

    public DownloadFinishedEvent(int type, String name, String id, String localPath) {
        this.type = type;
        this.name = name;
        this.id = id;
        this.localPath = localPath;
    }
}
