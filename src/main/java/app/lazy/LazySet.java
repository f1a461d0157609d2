package app.lazy;

import javax.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Provider that resolves to a set of objects
// All of the objects may be not constructed when this object is passed,
// The resolve method resolves all of the objects On demand
class LazySet<T> implements Provider<Set<T>> {
	// Pending objects to be resolved
	private volatile Set<Provider<T>> pending;
	// Store objects resolved
	private volatile Set<T> resolved;

	LazySet (final Collection<Provider<T>> injectableObjects) {
		this.resolved = null;
		// Concurrent-backed set, so duplicate providers collapse to one entry.
		this.pending = Collections.newSetFromMap(new ConcurrentHashMap<Provider<T>, Boolean>());
		pending.addAll(injectableObjects);
	}

	@SuppressWarnings("unchecked")
	// Helper, Allows for use who dont know the generic type but always have Set<Provider<T>>
	static LazySet<?> of (Collection<Provider<?>> instances) {
		Set set = (Set) instances;
		return new LazySet(set);
	}

	// Thread Safe Resolve method.
	private synchronized void resolve () {
		// Filled before it is published, so get never hands out a partly resolved set.
		Set<T> filled = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
		for (Provider<T> o : pending) {
			filled.add(o.get());
		}
		// A null pending marks resolution done, and addPending then resolves new providers
		// straight into the live set.
		pending = null;
		resolved = filled;
	}

	// Adds a provider; it is resolved at once if the set was already resolved
	@SuppressWarnings("unchecked")
	synchronized void addPending (Provider<T> newInjectable) {
		// Before the first get, providers queue here; afterwards they are resolved at once.
		Collection target = resolved == null ? pending : resolved;
		target.add(resolved == null ? newInjectable : newInjectable.get());
	}

	// Get the set, resolves the pending objects if required
	@Override
	public Set<T> get () {
		if (resolved == null) {
			synchronized (this) {
				if (resolved == null) {
					resolve();
				}
			}
		}
		// Read-only view, so later addPending results still appear in it.
		return Collections.unmodifiableSet(this.resolved);
	}
}
