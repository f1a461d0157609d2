/*
 * Holds shared action helpers; pulse adds a looping scale action that only clearing the group's
 * actions stops.
 */
package util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Shared animations. */
public class Animations {
    /** Grows and shrinks the group forever. */
    public static void pulse(Group group) {
        // Each cycle takes 1 s; scaling is about the group's origin, which is the bottom-left
        // corner unless set.
        group.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
    }
}
