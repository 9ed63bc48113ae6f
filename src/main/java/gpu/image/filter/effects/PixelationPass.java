/*
 * Pixelates the image inside a quadrilateral. onInit looks up thirteen uniform locations. onDraw
 * sends the pixel size and the image size, then scales the input size to the image and sends its
 * four corners and center. Each y is mirrored against the image height, so onInit must come before
 * onDraw.
 */
package gpu.image.filter.effects;

import gpu.image.filter.graphics.utils.Point;
import gpu.image.filter.graphics.utils.Size;

public class PixelationPass extends GpuFilter {

  public String filterName = "Pixelation";

  public String tag = PixelationPass.class.getSimpleName();

  public boolean enabled;

  public int pixelationLocation = -1;
  public int widthLocation = -1;
  public int heightLocation = -1;
  /**
   * Never negative: setPixelSize raises any negative value to 0.
   */
  public float pixelSize;

  public int leftTopXLocation = -1;
  public int leftTopYLocation = -1;

  public int leftBottomXLocation = -1;
  public int leftBottomYLocation = -1;

  public int rightTopXLocation = -1;
  public int rightTopYLocation = -1;

  public int rightBottomXLocation = -1;
  public int rightBottomYLocation = -1;

  public int centerXLocation = -1;
  public int centerYLocation = -1;

  final public void setPixelSize(float pixelSize) {
    if (pixelSize < 0f) {
      pixelSize = 0f;
    }
    this.pixelSize = pixelSize;
  }

  @Override public void onInit() {
    super.onInit();
    this.pixelationLocation = getUniformLocation("uPixelation");
    this.widthLocation = getUniformLocation("uWidth");
    this.heightLocation = getUniformLocation("uHeight");
    this.leftTopXLocation = getUniformLocation("uLeftTopX");
    this.leftTopYLocation = getUniformLocation("uLeftTopY");
    this.leftBottomXLocation = getUniformLocation("uLeftBottomX");
    this.leftBottomYLocation = getUniformLocation("uLeftBottomY");
    this.rightTopXLocation = getUniformLocation("uRightTopX");
    this.rightTopYLocation = getUniformLocation("uRightTopY");
    this.rightBottomXLocation = getUniformLocation("uRightBottomX");
    this.rightBottomYLocation = getUniformLocation("uRightBottomY");
    this.centerXLocation = getUniformLocation("uCenterX");
    this.centerYLocation = getUniformLocation("uCenterY");
  }

  @Override public void onDraw() {
    super.onDraw();
    ShaderUniforms.setUniform(this, pixelationLocation, pixelSize);
    ShaderUniforms.setUniformValue(this, widthLocation, getImageWidth());
    ShaderUniforms.setUniformValue(this, heightLocation, getImageHeight());

    // The corners and center come from the input size scaled to the current image dimensions, so
    // they follow the image size on each draw.
    Size size = getInputSize().scale(getImageWidth(), getImageHeight());
    Point leftTop = size.getLeftTop();
    Point leftBottom = size.getLeftBottom();
    Point rightTop = size.getRightTop();
    Point rightBottom = size.getRightBottom();
    Point center = size.getCenter();

    // y values are flipped into the shader's coordinate space
    ShaderUniforms.setUniform(this, leftTopXLocation, leftTop.getX());
    // Each y is height minus y. For example, with an image height of 1000, a corner at y = 100 is
    // sent as 900. Every point below is flipped the same way.
    ShaderUniforms.setUniform(this, leftTopYLocation, getImageHeight() - leftTop.getY());

    ShaderUniforms.setUniform(this, leftBottomXLocation, leftBottom.getX());
    ShaderUniforms.setUniform(this, leftBottomYLocation, getImageHeight() - leftBottom.getY());

    ShaderUniforms.setUniform(this, rightTopXLocation, rightTop.getX());
    ShaderUniforms.setUniform(this, rightTopYLocation, getImageHeight() - rightTop.getY());

    ShaderUniforms.setUniform(this, rightBottomXLocation, rightBottom.getX());
    ShaderUniforms.setUniform(this, rightBottomYLocation, getImageHeight() - rightBottom.getY());

    ShaderUniforms.setUniform(this, centerXLocation, center.getX());
    ShaderUniforms.setUniform(this, centerYLocation, getImageHeight() - center.getY());
  }

  @Override public String getFilterName() {
    return filterName;
  }

  @Override public boolean isEnabled() {
    return enabled;
  }

  @Override public String getTag() {
    return tag;
  }

  @Override public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
