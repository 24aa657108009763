package chat.rocket.android.retention;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click method guarded against double taps: a second click on the same view within
 * value() milliseconds is dropped (see AopClickAspect). Kept at run time, because the advice reads
 * it from the method by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AopOnclick {
    /**
     * 两次点击的最短间隔（毫秒）
     */
    long value() default 1000L;
}
