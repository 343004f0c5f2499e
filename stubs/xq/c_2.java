// Stands in for kotlin-reflect's JavaTypeResolver as the shrinker renamed it (not used by the app's
// screens): the resolver of one resolution context and its type parameters.
package xq;

public final class c_2 {
    public final Object context;
    public final vq.h_2 typeParameterResolver;

    public c_2(Object context, vq.h_2 typeParameterResolver) {
        this.context = context;
        this.typeParameterResolver = typeParameterResolver;
    }
}
