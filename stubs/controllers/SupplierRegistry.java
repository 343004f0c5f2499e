// Stand-in for a part of the Giphy SDK (not served): a view's holder of the pipeline handle, and the
// clients waiting to be initialized with it.
package controllers;

import java.util.LinkedHashSet;
import java.util.Set;

import pipeline.PipelineHandle;

public class SupplierRegistry {
    /** The handle clients are initialized with; null until the pipeline is set up. */
    public PipelineHandle supplier;
    public final Set<SupplierClient> listeners = new LinkedHashSet<>();
}
