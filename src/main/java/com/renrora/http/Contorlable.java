/*
 * Declares typed result callbacks: a model with headers, an empty success, a failure message, an
 * exception, start, finish, and a string tag.
 */
package com.renrora.http;

import java.util.Map;

public abstract interface Contorlable<T>
{
  public abstract void onSucess(Map<String, String> headers, T model);
  public abstract void onSucessEmpty(Map<String, String> headers);
    public abstract void onFailure(String errorInfo);

  public abstract void onException(Throwable throwable);

  public abstract void onStart();

  public abstract void onFinish();

  public abstract String getTag();
}
