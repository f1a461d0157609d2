package app.lazy;

import javax.inject.Provider;

public class LazyValue<T> implements Provider<T> {

	// Uninitialized
	private static final Object UNINITIALIZED = new Object();

	// The stored object
	private volatile Object value = UNINITIALIZED;

	// Supplier that is used only once, than set to null.
	private volatile Provider<T> supplier;

	public LazyValue (Provider<T> supplier) {
		this.supplier = supplier;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get () {
		// Reads the volatile field once; a null from the supplier is cached too, since only the
		// sentinel triggers computation.
		Object result = value;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				// Check the value again, may have changed
				result = value;
				if (result == UNINITIALIZED) {
					// Compute the value
					result = value = this.supplier.get();
					supplier = null;	// Free Resources
				}
			}
		}
		return (T) result;
	}

}
