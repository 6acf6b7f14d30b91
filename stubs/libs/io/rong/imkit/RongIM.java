/*
 * Stand-in for the chat service's client (io.rong IMKit): a chat service is not rebuilt here. It
 * keeps the connection state of the logged-in user so that the app's code runs.
 */
package io.rong.imkit;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private boolean connected;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Disconnects and stops receiving messages. */
    public void logout() {
        connected = false;
    }
}
