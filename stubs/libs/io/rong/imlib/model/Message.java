/*
 * Stand-in for the chat service's message model (io.rong IMLib): the stand-in carries no messages.
 */
package io.rong.imlib.model;

public class Message {
}
