package app.util.download;

// One download: what is fetched and the local file it goes to.
public class DownloadTask {
    public final String url;
    public final String id;
    public final int type;
    public final String targetFilePath;

    public DownloadTask(String url, String id, int type, String targetFilePath) {
        this.url = url;
        this.id = id;
        this.type = type;
        this.targetFilePath = targetFilePath;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }
}
