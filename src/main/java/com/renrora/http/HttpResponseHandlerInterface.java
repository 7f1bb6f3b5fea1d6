/*
 * Declares request lifecycle callbacks: start, success or failure with a NetworkResponse, integer
 * progress, and finish.
 */
package com.renrora.http;

public abstract interface HttpResponseHandlerInterface
{
  public abstract void onStart();

  public abstract void onSuccess(NetworkResponse response);

  public abstract void onProgress(int current, int total);

  public abstract void onFailure(NetworkResponse response, Throwable throwable);

  public abstract void onFinish();
}
