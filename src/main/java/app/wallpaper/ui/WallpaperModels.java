package app.wallpaper.ui;

// The wallpaper screens' models.
public final class WallpaperModels {

    // A wallpaper item: the url of its image, which is also the token of its result, and the folder that keeps the
    // downloaded original.
    public static class WallpaperItem {
        public final String url;
        public final String directory;

        public WallpaperItem(String url, String directory) {
            this.url = url;
            this.directory = directory;
        }

        public String getUrl() {
            return url;
        }

        public String getDirectory() {
            return directory;
        }
    }
}
