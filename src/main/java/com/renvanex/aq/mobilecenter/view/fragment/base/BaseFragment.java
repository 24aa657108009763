/*
 * Base of every fragment: inflates and binds the subclass layout, runs the setup hooks once the
 * host activity exists, and reports lifecycle events through a PublishSubject. The ButterKnife
 * binding is tied to the view and ends in onDestroyView. CREATE and DESTROY are tied to the
 * fragment itself. A fragment whose view is rebuilt therefore binds again without sending a new
 * CREATE.
 */
package com.renvanex.aq.mobilecenter.view.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * 所有 fragment 的基类：onCreateView 中加载 setContentLayout() 的布局 → ButterKnife 绑定；
 * 子类的 onViewCreated 之后，onActivityCreated 中 initView → initEvent → obtainData；
 * 生命周期经 getLifeSubject() 发给请求。
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    /**
     * 动态密码时间戳（毫秒），由子类收到的黏性 DynamicEvent 赋值
     */
    protected long timestamp;

    private Unbinder unbinder;

    private final PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    protected abstract int setContentLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void obtainData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; any other Context throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PublishSubject delivers only to observers subscribed at that moment, so CREATE never
        // reaches requests made from the setup hooks, which run later.
        lifecycleSubject.onNext(LifeCycleEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the hooks see both the bound views and the attached
        // activity.
        initView();
        initEvent();
        obtainData();
    }

    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifeCycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifeCycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP and DESTROY are sent before super, while the fragment is still in its
        // earlier state.
        lifecycleSubject.onNext(LifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases view references when the view goes, even if the fragment itself
        // is kept.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        super.onDestroy();
    }
}
