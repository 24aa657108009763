/*
 * Opens a red bag when its view is tapped in RocketMsgActivity. onClick builds an AspectJ join
 * point and passes it to onClickAdvice. onClickAdvice reads the AopOnclick interval from onClick,
 * 2000 ms here, and runs onClickBody only when AopClickUtil does not flag the tap as a fast double
 * click on that view. The body updates the clicked message's red bag state in the database and
 * posts a ChangeRedBagStateEvent. It then rotates the tapped view and asks the presenter to open
 * the bag by its out_biz_no.
 */
package chat.rocket.android.app.ui;

import android.util.Log;
import android.view.View;

import chat.rocket.android.app.entity.res.RedBagStateRes;
import chat.rocket.android.event.ChangeRedBagStateEvent;
import chat.rocket.android.retention.AopOnclick;
import chat.rocket.android.util.aop_click.AopClickAspect;
import chat.rocket.android.util.aop_click.AopClickUtil;

import com.renvanex.aq.mobilecenter.utils.EventBusUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class RocketMsgOpenRedBagListener implements View.OnClickListener {


    final RocketMsgActivity activity;
    /**
     * Fixed at construction, so each listener opens exactly one bag. The message id, however, is
     * read from the activity when the tap happens.
     */
    final RedBagStateRes.MyData data;

    RocketMsgOpenRedBagListener(RocketMsgActivity activity, RedBagStateRes.MyData data) {
        this.activity = activity;
        this.data = data;
    }

    //*****************************ASPECTJ*********************************************************
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // The static part is built when the class loads, before any onClick can use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {

        Factory factory = new Factory("RocketMsgActivity.java", RocketMsgOpenRedBagListener.class);
        // The signature names onClick taking a View, so the advice can later resolve the method
        // and read its AopOnclick annotation.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "chat.rocket.android.app.ui.RocketMsgOpenRedBagListener", "android.view.View", "v", "",
                "void"), 1376);
    }

    @AopOnclick(value = 2000L)
    @Override
    public void onClick(View view) {

        // The join point records this listener as target and the tapped view as its only argument.
        JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, view);
        onClickAdvice(this, view, jp, AopClickAspect.aspectOf(),
                (ProceedingJoinPoint) jp);
    }

    // Skips the click body when the same view was clicked again within the annotated interval
    private static final void onClickAdvice(RocketMsgOpenRedBagListener methodHostObject, View v, JoinPoint jp,
                                            AopClickAspect aspectOf, ProceedingJoinPoint pjp) {
        // Uses the first View among the arguments. With none, the body never runs.
        View view = null;
        Object aobj[] = pjp.getArgs();
        int i = aobj.length;
        for (int j = 0; j < i; j++) {
            Object obj1 = aobj[j];
            if (obj1 instanceof View) {
                view = (View) obj1;
                break;
            }
        }

        if (view == null) return;
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method method = methodSignature.getMethod();

        // Without the annotation there is no interval to check, so the tap is dropped.
        if (!method.isAnnotationPresent(AopOnclick.class)) return;

        long timeInterval = method.getAnnotation(AopOnclick.class).value();

        if (!AopClickUtil.isFastDoubleClick(view, timeInterval)) {
            onClickBody(methodHostObject, v, pjp);
        }

    }

    private static final void onClickBody(RocketMsgOpenRedBagListener methodHostObject, View v, JoinPoint jp) {
        // clickMsgId must parse as a long, or a NumberFormatException stops the rest of the body.
        // The database update therefore runs before the event, the animation and the network
        // request.
        methodHostObject.activity.imDataBase.messageInfoDao().updateMsgRedBagState(Long.parseLong(methodHostObject.activity.clickMsgId));
        EventBusUtil.postEvent(new ChangeRedBagStateEvent(methodHostObject.activity.clickMsgId));
        methodHostObject.activity.rotateIcon(v);
        methodHostObject.activity.presenter.openRedBag(methodHostObject.data.getOut_biz_no());
        Log.e("clickHongbao", System.currentTimeMillis() + "openRedBag");
    }
}
