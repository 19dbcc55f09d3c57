/*
 * Callback interface that delivers a single int result through onResult.
 */
package com.talnero.playit;

public abstract interface IntCallback
{
  public abstract void onResult(int result);
}
