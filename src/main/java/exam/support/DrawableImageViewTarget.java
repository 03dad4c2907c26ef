/*
 * Shows a ResourceDrawable in an ImageView and plays it: on arrival the drawable may be wrapped
 * for cropping, gets the loop count and starts, and onStart and onStop start and stop the last one
 * shown.
 */
package exam.support;

import android.widget.ImageView;

public class DrawableImageViewTarget extends ViewTarget<ResourceDrawable> {
  public ResourceDrawable drawable;
  /**
   * -1 when built with the one-argument constructor.
   */
  public int maxLoopCount;

  public DrawableImageViewTarget(ImageView imageView)
  {
    this(imageView, -1);
  }

  public DrawableImageViewTarget(ImageView imageView, int maxLoopCount) {
    super(imageView);
    this.maxLoopCount = maxLoopCount;
  }

  @Override
  public void setResource(ResourceDrawable resource) {
    ((ImageView)this.view).setImageDrawable(resource);
  }

  @Override
  public void onResourceReady(ResourceDrawable resource, DrawableListener<? super ResourceDrawable> listener) {
    // Only near-square pairs are wrapped: a 100x98 view (1.02) and a 64x64 drawable (1.0) both
    // fall within 0.05 of 1; a zero height gives an infinite or NaN ratio that never passes.
    if (!resource.isCropped()) {
      float f1 = (float) ((ImageView)this.view).getWidth() / ((ImageView)this.view).getHeight();
      float f2 = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
      if ((Math.abs(f1 - 1.0F) <= 0.05F) && (Math.abs(f2 - 1.0F) <= 0.05F)) {
        resource = new CropDrawable(resource, ((ImageView)this.view).getWidth());
      }
    }
    super.onResourceReady(resource, listener);
    this.drawable = resource;
    resource.setLoopCount(this.maxLoopCount);
    resource.start();
  }

  @Override
  public void onStart() {
    if (this.drawable != null)
      this.drawable.start();
  }

  @Override
  public void onStop()
  {
    if (this.drawable != null)
      this.drawable.stop();
  }
}
