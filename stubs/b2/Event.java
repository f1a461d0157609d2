package b2;

/** Stand-in for the shrunk scene2d Event: what is fired at an actor, and where. */
public class Event {
    public b_2 target;
    public b_2 listenerActor;
}
