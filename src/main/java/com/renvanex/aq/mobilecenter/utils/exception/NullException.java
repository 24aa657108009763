/*
 * Unchecked exception that callers such as ClosePatternPswActivity catch around UserSp lookups.
 */
package com.renvanex.aq.mobilecenter.utils.exception;

/**
 * 用户未登录异常
 */

public class NullException extends RuntimeException {
    static final long serialVersionUID = -3387516993124229948L;

    public NullException() {
    }

    public NullException(String detailMessage) {
        super(detailMessage);
    }
}
