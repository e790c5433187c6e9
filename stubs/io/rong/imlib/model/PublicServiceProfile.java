/*
 * Stand-in for the chat SDK's public service profile (io.rong.imlib.model.PublicServiceProfile),
 * which no registry serves. The app only names it as an event type it subscribes to; the chat
 * stand-in never posts one.
 */
package io.rong.imlib.model;

public class PublicServiceProfile {
}
