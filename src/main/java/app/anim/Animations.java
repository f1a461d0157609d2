/*
 * Attaches scene2d actions to actors, giving callers a shared endless pulse and a short timed fade
 * without building action chains themselves.
 */
package app.anim;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Shared animations. */
public class Animations {
    /** Grows and shrinks the group forever. */
    public static void pulse(Group group) {
        // One cycle lasts 1 s: 0.5 s up to 110 % and 0.5 s back, with a null interpolation meaning
        // linear steps. Scaling pivots on the group's origin, which is the bottom-left corner
        // unless it is set elsewhere.
        group.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f, null), Actions.scaleTo(1, 1, 0.5f, null))));
    }

    /** Fades the actor to alpha in 0.2 s, then runs then. */
    public static void fade(Actor actor, float alpha, Runnable then) {
        // The callback runs only after the 0.2 s alpha change completes, so code in then sees the
        // final alpha.
        actor.addAction(Actions.sequence(Actions.alpha(alpha, 0.2f), Actions.run(then)));
    }
}
