// Stand-in for androidx data binding's DataBinderMapper (the data binding runtime is not on the
// class path; the shrinker named it com.facebook.imagepipeline.nativecode.b_2): the base of the
// generated map from layout ids to their binding classes.
package com.facebook.imagepipeline.nativecode;

public abstract class b_2 {
}
