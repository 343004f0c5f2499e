/*
 * Holds process-wide static setup for network clients and image loading. Each public getter builds
 * its Retrofit on the first call through a matching private create method, stores it in a static
 * field and returns that same instance afterwards. The create method also keeps its
 * Retrofit.Builder in a static field. All of them convert JSON with Gson, lenient in every case
 * except the default instance. initialize sets up native code, then the image pipeline factory,
 * then the drawee controller supplier, in that order.
 */
package imageloader;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;

import app.network.NetworkLogInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ImageClientHolder {

    /**
     * Stays null until the first initialize call and is replaced on every later one.
     */
    public static PipelineDraweeControllerBuilderSupplier pipelineFactory;

    /**
     * Set only by initialize; volatile, so a thread reading it sees the write made by another
     * thread.
     */
    public static volatile boolean initialized = false;
    /**
     * Read when the default Retrofit is first built, so a value assigned after that leaves the
     * cached instance on its old host. intentBaseUrl below is read the same way by the intent
     * Retrofit.
     */
    public static String baseUrl = "https://securepay.sabpaisa.in";
    public static String intentBaseUrl = "https://stage-intentupi.sabpaisa.in";
    /**
     * Base URL of the transaction status service. The tree names no enquiry host of its own, so
     * status requests go to the checkout host.
     */
    public static String statusBaseUrl = "https://securepay.sabpaisa.in";
    public static String clientKey = "";
    public static String clientSecret = "";

    public static Retrofit.Builder defaultBuilder;
    public static Retrofit.Builder intentBuilder;
    public static Retrofit.Builder paymentBuilder;
    public static Retrofit.Builder statusBuilder;

    public static Retrofit defaultRetrofit;
    public static Retrofit intentRetrofit;
    public static Retrofit paymentRetrofitCache;
    public static Retrofit statusRetrofitCache;

    public static Retrofit.Builder vpaRetrofitBuilder;
    public static Retrofit vpaRetrofit;

    public static Retrofit.Builder binBuilder;
    public static Retrofit.Builder eywaBuilder;

    public static Retrofit binRetrofit;
    public static Retrofit eywaRetrofit;
    public static Retrofit intentRetrofitCache;
    public static Retrofit eywaRetrofitCache;

    /**
     * Builds the instance through createEywaRetrofit on the first call and stores it; later calls
     * return the stored instance without building again.
     */
    public static Retrofit getEywaRetrofit() {
        if (eywaRetrofit == null) {
            eywaRetrofit = createEywaRetrofit();
        }
        return eywaRetrofit;
    }

    private static Retrofit createEywaRetrofit() {
        Retrofit retrofit = null;
        Retrofit retrofitResponse = null;

        GsonBuilder serializerBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        serializerBuilder.setLenient();
        Gson gson = serializerBuilder.create();


        eywaBuilder = new Retrofit.Builder()
                .baseUrl("https://eywatest.sabpaisa.in")
                .addConverterFactory(GsonConverterFactory.create(gson));

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkLogInterceptor())
                .cache(null).connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        OkHttpClient certificateClient = createTrustedClient();

        if (eywaBuilder != null) {
            // The Retrofit instance sends its calls through the client returned by
            // createTrustedClient, with that client's settings.
            eywaBuilder.client(certificateClient);
        }

        if (eywaBuilder != null) {
            retrofit = eywaBuilder.build();
        }

        retrofitResponse = retrofit;
        return retrofitResponse;
    }

    /**
     * Same lazy caching as getEywaRetrofit, for the instance on baseUrl.
     */
    public static Retrofit getDefaultRetrofit() {
        if (defaultRetrofit == null) {
            defaultRetrofit = createDefaultRetrofit();
        }
        return defaultRetrofit;
    }

    private static Retrofit createDefaultRetrofit() {
        Retrofit retrofit = null;
        Retrofit retrofitResponse = null;

        // Uses GsonConverterFactory.create() with its own default, non-lenient Gson, unlike the
        // other create methods.
        defaultBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl);


        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkLogInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .build();

        OkHttpClient certificateClient = createTrustedClient();

        if (defaultBuilder != null) {
            defaultBuilder.client(certificateClient);
        }

        if (defaultBuilder != null) {
            retrofit = defaultBuilder.build();
        }

        retrofitResponse = retrofit;
        return retrofitResponse;
    }

    /**
     * Same lazy caching, for the bin instance.
     */
    public static Retrofit getBinRetrofit() {
        if (binRetrofit == null) {
            binRetrofit = createBinRetrofit();
        }
        return binRetrofit;
    }

    private static Retrofit createBinRetrofit() {
        Retrofit retrofit = null;
        Retrofit retrofitResponse = null;

        GsonBuilder serializerBuilder = new GsonBuilder();
        serializerBuilder.setLenient();
        Gson gson = serializerBuilder.create();

        binBuilder = new Retrofit.Builder()
                .baseUrl("https://binapi.sabpaisa.in")
                .addConverterFactory(GsonConverterFactory.create(gson));


        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkLogInterceptor())
                .cache(null).connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        if (binBuilder != null) {
            // Of the four create methods, only this one passes the client built just above. Bin
            // calls therefore go through NetworkLogInterceptor with 10 s connect, 20 s write and
            // 30 s read timeouts and no response cache.
            binBuilder.client(client);
        }

        if (binBuilder != null) {
            retrofit = binBuilder.build();
        }

        retrofitResponse = retrofit;
        return retrofitResponse;
    }

    /**
     * Same lazy caching, for the instance on intentBaseUrl.
     */
    public static Retrofit getIntentRetrofit() {
        if (intentRetrofit == null) {
            intentRetrofit = createIntentRetrofit();
        }
        return intentRetrofit;
    }

    private static Retrofit createIntentRetrofit() {
        Retrofit retrofit = null;
        Retrofit retrofitResponse = null;

        GsonBuilder serializerBuilder = new GsonBuilder();
        serializerBuilder.setLenient();
        Gson gson = serializerBuilder.create();

        intentBuilder = new Retrofit.Builder()
                .baseUrl(intentBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson));

        // The intent builder gets a fresh client from createTrustedClient, like the eywa and
        // default builders.
        OkHttpClient client = createTrustedClient();

        if (intentBuilder != null) {
            intentBuilder.client(client);
        }

        if (intentBuilder != null) {
            retrofit = intentBuilder.build();
        }

        retrofitResponse = retrofit;
        return retrofitResponse;
    }

    /**
     * Each call builds a new OkHttpClient with OkHttp defaults and no interceptors, so clients
     * from separate calls share no connection pool or dispatcher.
     */
    public static OkHttpClient createTrustedClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        return client;
    }


    /**
     * Initializes native code, the image pipeline and the drawee controller supplier.
     */
    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfigValue) {
        FrescoSystrace.isTracing();
        // A second call still runs the full setup below. The flag only decides whether the
        // already-initialized warning is logged first.
        if (initialized) {
            FLog.w(ImageClientHolder.class, "Fresco has already been initialized!");
        } else {
            initialized = true;
        }

        com.facebook.imagepipeline.nativecode.c_2.c = true;

        // Native setup runs only while the native loader has no delegate yet.
        if (!isLoaderInitialized()) {
            initializeNativeCodeDefaults(context);
        }

        // Both the default pipeline config and the controller supplier receive this application
        // context, not the context passed in.
        Context applicationContext = context.getApplicationContext();
        ImagePipelineConfig imagePipelineConfig = imagePipelineConfigValue;
        // With no config given, a default one is built from the application context while holding
        // the ImagePipelineFactory class lock.
        if(imagePipelineConfig == null) {
            synchronized (ImagePipelineFactory.class) {
                FrescoSystrace.isTracing();

                ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(applicationContext);
                ImagePipelineFactory.initialize(builder.build());

                FrescoSystrace.isTracing();
            }
        } else {
            // A caller-supplied config is passed on as is, without taking the class lock.
            ImagePipelineFactory.initialize(imagePipelineConfig);
        }

        FrescoSystrace.isTracing();

        // The same factory is kept here and given to SimpleDraweeView. Each initialize call
        // replaces both.
        pipelineFactory = new PipelineDraweeControllerBuilderSupplier(applicationContext);
        SimpleDraweeView.initialize(pipelineFactory);

        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
    }

    /**
     * Loads native code by calling the static init(Context) of NativeCodeInitializer through
     * reflection; the null receiver is accepted because the method is static.
     */
    private static void initializeNativeCodeDefaults(Context context) {
        FrescoSystrace.isTracing();
        try {
            try {
                // If the method is missing, inaccessible or throws, the failure does not reach the
                // caller: the native loader falls back to the system delegate. Other unchecked
                // errors still propagate.
                Method initMethod = NativeCodeInitializer.class.getMethod("init", Context.class);
                initMethod.invoke(null, context);
            } catch (IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException e) {
                // The fallback gives NativeLoader a SystemDelegate in place of the reflective
                // setup.
                NativeLoader.init(new SystemDelegate());
            }
        } finally {
            FrescoSystrace.isTracing();
        }
    }

    private static boolean isLoaderInitialized() {
        // Locks on NativeLoader.class, so the read is ordered with other code holding the same lock.
        synchronized (NativeLoader.class) {
            return NativeLoader.isInitialized();
        }
    }
}
