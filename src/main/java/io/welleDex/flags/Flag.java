/*
 * Minimal contract shared by the flag types: a flag exposes only its name.
 */
package io.welleDex.flags;

public interface Flag {
   String getName();
}
