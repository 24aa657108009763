/*
 * Contract for messages that decode from native streams, encode to them, and report their message
 * id.
 */
package com.melnotro.auth;

public interface ProtocolInterface {
    public void fromeStream(long streamId);
    public long ToStream();
    public int MSGID();
}
