package m6;

/** Stand-in for the shrunk Dagger Factory: a provider. */
public interface b_2<T> extends d6.b_2<T> {
}
