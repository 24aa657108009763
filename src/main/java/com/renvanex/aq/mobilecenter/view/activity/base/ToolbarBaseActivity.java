/*
 * Wraps each subclass layout inside a shared toolbar layout. setContentView loads
 * activity_base_toolbar, inflates the given layout into its content frame, then runs init to bind
 * views and install the toolbar. setContentViewByDrawer does the same loading but skips init, so
 * the toolbar is neither bound nor set as the action bar there. Back navigation goes to
 * mOnKeyClickListener when one is set and otherwise finishes the activity.
 */
package com.renvanex.aq.mobilecenter.view.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanex.aq.mobilecenter.R;

/**
 * 带toolbar的activity基类
 */
public abstract class ToolbarBaseActivity extends BaseActivity {

    @BindView(R.id.base_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;

    /**
     * Set by addViewToContainer to the base_content_layout frame, which then holds exactly one
     * content view.
     */
    FrameLayout mLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void setContentView(int layoutId) {
        super.setContentView(R.layout.activity_base_toolbar);
        addViewToContainer(layoutId);
        init();
    }

    public void setContentViewByDrawer(int layoutId) {
        super.setContentView(R.layout.activity_base_toolbar);
        addViewToContainer(layoutId);
    }


    @Override
    public void initBarColor() {

        int color = getResourceColor(R.color.toolbase);
        setBarColor(color, 0 , color,0);


    }

    public void addViewToContainer(int layoutId) {
        mLoadLayout = (FrameLayout) findViewById(R.id.base_content_layout);
        // The null parent means the layout_ attributes on the root of layoutId are not applied
        // against the frame.
        View view = getLayoutInflater().inflate(layoutId, null);
        // Clears the frame first, so a repeated call replaces the content instead of stacking a
        // second view.
        mLoadLayout.removeAllViews();
        mLoadLayout.addView(view);
    }


    public void init() {
        ButterKnife.bind(this);
        // Empties the default toolbar title, because visible title text goes to mTvCenterTitle
        // through setToolbarCenterTitle.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnKeyClickListener){
                    mOnKeyClickListener.clickBack();
                } else {
                    finish();
                }
            }
        });
    }

    public void setToolbarRightTv(String text) {
        if (mTvToolbarRight != null) {
            mTvToolbarRight.setText(text);
        }
    }

    public void setToolbarCenterTitle(String text) {
        if (mTvCenterTitle != null) {
            mTvCenterTitle.setText(text);
        }
    }

    public TextView getTvToolbarRight(){
        return mTvToolbarRight;
    }

    public Toolbar getToolbar(){
        return mToolbar;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
