package app.gifs.ui;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.giphy.sdk.ui.views.GifView;
import controllers.SupplierClient;
import controllers.SupplierRegistry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import listeners.PipelineListener;
import pipeline.PipelineHandle;

import java.util.Set;

/**
 * Makes sure the shared image pipeline exists, then gives the view's registry a new PipelineHandle
 * and initializes any clients waiting for it. It never suspends and returns Unit.
 */
public final class LoadGifCoroutine extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public LoadGifCoroutine(GifView gifview, PipelineListener pipelinelistener, Continuation continuation)
    {
        // A lambda of two parameters: the coroutine scope and the continuation.
        super(2, continuation);
        view = gifview;
        listener = pipelinelistener;
    }

    /**
     * Each call builds a new instance so every run has its own continuation.
     */
    public final Continuation create(Object obj, Continuation continuation)
    {
        return (new LoadGifCoroutine(view, listener, continuation));
    }

    public final Object invoke(Object obj, Object obj1)
    {
        // obj must be a CoroutineScope and obj1 a Continuation, or the casts throw.
        return ((LoadGifCoroutine)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons suspendmarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        SupplierRegistry registry = view.H;
        // Throws if the factory singleton has not been set up (getInstance() checks it as well).
        ImagePipelineFactory factory = ImagePipelineFactory.getInstance();
        Intrinsics.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
        // Builds the shared pipeline lazily on first use, and stores it so later runs reuse it.
        // Each part is built only while the factory has none yet, from the inside out: the
        // decoder (with the animated factory's GIF and WebP decoders when there is one, else the
        // platform decoder only), the platform bitmap factory, the producer factory (over the
        // memory, encoded and disk caches and the cache key factory), the transcoder factory,
        // the producer sequence factory, and finally the pipeline with the config's request
        // listeners (read-only views of its sets), caches and options.
        ImagePipeline pipelinecore = factory.getImagePipeline();
        pipelinecore.getClass();
        PipelineListener pipelinelistener = listener;
        // A new handle is created on every run, even when the pipeline is reused.
        PipelineHandle handle = new PipelineHandle(pipelinecore, pipelinelistener);
        // The supplier is set before the loop, so the registry and every client initialized here
        // share one handle.
        registry.supplier = handle;
        for(SupplierClient client : (Set<SupplierClient>)registry.listeners)
        {
            // Clients that are already initialized keep their earlier handle.
            if(!client.isInitialized())
                client.initialize(handle);
        }

        return Unit.INSTANCE;
    }

    public final PipelineListener listener;
    public final GifView view;
}
