/*
 * One shared pool; obtain reuses a freed LetterActor or builds one through newObject.
 */
package pools;

import com.badlogic.gdx.utils.Pool;

import app.ui.text.LetterActor;

/** Pools of reusable actors. */
public class ActorPools {
    public static final Pool<LetterActor> letters = new Pool<LetterActor>() {
        @Override
        protected LetterActor newObject() {
            return new LetterActor();
        }
    };
}
