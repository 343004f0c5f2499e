package app.callbacks3;

import app.components.InstanceFactory;
import app.components.TypeKey;

import java.util.Set;

import app.task.ObjectHolder;

/**
 * A stateless shared instance. Each create call builds a new ResponseHandler.
 */
public final class ResponseHandlerFactory implements InstanceFactory {
    public static final ResponseHandlerFactory INSTANCE = new ResponseHandlerFactory();

    @Override
    public Object create(ObjectHolder objectHolder) {
		// The provider set for ComponentProvider is passed to the set constructor as is.
		Set providers = objectHolder.getSet(TypeKey.of(ComponentProvider.class));

        return new ResponseHandler(providers);
    }

}
