/* Part of the stand-in back end (see StandInServer): the data it keeps, in memory only. */
package app.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInState {
    /** Free-form values of the routes that need no more than a key and a value. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();
}
