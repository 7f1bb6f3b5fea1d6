/*
 * Lists two play modes, each with a fixed integer code, 0 or 1.
 */
package com.velroto;

public enum PlayMode
{
  CONTINUOUS(0), 
  ONCE(1);

  final int nativeInt;
  
  private PlayMode(int value)
  {
    this.nativeInt = value;
  }
}
