/*
 * Flag that can be checked as on or off, optionally against a Context; its enabled and disabled
 * calls take a Task and return a ToggleableFlag, which lets calls be chained.
 */
package io.welleDex.flags;

import io.featureflags.context.Context;

public interface ToggleableFlag extends Flag {

    ToggleableFlag disabled(Task action);

    ToggleableFlag disabled(Task action, Context evaluationContext);

    ToggleableFlag enabled(Task action);

    ToggleableFlag enabled(Task action, Context evaluationContext);

    boolean isEnabled();

    boolean isEnabled(Context evaluationContext);
}
