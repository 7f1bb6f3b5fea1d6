/*
 * Holds a bitmap with an integer delay, linked to a following frame through nextFrame, which
 * starts null.
 */
package com.velroto;

import android.graphics.Bitmap;

public class GifFrame
{
  public Bitmap image;
  public int delay;
  public GifFrame nextFrame = null;

  public GifFrame(Bitmap image, int delay)
  {
    this.image = image;
    this.delay = delay;
  }
}
