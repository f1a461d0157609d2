package widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** A level's board. */
public class Board extends Actor {
}
