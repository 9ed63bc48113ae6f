package app.render.filter.StickerItem;

public interface TextureFilter {
    void filter(int texture, app.render.filter.geometry.Renderer geometry, boolean includePadding);

    public static final class DefaultImpls {
        // Applies the default for includePadding when its bit is set in defaultMask.
        public static void filter(TextureFilter filter, int texture, app.render.filter.geometry.Renderer geometry, boolean includePadding, int defaultMask, Object superMarker) {
            // A non-null superMarker always throws; the call then never reaches filter.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: filter");
            } else {
                // Bit 4 means the caller left includePadding out, so it becomes true; other bits
                // of defaultMask leave the arguments unchanged.
                if ((defaultMask & 4) != 0) {
                    includePadding = true;
                }

                filter.filter(texture, geometry, includePadding);
            }
        }
    }
}
