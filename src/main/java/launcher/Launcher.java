/*
 * Runs GameContext on the headless backend at about 30 updates a second, calling GlStandIn.install
 * at the start of create.
 */
package launcher;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import game.GameContext;

import gl.GlStandIn;

/** Starts the program on libGDX's headless backend, with the GL stand-in for the GPU. */
public class Launcher {
    public static void main(String[] args) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // The headless loop calls render this many times a second.
        config.updatesPerSecond = 30;
        new HeadlessApplication(new GameContext() {
            @Override
            public void create() {
                // Installed before super.create, so whatever the game's setup touches already
                // finds it in place.
                GlStandIn.install();
                super.create();
            }
        }, config);
    }
}
