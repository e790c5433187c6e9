/*
 * Stand-in for the chat SDK's input widget (io.rong.imkit.widget.InputView), which no registry
 * serves. The app has its own input view; it only names InputView.Event as an event type it
 * subscribes to, and the stand-in never posts one.
 */
package io.rong.imkit.widget;

public class InputView {

    public static class Event {
    }
}
