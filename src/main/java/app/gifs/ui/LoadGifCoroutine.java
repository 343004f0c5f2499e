package app.gifs.ui;

import android.content.ContentResolver;
import android.content.Context;

import binder.ItemBinder;
import bitmaps.BitmapFactoryProvider;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.giphy.sdk.ui.views.GifView;
import concurrent.NullChecks;
import concurrent.ScopeHandle;
import continuation.SuspendContinuation;
import controllers.SupplierClient;
import controllers.SupplierRegistry;
import data.ResponseHandler;
import decoding.CompositeDecoder;
import decoding.ProgressiveConfig;
import app.dispatch.ResultDispatcher;
import executors.ExecutorConfig;
import fetch.ErrorHandler;
import functions.TwoArgFunction;
import imagecache.DiskCacheStore;
import app.imagecache.DummyDrm;
import intrinsics.SuspendMarker;
import lambdas.SuspendLambdaBase;
import listeners.PipelineListener;
import memory.BitmapMemoryPool;
import memory.ByteBufferPool;
import memory.PooledBufferFactory;
import pipeline.PipelineConfig;
import pipeline.PipelineConfigSource;
import pipeline.PipelineCore;
import pipeline.PipelineExperiments;
import pipeline.PipelineFactory;
import pipeline.PipelineHandle;
import pipeline.PipelineOptions;
import pipeline.ProducerBuilder;
import pipeline.SequenceFactory;
import pools.PoolProvider;
import references.ReferenceFactory;
import results.ResultChecks;
import sampling.SampleMode;
import suppliers.ValueSupplier;
import transcoding.TranscoderProvider;
import unit.UnitValue;

import java.util.Collections;
import java.util.Set;

/**
 * Makes sure the shared image pipeline exists, then gives the view's registry a new PipelineHandle
 * and initializes any clients waiting for it. It never suspends and returns Unit.
 */
public final class LoadGifCoroutine extends SuspendLambdaBase
    implements TwoArgFunction
{

    public LoadGifCoroutine(GifView gifview, PipelineListener pipelinelistener, SuspendContinuation continuation)
    {
        super(continuation);
        view = gifview;
        listener = pipelinelistener;
    }

    /**
     * Each call builds a new instance so every run has its own continuation.
     */
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation)
    {
        return (new LoadGifCoroutine(view, listener, continuation));
    }

    public final Object invoke(Object obj, Object obj1)
    {
        // obj must be a ScopeHandle and obj1 a SuspendContinuation, or the casts throw.
        return ((LoadGifCoroutine)create((ScopeHandle)obj, (SuspendContinuation)obj1)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        SuspendMarker suspendmarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work starts.
        ResultChecks.throwOnFailure(obj);
        SupplierRegistry registry = view.H;
        PipelineFactory factory = PipelineFactory.instance;
        // Throws if the factory singleton has not been set up.
        NullChecks.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
        // Builds the shared pipeline lazily on first use
        if(factory.pipeline == null)
        {
            Object marker = PipelineCore.SHARED_MARKER;
            PipelineConfigSource configsource = factory.config;
            PipelineConfig config = (PipelineConfig)configsource;
            // The bare getClass() calls here act only as null checks: a null receiver throws
            // NullPointerException.
            config.experiments.getClass();
            SequenceFactory sequencefactory = factory.sequenceFactory;
            ItemBinder itembinder = factory.binder;
            PipelineExperiments experiments = config.experiments;
            // Each part is built only while its factory field is null and is then stored, so later
            // runs reuse it. The build order runs from the inside out: ProducerBuilder needs
            // decoder and bitmapFactory, and SequenceFactory needs producerBuilder and
            // transcoderProvider.
            if(sequencefactory == null)
            {
                ContentResolver contentresolver = config.context.getApplicationContext().getContentResolver();
                if(factory.producerBuilder == null)
                {
                    ExecutorConfig executorconfig = experiments.executorConfig;
                    Context context = config.context;
                    PoolProvider poolprovider = config.poolProvider;
                    ByteBufferPool bytebufferpool = poolprovider.getByteBufferPool();
                    if(factory.decoder == null)
                    {
                        configsource.getClass();
                        AnimatedFactoryV2Impl animatedfactory = factory.getAnimatedFactory();
                        ResultDispatcher seconddispatcher;
                        ResultDispatcher firstdispatcher;
                        // Without an animated factory, CompositeDecoder gets null for both
                        // dispatchers and keeps only the platform decoder.
                        if(animatedfactory != null)
                        {
                            firstdispatcher = new ResultDispatcher(animatedfactory, 0);
                            seconddispatcher = new ResultDispatcher(animatedfactory, 1);
                        } else
                        {
                            firstdispatcher = null;
                            seconddispatcher = null;
                        }
                        com.facebook.imagepipeline.platform.c_2 platformdecoder = factory.getPlatformDecoder();
                        factory.decoder = new CompositeDecoder(firstdispatcher, seconddispatcher, platformdecoder);
                    }
                    CompositeDecoder decoder = factory.decoder;
                    ProgressiveConfig progressiveconfig = config.progressiveConfig;
                    boolean downsampleEnabled = config.downsampleEnabled;
                    boolean resizeEnabled = config.resizeEnabled;
                    SampleMode samplemode = config.sampleMode;
                    configsource.getClass();
                    PooledBufferFactory bufferfactory = poolprovider.getPooledBufferFactory(0);
                    PipelineConfig configimpl = (PipelineConfig)configsource;
                    PoolProvider poolprovider1 = configimpl.poolProvider;
                    poolprovider1.prepare();
                    ResponseHandler memorycache = factory.getMemoryCache();
                    ResponseHandler encodedcache = factory.getEncodedMemoryCache();
                    DiskCacheStore maindiskcache = factory.getMainDiskCache();
                    DiskCacheStore smalldiskcache = factory.getSmallDiskCache();
                    DummyDrm cachekeyfactory = configimpl.cacheKeyFactory;
                    if(factory.bitmapFactory == null)
                    {
                        factory.getPlatformDecoder();
                        BitmapMemoryPool bitmappool = poolprovider1.getBitmapPool();
                        ReferenceFactory referencefactory = factory.referenceFactory;
                        factory.bitmapFactory = new BitmapFactoryProvider(bitmappool, referencefactory);
                    }
                    BitmapFactoryProvider bitmapfactory = factory.bitmapFactory;
                    configimpl.experiments.getClass();
                    ReferenceFactory referencefactory1 = factory.referenceFactory;
                    executorconfig.getClass();
                    factory.producerBuilder = new ProducerBuilder(context, bytebufferpool, decoder, progressiveconfig, downsampleEnabled, resizeEnabled, samplemode, bufferfactory, memorycache, encodedcache, maindiskcache, smalldiskcache, cachekeyfactory, bitmapfactory, referencefactory1);
                }
                ProducerBuilder producerbuilder = factory.producerBuilder;
                ErrorHandler errorhandler = config.networkFetcher;
                boolean resizeEnabled = config.resizeEnabled;
                experiments.getClass();
                boolean downsampleEnabled = config.downsampleEnabled;
                boolean diskCacheEnabled = config.diskCacheEnabled;
                if(factory.transcoderProvider == null)
                {
                    configsource.getClass();
                    ((PipelineConfig)configsource).experiments.getClass();
                    factory.transcoderProvider = new TranscoderProvider();
                }
                TranscoderProvider transcoderprovider = factory.transcoderProvider;
                factory.sequenceFactory = new SequenceFactory(contentresolver, producerbuilder, errorhandler, resizeEnabled, itembinder, downsampleEnabled, diskCacheEnabled, transcoderprovider);
            }
            SequenceFactory sequencefactory1 = factory.sequenceFactory;
            // These are read-only views. The pipeline cannot change the config's listener sets,
            // but later changes to those sets still show through.
            Set set = Collections.unmodifiableSet(config.requestListeners);
            Set set1 = Collections.unmodifiableSet(config.secondaryRequestListeners);
            PipelineOptions options = config.options;
            ResponseHandler memorycache = factory.getMemoryCache();
            ResponseHandler encodedcache = factory.getEncodedMemoryCache();
            DiskCacheStore maindiskcache = factory.getMainDiskCache();
            DiskCacheStore smalldiskcache = factory.getSmallDiskCache();
            DummyDrm cachekeyfactory = config.cacheKeyFactory;
            ValueSupplier valuesupplier = experiments.valueSupplier;
            configsource.getClass();
            PipelineConfigSource configsource1 = factory.config;
            // Storing the pipeline means later runs skip this whole block.
            factory.pipeline = new PipelineCore(sequencefactory1, set, set1, options, memorycache, encodedcache, maindiskcache, smalldiskcache, cachekeyfactory, configsource1);
        }
        PipelineCore pipelinecore = factory.pipeline;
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

        return UnitValue.INSTANCE;
    }

    public final PipelineListener listener;
    public final GifView view;
}
