/*
 * Reports an image's width and height to a React Native promise. When the data source finishes,
 * the decoded image's width and height go into a map, and the promise resolves with it. A missing
 * result, any exception, or a source failure rejects with E_GET_SIZE_FAILURE. Both switch branches
 * run identical steps, so every mode value gives the same outcome.
 */
package com.facebook.react.modules.image;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.common.references.CloseableReference;

public final       class ImageSizeSubscriber extends BaseDataSubscriber {
    /**
     * Selects a switch branch; all branches behave the same.
     */
    public final int      mode;
    public final Promise promise;

    public ImageSizeSubscriber(int input, Promise promise) {
        super();

        this.mode = input;
        this.promise = promise;
    }

    @Override
    public final void onNewResultImpl(DataSource dataSource) {
        Promise promise;
        CloseableReference result;

        switch (mode) {
            case 0:
                promise = this.promise;
                // Only the final result is used; partial results return without settling the
                // promise.
                if (!dataSource.isFinished()) {
                    return;
                }
                // This subscriber owns the returned reference and must close it, which the finally
                // block does.
                result = (CloseableReference) dataSource.getResult();
                if (result == null) {
                    // No exception is available here, so the rejection carries only the code.
                    promise.reject("E_GET_SIZE_FAILURE");
                    return;
                }
                try {
                    // A result that is not a CloseableImage throws ClassCastException, which leads
                    // to the rejection below.
                    ImageInfo image = (CloseableImage) result.get();
                    WritableMap map = Arguments.createMap();
                    map.putInt("width", image.getWidth());
                    map.putInt("height", image.getHeight());
                    promise.resolve(map);
                } catch (Exception e) {
                    promise.reject("E_GET_SIZE_FAILURE", e);
                } finally {
                    // Closing the reference releases the image even when resolving failed.
                    CloseableReference.closeSafely(result);
                }
                return;
            default:
                promise = this.promise;
                if (!dataSource.isFinished()) {
                    return;
                }
                result = (CloseableReference) dataSource.getResult();
                if (result == null) {
                    promise.reject("E_GET_SIZE_FAILURE");
                    return;
                }
                try {
                    ImageInfo image = (CloseableImage) result.get();
                    WritableMap map = Arguments.createMap();
                    map.putInt("width", image.getWidth());
                    map.putInt("height", image.getHeight());
                    promise.resolve(map);
                } catch (Exception e) {
                    promise.reject("E_GET_SIZE_FAILURE", e);
                } finally {
                    CloseableReference.closeSafely(result);
                }
        }
    }

    @Override
    public final void onFailureImpl(DataSource dataSource) {
        switch (mode) {
            case 0:
            default: {
                // Rejects with the source's failure cause; the data source itself is not closed in
                // this method.
                promise.reject("E_GET_SIZE_FAILURE", dataSource.getFailureCause());
            }
        }
    }
}
