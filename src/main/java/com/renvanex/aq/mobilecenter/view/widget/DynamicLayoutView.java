/*
 * Shows a six-digit code as a row of TextViews and animates each digit on a one-minute cycle taken
 * from a timestamp the caller supplies. setNumberResource writes each character into its TextView
 * and calls executeAnimator, which finds where the timestamp falls within the minute. Within the
 * minute, 0–3 s fades the digit in, it stays shown until 50 s, its colour changes from 50 to 55 s,
 * and from 58 s to the end of the minute it fades out. Each digit has its own fade-out, fade-in
 * and colour animator, held in parallel arrays indexed by digit position. Nothing here schedules a
 * later call, so a phase starts only when setNumberResource is called with a timestamp inside it.
 */
package com.renvanex.aq.mobilecenter.view.widget;

import android.animation.AnimatorInflater;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanex.aq.mobilecenter.R;

public class DynamicLayoutView extends LinearLayout {
    private LinearLayout mLinearLayoutDynamic;
    private TextView[] mChildrenTextViews;
    /**
     * Expected code length. It is also the size of every per-digit animator array, and
     * setNumberResource ignores any source of another length.
     */
    private static int CHILD_NUMBER = 6;
    private Context context;
    private ValueAnimator[] valueAnimatorsLowAlpha;
    private ValueAnimator[] valueAnimatorsHighAlpha;
    private ObjectAnimator[] objectAnimators;
    private static final long INTERVAL_SECONDS = 60;
    /**
     * Cycle length. Each phase helper takes the timestamp modulo this value, e.g. timestamp 125000
     * gives offset 5000 within the minute.
     */
    private static final long INTERVAL_MILLISECOND = 60*1000;
    /**
     * Offset where the hold phase ends and the colour change begins (50 s).
     */
    private static final long INTERVAL_MILLISECOND_SMALL = 50*1000;
    /**
     * End of the colour-change window. Between 55 s and 58 s no phase applies.
     */
    private static final long INTERVAL_MILLISECOND_EF = 55*1000;
    /**
     * Start of the fade-out window, which runs to the end of the minute.
     */
    private static final long INTERVAL_MILLISECOND_EF_END = 58*1000;
    /**
     * End of the fade-in window at the start of each minute, and also where the hold phase begins.
     */
    private static final long INTERVAL_MILLISECOND_EF_END_HIGH = 3*1000;

    public DynamicLayoutView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DynamicLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DynamicLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Six fixed slots. The loop below stores the children by index and casts each one, so the
        // inflated row must have at most six children and all of them TextViews.
        mChildrenTextViews = new TextView[6];
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches layout_password to this view, so home_lyt_password can be looked up next.
        mInflater.inflate(R.layout.layout_password, this, true);
        mLinearLayoutDynamic = (LinearLayout) findViewById(R.id.home_lyt_password);
        for (int i = 0; i < mLinearLayoutDynamic.getChildCount(); i++) {
            TextView textView = (TextView) mLinearLayoutDynamic.getChildAt(i);
            mChildrenTextViews[i] = textView;
        }
        // Animators are built once the TextViews exist, but each is bound to a target only when
        // its phase starts.
        initObjectAnimators();
    }

    /**
     * 动态设置每个Child的值.
     * @param source 下载的码值.
     */
    public void setNumberResource(String source, long currentTimestamp) {

        // Only a source of exactly six characters is applied; null, empty or any other length
        // leaves the digits and animations unchanged. For example, "482915" puts '4' in the first
        // view, and every digit checks its phase against the same timestamp.
        if (mChildrenTextViews != null && !TextUtils.isEmpty(source)
                && CHILD_NUMBER == source.length()) {
            for (int i = 0; i < source.length(); i++) {
                char number = source.charAt(i);
                mChildrenTextViews[i].setText("" + number);
                executeAnimator(context, mChildrenTextViews[i], currentTimestamp, i);
            }
        }
    }

    /**
     * 获取动态码值
     * @return 返回View设定的码值.
     */

    public String getNumberResource() {
        // Joins the trimmed, non-empty digit texts, so blanks are skipped and the result can be
        // shorter than six characters. Null is returned only if the array was never created.
        if (mChildrenTextViews != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mChildrenTextViews.length; i++) {
                TextView textView = mChildrenTextViews[i];
                String s = textView.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    builder.append(s);
                }
            }
            return builder.toString();
        }
        return null;
    }

    public void initObjectAnimators() {
        valueAnimatorsLowAlpha = new ValueAnimator[CHILD_NUMBER];
        valueAnimatorsHighAlpha = new ValueAnimator[CHILD_NUMBER];
        objectAnimators = new ObjectAnimator[CHILD_NUMBER];
        for (int i = 0; i < CHILD_NUMBER; i++) {
            // Values run from 100 to 0, and the update listeners divide by 100, so the view's
            // alpha goes from 1 to 0.
            PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat("alpha", 100f, 0f);
            valueAnimatorsLowAlpha[i] = ValueAnimator.ofPropertyValuesHolder(alphaValuesHolder);
            valueAnimatorsLowAlpha[i].setDuration(2000);
            PropertyValuesHolder alphaHighValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 100f);
            valueAnimatorsHighAlpha[i] = ValueAnimator.ofPropertyValuesHolder(alphaHighValuesHolder);
            valueAnimatorsHighAlpha[i].setDuration(3000);
            // The property and colour values come from the objectanimator_value resource.
            // ArgbEvaluator makes them blend as ARGB colours rather than as plain integers.
            objectAnimators[i] = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.objectanimator_value);
            objectAnimators[i].setEvaluator(new ArgbEvaluator());
            objectAnimators[i].setDuration(5000);
        }
    }

    public void executeAnimator(Context context, final TextView textView, long currentTimestamp, int position) {

        // These null branches rebuild the animator for a slot, with a linear interpolator, if
        // initObjectAnimators has not filled it.
        if (valueAnimatorsLowAlpha[position] == null) {
            PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat("alpha", 100f, 0f);
            valueAnimatorsLowAlpha[position] = ValueAnimator.ofPropertyValuesHolder(alphaValuesHolder);
            valueAnimatorsLowAlpha[position].setInterpolator(new LinearInterpolator());
            valueAnimatorsLowAlpha[position].setDuration(2000);

        }
        if(valueAnimatorsHighAlpha[position] == null){
            PropertyValuesHolder alphaHighValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 100f);
            valueAnimatorsHighAlpha[position] = ValueAnimator.ofPropertyValuesHolder(alphaHighValuesHolder);
            valueAnimatorsHighAlpha[position].setInterpolator(new LinearInterpolator());
            valueAnimatorsHighAlpha[position].setDuration(3000);
        }
        if (objectAnimators[position] == null) {
            objectAnimators[position] = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.objectanimator_value);
            objectAnimators[position].setInterpolator(new LinearInterpolator());
            objectAnimators[position].setEvaluator(new ArgbEvaluator());
            objectAnimators[position].setDuration(5000);
        }

        //开始字体颜色切换
        if(objectAnimators[position] != null && !objectAnimators[position].isRunning() &&
                getArgbStartAnimatorTime(currentTimestamp)!=-1) {
            // Runs only inside the 50–55 s window and only while this animator is not already
            // running. Only whether the offset is -1 is used, so the colour change plays from its
            // start for 5 s; a call at offset 52000 therefore ends it at 57 s.
            objectAnimators[position].setTarget(textView);
            objectAnimators[position].start();

        }
        //开始字体渐变消失,2000ms
        if(valueAnimatorsLowAlpha[position] != null && !valueAnimatorsLowAlpha[position].isRunning() &&
                getAlphaLowStartAnimatorTime(currentTimestamp) != -1) {
            valueAnimatorsLowAlpha[position].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float alphaFloat = (float) animator.getAnimatedValue();
                    textView.setAlpha(alphaFloat / 100);
                }
            });

            // Seeks into the 2 s fade by the offset within the 58–60 s window. A call at offset
            // 58500 starts the fade 500 ms in, at alpha 0.75.
            valueAnimatorsLowAlpha[position].setCurrentPlayTime(getAlphaLowStartAnimatorTime(currentTimestamp));
            valueAnimatorsLowAlpha[position].start();
        }
        //开始字体渐变显示3000
        if(getAlphaHighStartAnimatorTime(currentTimestamp) != -1){
            // During the fade-in window, the text colour is set to release_dynamic_text_color
            // before the alpha animation runs.
            textView.setTextColor(getResources().getColor(R.color.release_dynamic_text_color));
            if(valueAnimatorsHighAlpha[position] !=null && !valueAnimatorsHighAlpha[position].isRunning()){
                valueAnimatorsHighAlpha[position].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        float alphaFloat = (float) animator.getAnimatedValue();
                        textView.setAlpha(alphaFloat / 100);
                    }
                });

                // Seeks by the offset into the first 3 s of the minute. Offset 1500 starts the
                // fade-in halfway, at alpha 0.5.
                valueAnimatorsHighAlpha[position].setCurrentPlayTime(getAlphaHighStartAnimatorTime(currentTimestamp));
                valueAnimatorsHighAlpha[position].start();
            }

        }
        //设置完全显示后至50s显示不变
        if(getAlphaHideStartAnimatorTime(currentTimestamp) != -1){
            // Hold phase (3–50 s). A digit that is fully transparent gets the whole 3 s fade-in
            // from its start, without seeking. A digit with any other alpha is left as it is.
            textView.setTextColor(getResources().getColor(R.color.release_dynamic_text_color));
            if(textView.getAlpha() ==0 && valueAnimatorsHighAlpha[position] != null
                    && !valueAnimatorsHighAlpha[position].isRunning()){
                valueAnimatorsHighAlpha[position].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        float alphaFloat = (float) animator.getAnimatedValue();
                        textView.setAlpha(alphaFloat / 100);
                    }
                });

                valueAnimatorsHighAlpha[position].start();
            }


        }

    }

    /**
     * 改变颜色
     * @param currentTimestamp 现在的时间戳
     * @return 在颜色切换区间内的偏移毫秒数, 否则为-1.
     */

    private long getArgbStartAnimatorTime(long currentTimestamp){
        // A timestamp of -1 makes all four phase helpers return -1, so it never starts an
        // animation.
        if(currentTimestamp != -1){
            long tmp = currentTimestamp%INTERVAL_MILLISECOND;
            // Window is [50000, 55000) within the minute; offset 53000 returns 3000.
            if(tmp>=INTERVAL_MILLISECOND_SMALL && tmp < INTERVAL_MILLISECOND_EF){
                return tmp - INTERVAL_MILLISECOND_SMALL;
            }
        }
        return -1;
    }

    /**
     * 开始消失
     * @param currentTimestamp 现在的时间戳
     * @return 在渐变消失区间内的偏移毫秒数, 否则为-1.
     */

    private long getAlphaLowStartAnimatorTime(long currentTimestamp){
        if(currentTimestamp != -1){
            long tmp = currentTimestamp%INTERVAL_MILLISECOND;
            // Window is [58000, 60000); offset 59000 returns 1000 ms into the fade-out.
            if(tmp>=INTERVAL_MILLISECOND_EF_END && tmp < INTERVAL_MILLISECOND){
                return Math.abs(tmp - INTERVAL_MILLISECOND_EF_END);
            }
        }
        return -1;
    }

    /**
     * 渐变，获取修改值的数据
     * @param currentTimestamp 现在的时间戳
     * @return 在渐变显示区间内的偏移毫秒数, 否则为-1.
     */

    private long getAlphaHighStartAnimatorTime(long currentTimestamp){
        if(currentTimestamp != -1){
            long tmp = currentTimestamp%INTERVAL_MILLISECOND;
            // Window is [0, 3000) at the start of each minute, and the offset is returned
            // unchanged.
            if(tmp>=0 && tmp < INTERVAL_MILLISECOND_EF_END_HIGH){
                return Math.abs(tmp - 0);
            }
        }
        return -1;
    }

    /**
     * 3000后，不变
     * @param currentTimestamp 现在的时间戳
     * @return 在显示不变区间内时为该分钟内的毫秒数, 否则为-1.
     */

    private long getAlphaHideStartAnimatorTime(long currentTimestamp){
        if(currentTimestamp != -1){
            long tmp = currentTimestamp%INTERVAL_MILLISECOND;
            // Window is [3000, 50000). executeAnimator only tests the returned value against -1.
            if(tmp>=INTERVAL_MILLISECOND_EF_END_HIGH && tmp < INTERVAL_MILLISECOND_SMALL){
                return Math.abs(tmp - 0);
            }
        }
        return -1;
    }
}
