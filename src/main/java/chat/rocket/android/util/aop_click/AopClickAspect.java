package chat.rocket.android.util.aop_click;

import org.aspectj.lang.annotation.Aspect;

/**
 * The double-tap guard around methods annotated with AopOnclick. No weaver runs in this build: the
 * woven classes carry the advice inlined (see RocketMsgOpenRedBagListener) and take the aspect
 * instance from aspectOf(), as ajc's per-singleton aspects hand it out.
 */
@Aspect
public class AopClickAspect {

    /**
     * Created once, eagerly; aspectOf always returns this same instance to the woven classes.
     */
    private static final AopClickAspect ajc$perSingletonInstance = new AopClickAspect();

    public static AopClickAspect aspectOf() {
        return ajc$perSingletonInstance;
    }
}
