/*
 * Declares a single no-argument animate callback for implementers.
 */
package com.velroto;

public abstract interface Animatable
{
  public abstract void animate();
}
