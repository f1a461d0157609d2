package pools;

import app.ui.text.LetterActor;

/** Pools of reusable actors. */
public class ActorPools {
    public static final f2.b0_2<LetterActor> letters = new f2.b0_2<LetterActor>() {
        @Override
        protected LetterActor newObject() {
            return new LetterActor();
        }
    };
}
