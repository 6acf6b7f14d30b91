/*
 * Stand-in for the chat service's conversation model (io.rong IMLib): only the conversation types.
 */
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        /** The name used in the conversation Uri's path, e.g. "private". */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
