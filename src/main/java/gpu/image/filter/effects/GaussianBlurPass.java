/*
 * Runs one direction of a Gaussian blur. onInit looks up the uniform locations once, and onDraw
 * sends the blur size and a step along one axis, picked by horizontal.
 */
package gpu.image.filter.effects;

import gpu.image.filter.graphics.utils.Size;

public class GaussianBlurPass extends GpuFilter {

  public String filterName = "GaussianBlur";

  public String tag = GaussianBlurPass.class.getSimpleName();

  /**
   * Location fields stay -1 until onInit runs, so onDraw must follow onInit.
   */
  public int blurSizeLocation = -1;
  public float blurSize = 1f;

  public boolean enabled;

  public int widthStepLocation = -1;
  public int heightStepLocation = -1;

  public boolean horizontal;

  public final void setHorizontal(boolean horizontal) {
    this.horizontal = horizontal;
  }

  public final void setBlurSize(float blurSize) {
    this.blurSize = blurSize;
  }

  @Override public void onInit() {
    super.onInit();
    this.blurSizeLocation = getUniformLocation("uBlurSize");
    this.widthStepLocation = getUniformLocation("uWidthStep");
    this.heightStepLocation = getUniformLocation("uHeightStep");
  }

  @Override public void onDraw() {
    super.onDraw();
    ShaderUniforms.setUniform(this, blurSizeLocation, blurSize);
    Size size = getOutputSize().scale(getImageWidth(), getImageHeight());

    // The step is the scaled size divided by the image dimension squared. For example, a width of
    // 512 with a scaled x of 512 gives 512 / (512 * 512) = 1/512.
    float x = size.getX() / (getImageWidth() * getImageWidth());
    float y = size.getY() / (getImageHeight() * getImageHeight());

    // only one direction gets a step per pass
    ShaderUniforms.setUniform(this, widthStepLocation, horizontal ? x : 0f);
    ShaderUniforms.setUniform(this, heightStepLocation, horizontal ? 0f : y);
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
