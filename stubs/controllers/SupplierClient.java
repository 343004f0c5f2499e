// Stand-in for a part of the Giphy SDK (not served): a client that needs the image pipeline's
// handle before it can work.
package controllers;

import pipeline.PipelineHandle;

public interface SupplierClient {
    boolean isInitialized();

    void initialize(PipelineHandle handle);
}
