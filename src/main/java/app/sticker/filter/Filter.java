package app.sticker.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filter of a layer: a colour matrix, the identity until it is changed.
 */
public class Filter {
    public final ColorMatrix matrix = new ColorMatrix();

    public ColorFilter toColorFilter() {
        return new ColorMatrixColorFilter(matrix);
    }
}
