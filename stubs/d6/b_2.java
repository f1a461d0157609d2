package d6;

/** Stand-in for the shrunk javax.inject Provider. */
public interface b_2<T> {
    T get();
}
