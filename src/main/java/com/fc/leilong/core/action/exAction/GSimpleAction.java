/*
 * Wraps a callback as a scene2d action, so one-off or polling logic can run in an actor's act loop
 * without a new Action subclass for each use.
 */
package com.fc.leilong.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action that runs its ActInterface every frame until that answers true. */
public class GSimpleAction extends Action {
    public interface ActInterface {
        boolean act(float delta, Actor actor);
    }

    ActInterface actInterface;

    public static GSimpleAction simpleAction(ActInterface actInterface) {
        GSimpleAction action = new GSimpleAction();
        action.actInterface = actInterface;
        return action;
    }

    @Override
    public boolean act(float delta) {
        // Returning true tells scene2d the action is finished and the actor drops it; false keeps
        // it running next frame.
        return actInterface.act(delta, getActor());
    }
}
