// Stand-in for a part of the Giphy SDK (not served): the shared Fresco image pipeline together with
// the listener told about the view's loads.
package pipeline;

import com.facebook.imagepipeline.core.ImagePipeline;

import listeners.PipelineListener;

public class PipelineHandle {
    public final ImagePipeline pipeline;
    public final PipelineListener listener;

    public PipelineHandle(ImagePipeline pipeline, PipelineListener listener) {
        this.pipeline = pipeline;
        this.listener = listener;
    }
}
