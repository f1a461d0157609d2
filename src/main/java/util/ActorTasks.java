package util;

/** Runs tasks on an actor later. */
public class ActorTasks {
    /** Runs task on actor after delay seconds; with replace, a pending run of the same task is dropped first. */
    public static void runLater(b2.b_2 actor, boolean replace, float delay, Runnable task) {
        if (replace) {
            for (c2.Action action : actor.getActions()) {
                if (action instanceof Later && ((Later) action).task == task) actor.getActions().v(action, true);
            }
        }
        actor.W(new Later(delay, task));
    }

    private static class Later extends c2.q_2 {
        final Runnable task;

        Later(float delay, Runnable task) {
            super(c2.a_2.g(delay), c2.a_2.w(task));
            this.task = task;
        }
    }
}
