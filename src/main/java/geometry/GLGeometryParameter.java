/*
 * Holds the three arrays that describe a piece of geometry (vertex positions, texture coordinates
 * and element indices) as one value with equality, hashing and text output. The constructor stores
 * the arrays as given, and the getters return those same arrays, so changes made through any
 * holder are seen by all.
 */
package geometry;

import kotlin.jvm.internal.Intrinsics;
import app.render.filter.element.Element;
import app.render.filter.element.Point;
import java.util.Arrays;

public final class GLGeometryParameter {
    public final Point[] vertices;
    public final Point[] uvs;
    public final Element[] indices;

    public GLGeometryParameter(Point[] vertices, Point[] uvs, Element[] indices) {
        this.vertices = vertices;
        this.uvs = uvs;
        this.indices = indices;
    }

    public final Point[] getUvs() {
        return this.uvs;
    }

    public final Point[] getVertices() {
        return this.vertices;
    }

    public final Element[] getIndices() {
        return this.indices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GLGeometryParameter)) {
            return false;
        }
        GLGeometryParameter comp = (GLGeometryParameter) other;
        // A pair counts as equal when both sides are null or when equals on the first returns
        // true, and all three pairs must match.
        if (Intrinsics.areEqual(this.vertices, comp.vertices)) {
            if (Intrinsics.areEqual(this.uvs, comp.uvs) && Intrinsics.areEqual(this.indices, comp.indices)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three content hashes in field order with multiplier 31. A null array adds
        // 0, so all-null fields hash to 0.
        return (((Arrays.hashCode(this.vertices) * 31) + Arrays.hashCode(this.uvs)) * 31) + Arrays.hashCode(this.indices);
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array instead of throwing.
        return "GLGeometryParameter(vertices=" + Arrays.toString(this.vertices) + ", uvs=" + Arrays.toString(this.uvs) + ", indices=" + Arrays.toString(this.indices) + ")";
    }
}
