/*
 * Checks that GLGeometryParameter hands back the very vertex, UV and index arrays it was built
 * with, not copies.
 */
package geometry;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.render.filter.element.Element;
import app.render.filter.element.Point;

public class GLGeometryParameterTest {
    @Test
    public void gettersHandBackTheirOwnArrays() {
        Point[] vertices = {new Point(0f, 0f), new Point(1f, 0f), new Point(0f, 1f)};
        Point[] uvs = {new Point(0f, 1f), new Point(1f, 1f), new Point(0f, 0f)};
        Element[] indices = {new Element(0, 1, 2)};
        GLGeometryParameter mesh = new GLGeometryParameter(vertices, uvs, indices);
        // assertSame compares identity, so a getter that returned a copy would fail here even if
        // the contents were equal.
        assertSame(vertices, mesh.getVertices());
        assertSame(uvs, mesh.getUvs());
        assertSame(indices, mesh.getIndices());
    }
}
