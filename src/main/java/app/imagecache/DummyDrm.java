/*
 * Serves both as a factory for image cache keys and as an ExoMediaDrm that provides no working
 * DRM. The key builders turn an ImageRequest's source URI, its options and an optional
 * postprocessor's key and class name into an ImageCacheKey, or turn a URI into a StringCacheKey.
 * The DRM methods do nothing, return a constant or throw. A static helper picks the type
 * projection that stands in for a type parameter, based on its erased upper bound.
 */
package app.imagecache;

import android.media.MediaDrmException;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import com.facebook.cache.common.CacheKey;
import app.cache.StringCacheKey;
import app.crypto.CryptoConfig;
import app.drm.ExoMediaDrm;
import app.drm.KeyRequest;
import app.drm.ProvisionRequest;
import app.http.KotlinChecks;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import app.ui.handlers.MultiActionHandler;
import app.util.EnumOrdinals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyDrm implements CacheKeyFactory, ExoMediaDrm {

  public static DummyDrm instance;

  public DummyDrm() {}

  /**
   * Attributes that are not JavaTypeAttributes yield an out-projection of the bound. Java
   * attributes are resolved by their flexibility below.
   */
  public static TypeProjection boundedUpperType(
          TypeParameterDescriptor context,
          ErasureTypeAttributes typeAttr,
          TypeParameterUpperBoundEraser typeParameterUpperBoundEraser,
          KotlinType erasedUpperBound) {
      KotlinChecks.checkNotNullParameter(typeAttr, "typeAttr");
      KotlinChecks.checkNotNullParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
      KotlinChecks.checkNotNullParameter(erasedUpperBound, "erasedUpperBound");
      if (!(typeAttr instanceof JavaTypeAttributes)) {
         return new TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound);
      } else {
         JavaTypeAttributes javaTypeAttr = (JavaTypeAttributes) typeAttr;
         // Only raw attributes keep their own flexibility; all other attributes are set to
         // INFLEXIBLE before the switch.
         if (!javaTypeAttr.isRaw()) {
            javaTypeAttr = javaTypeAttr.withFlexibility(JavaTypeFlexibility.INFLEXIBLE);
         }
         TypeProjection projection;
         // Ordinals 0 and 1 share one path and ordinal 2 has its own; any other ordinal throws
         // NoWhenBranchMatchedException.
         switch (EnumOrdinals.ordinal(javaTypeAttr.getFlexibility())) {
            case 0:
            case 1:
               // If the parameter's variance allows out positions, a bound whose constructor has
               // parameters becomes an out-projection and one with no parameters becomes a star
               // projection. Otherwise the result is an invariant Nothing type taken from the
               // context's built-ins.
               if (context.getVariance().getAllowsOutPosition()) {
                  List parameters = erasedUpperBound.getConstructor().getParameters();
                  KotlinChecks.checkNotNullExpressionValue(parameters, "erasedUpperBound.constructor.parameters");
                  if (!parameters.isEmpty()) {
                     projection = new TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound);
                  } else {
                     projection = TypeUtils.makeStarProjection(context, javaTypeAttr);
                  }
               } else {
                  projection = new TypeProjectionImpl(Variance.INVARIANT, DescriptorUtilsKt.getBuiltIns(context).getNothingType());
               }
               break;
            // Ordinal 2 keeps the bound as an invariant projection.
            case 2:
               projection = new TypeProjectionImpl(Variance.INVARIANT, erasedUpperBound);
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         return projection;
      }
   }

  /**
   * a, d, h and release are empty, so those calls return without effect.
   */
  @Override
  public void a() {}

  /**
   * b, like c, e, g, j, k, l and n, throws IllegalStateException.
   */
  @Override
  public Map b(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public ProvisionRequest c() {
    throw new IllegalStateException();
  }

  @Override
  public void d(MultiActionHandler listener) {}

  @Override
  public CryptoConfig e(byte[] sessionId) {
    throw new IllegalStateException();
  }

  /**
   * f throws the checked MediaDrmException instead, so callers must catch or declare it.
   */
  @Override
  public byte[] f() throws MediaDrmException {
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }

  @Override
  public void g(byte[] sessionId, byte[] keyResponse) {
    throw new IllegalStateException();
  }

  @Override
  public void h(byte[] sessionId) {}

  @Override
  public byte[] j(byte[] scope, byte[] request) {
    throw new IllegalStateException();
  }

  @Override
  public void k(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public KeyRequest l(
      byte[] init, List schemeDatas, int requestType, HashMap params) {
    throw new IllegalStateException();
  }

  /**
   * m always returns 1.
   */
  @Override
  public int m() {
    return 1;
  }

  @Override
  public boolean n(String schemeUuid, byte[] schemeData) {
    throw new IllegalStateException();
  }

  /**
   * Builds the key from the source URI string and the resize, rotation and decode options, leaves
   * both postprocessor fields null, and stores tag as given.
   */
  public ImageCacheKey toSessionInfo(ImageRequest request, Object tag) {
    return new ImageCacheKey(
        request.getSourceUri().toString(), request.getResizeOptions(), request.getRotationOptions(), request.getImageDecodeOptions(), null, null, tag);
  }

  public StringCacheKey createDataSpec(Uri uri) {
      return new StringCacheKey(uri.toString());
   }

  /**
   * When the request has a postprocessor, its cache key and class name fill the two fields. With
   * no postprocessor, both stay null and the arguments match those of toSessionInfo.
   */
  public ImageCacheKey toSessionInfoWithDrm(ImageRequest request, Object tag) {
    CacheKey cacheKey;
    String cacheName;
    Postprocessor drmInitData = request.getPostprocessor();
    if (drmInitData != null) {
      cacheKey = drmInitData.getPostprocessorCacheKey();
      cacheName = drmInitData.getClass().getName();
    } else {
      cacheKey = null;
      cacheName = null;
    }
    return new ImageCacheKey(
        request.getSourceUri().toString(), request.getResizeOptions(), request.getRotationOptions(), request.getImageDecodeOptions(), cacheKey, cacheName, tag);
  }

  @Override
  public void release() {}

  /**
   * The int argument is not used.
   */
  public DummyDrm(int i) {}
}
