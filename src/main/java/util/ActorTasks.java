/*
 * Schedules a Runnable after a delay as an action on an actor, so it runs during that actor's act
 * and is lost if the actor's actions are cleared first.
 */
package util;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Runs tasks on an actor later. */
public class ActorTasks {
    /** Runs task on actor after delay seconds; with replace, a pending run of the same task is dropped first. */
    public static void runLater(Actor actor, boolean replace, float delay, Runnable task) {
        if (replace) {
            for (Action action : actor.getActions()) {
                // Matching is by Runnable identity, so only the same instance is dropped; a newly
                // written lambda never matches an earlier one.
                if (action instanceof Later && ((Later) action).task == task) actor.getActions().removeValue(action, true);
            }
        }
        actor.addAction(new Later(delay, task));
    }

    /**
     * Its own subclass lets instanceof tell these delayed runs from other actions and keeps the
     * task for matching.
     */
    private static class Later extends SequenceAction {
        final Runnable task;

        Later(float delay, Runnable task) {
            super(Actions.delay(delay), Actions.run(task));
            this.task = task;
        }
    }
}
