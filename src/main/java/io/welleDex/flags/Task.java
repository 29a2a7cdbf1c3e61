package io.welleDex.flags;

/**
 * A single action to execute.
 */
public interface Task {

    /**
     * Takes no arguments and returns nothing, so any result has to come through side effects.
     */
    public void execute();
}
