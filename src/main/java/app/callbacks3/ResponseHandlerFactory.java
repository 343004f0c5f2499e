package app.callbacks3;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;


/**
 * A stateless shared instance. Each create call builds a new ResponseHandler.
 */
public final class ResponseHandlerFactory implements ComponentFactory {
    public static final ResponseHandlerFactory INSTANCE = new ResponseHandlerFactory();

    @Override
    public Object create(ComponentContainer objectHolder) {
		// The set of registered ComponentProviders is passed to the set constructor as is.
		Set providers = objectHolder.setOf(ComponentProvider.class);

        return new ResponseHandler(providers);
    }

}
