/*
 * Holds a growable list of points; copyFrom swaps its contents for another list's point objects.
 */
package app.sticker.core.editor.edit;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PointList {
    public List<PointF> points;

    public PointList(){
        this.points = new ArrayList<>();
    }

    public void copyFrom(PointList other) {
        this.points.clear();
        this.points.addAll(other.points);
    }
}
