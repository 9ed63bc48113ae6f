/*
 * Unpacks a zip into a sibling folder and lets callers check that the folder holds at least one
 * entry. DownloadHelper runs process in the background, then calls getOutputFile and isValid to
 * choose between finishing and failing the download.
 */
package app.cache.store.internal.download.data.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Unpacks a downloaded sticker pack (a zip) into the folder beside it; the pack is usable once that holds files.
public final class FileProcessor {
    public static final FileProcessor INSTANCE = new FileProcessor();

    public void process(String path) throws IOException {
        File dir = getOutputFile(path);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry can come before its folder's own entry, or have no folder entry at
                // all, so the parent folders are created for each file.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out);
                }
            }
        }
    }

    /**
     * The path plus "_files", so "/f/downloads/5/abc" gives "/f/downloads/5/abc_files".
     */
    public File getOutputFile(String path) {
        return new File(path + "_files");
    }

    /**
     * File.list returns null for a missing path or for a path that is not a directory. Both cases
     * count as invalid, and so does an empty folder.
     */
    public boolean isValid(String path) {
        String[] files = new File(path).list();
        return files != null && files.length > 0;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
