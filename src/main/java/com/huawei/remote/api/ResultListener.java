package com.huawei.remote.api;

/**
 * Every callback does nothing by default. onTimeout is called with null, not with a result.
 */
public abstract class ResultListener {
  public void onProgress(ResultInfo resultinfo) {
  }

  public void onFailure(ResultInfo resultinfo) {
  }

  public void onSuccess(ResultInfo resultinfo) {
  }

  public void onTimeout(ResultInfo resultinfo) {
  }
}
