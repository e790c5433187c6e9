/*
 * Stand-in for the chat SDK's user info (io.rong.imlib.model.UserInfo), which no registry serves.
 * The app only names it as an event type it subscribes to; the chat stand-in never posts one.
 */
package io.rong.imlib.model;

public class UserInfo {
}
