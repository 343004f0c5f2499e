/*
 * Keeps in-memory maps of backends by name and of pending events per context. persist appends an
 * event to its context's list and creates that list on first use. Neither map synchronizes itself,
 * so persist relies on its caller holding the critical section.
 */
package app.scheduling;

import app.backend.TransportBackend;
import app.transport.TransportContext;
import app.transport.TransportEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Schedules transport events: each goes to its backend's queue of stored events inside the
 * critical section.
 */
public class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());

    /** Registered backends by name. */
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    /** Stored events waiting to be sent, by context. */
    public final Map<TransportContext, List<TransportEvent>> storedEvents = new HashMap<>();
    /**
     * Not final, so the lock object can be replaced after construction.
     */
    public Object criticalSection;

    public TransportScheduler(Object criticalSection) {
        this.criticalSection = criticalSection;
    }

    /** Stores an event for its context; called inside the critical section. */
    public void persist(TransportContext context, TransportEvent event) {
        // Contexts that are equal by equals and hashCode share one list, and events keep their
        // arrival order within it.
        List<TransportEvent> events = storedEvents.get(context);
        if (events == null) {
            events = new ArrayList<>();
            storedEvents.put(context, events);
        }
        // Duplicates are not filtered: persisting the same event twice stores it twice.
        events.add(event);
    }
}
