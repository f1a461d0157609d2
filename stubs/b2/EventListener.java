package b2;

/** Stand-in for the shrunk scene2d EventListener. */
public interface EventListener {
    boolean handle(Event event);
}
