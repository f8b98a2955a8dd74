/*
 * Declares a callback with two outcomes: a typed result on success, or an int error code on
 * failure.
 */
package io.rong.debox.common;

public interface ResultCallback<Result> {
  public void onSuccess(Result value);

  public void onFail(int errorCode);
}
