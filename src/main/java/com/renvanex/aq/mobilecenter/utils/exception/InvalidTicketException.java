/*
 * Unchecked exception with a no-argument constructor and a detail-message constructor, so callers
 * need not declare it.
 */
package com.renvanex.aq.mobilecenter.utils.exception;

/**
 * 票据无效自定义异常
 */

public class InvalidTicketException extends RuntimeException {
    static final long serialVersionUID = -3387516993124229948L;

    public InvalidTicketException() {
    }

    public InvalidTicketException(String detailMessage) {
        super(detailMessage);
    }
}
