/*
 * Settles a React Native promise from an image prefetch data source. Once the source finishes, it
 * calls ImageLoaderModule.b with the request id and resolves true. On failure it rejects with the
 * source's cause. Both paths close the data source.
 */
package com.facebook.react.modules.image;

import com.facebook.react.bridge.Promise;
import com.facebook.react.modules.image.ImageLoaderModule;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.BaseDataSubscriber;

public final class         ImagePrefetchSubscriber extends BaseDataSubscriber {
  public final ImageLoaderModule loader;
  public final int requestId;
  public final Promise promise;

  public ImagePrefetchSubscriber(int requestId, Promise promise, ImageLoaderModule loader) {
    super();

    this.loader = loader;
    this.requestId = requestId;
    this.promise = promise;
  }

  @Override
  public final void onNewResultImpl(DataSource dataSource) {
    Promise promise = this.promise;
    // Intermediate results are ignored, so the promise settles only once.
    if (!dataSource.isFinished()) {
      return;
    }
    try {
      ImageLoaderModule.b(loader, requestId);
      promise.resolve(Boolean.TRUE);
    } catch (Exception e) {
      // An exception from b or resolve turns into a rejection.
      promise.reject("E_PREFETCH_FAILURE", e);
    } finally {
      dataSource.close();
    }
  }

  @Override
  public final void onFailureImpl(DataSource dataSource) {
    try {
      ImageLoaderModule.b(loader, requestId);
      promise.reject("E_PREFETCH_FAILURE", dataSource.getFailureCause());
    } finally {
      dataSource.close();
    }
  }
}
