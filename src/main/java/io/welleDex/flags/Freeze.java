package io.welleDex.flags;

/**
 * How long a flag keeps the value it first evaluated to. None evaluates afresh every time;
 * UntilLaunch keeps the first value until it is invalidated (or the process ends). Invalidating
 * at a level clears the flags frozen at that level or above.
 */
public enum Freeze {
    None(0),
    UntilLaunch(1);

    private final int level;

    Freeze(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
