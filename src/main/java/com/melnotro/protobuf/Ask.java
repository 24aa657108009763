package com.melnotro.protobuf;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request ids (askid): a fresh one per request.
 */
public class Ask {

    /**
     * Starts at 0, so the first id is 1. It wraps to negative after Integer.MAX_VALUE.
     */
    private static final AtomicInteger askId = new AtomicInteger();

    public static int getAskId() {
        return askId.incrementAndGet();
    }
}
