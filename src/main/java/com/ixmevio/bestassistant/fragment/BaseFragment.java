/*
 * Gives each page fragment a shared shell. onCreateView inflates a wrapper layout that holds the
 * custom title bar and places the subclass's content layout under it. It then binds views, tints
 * the status bar, and calls initView and then initHttpData in that order. Subclasses supply only
 * the layout id and those two hooks. The helpers for the title bar, toasts and starting activities
 * work on the bound title bar and on the activity kept from onAttach.
 */
package com.ixmevio.bestassistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.app.App;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;
import com.ixmevio.bestassistant.utils.CommentUtil;

/**
 * Fragment的基类: 与BaseActivity一样把子类布局放进带自定义TitleBar的中转布局, 绑定控件后依次调用initView和initHttpData
 */
public abstract class BaseFragment extends Fragment {

    @BindView(R.id.my_titlebar)
    MyTitleBarView my_titlebar;//自定义TitleBar
    /**
     * Filled in onAttach from getActivity(), so it is null until then; getFragmentContext and
     * startActivity pass it on as it is.
     */
    protected FragmentActivity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_base, container, false);//中转布局
        LinearLayout ll_base_layout = view.findViewById(R.id.ll_base_layout);
        // The content must be added before the bind call below, so that binding can find views
        // from both the wrapper layout and the content layout.
        ll_base_layout.addView(inflater.inflate(getContentLayoutRes(), ll_base_layout, false),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, view);
        my_titlebar.setStatueBarColor(getResources().getColor(App.mainColor));
        initView(view);
        // Runs synchronously right after initView, so subclasses can rely on their views already
        // being set up when it starts.
        initHttpData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public Context getFragmentContext() {
        return mActivity;
    }

    public void startActivity(Class<?> clazz) {
        CommentUtil.startActivity(mActivity, clazz);
    }

    protected void hideTitleBar() {
        my_titlebar.setVisibility(View.GONE);
    }

    protected void setMyTitle(String title) {
        my_titlebar.setTittle(title);
    }

    protected MyTitleBarView getMyTitleBarView() {
        return my_titlebar;
    }

    protected void showToast(String message) {
        CommentUtil.showSingleToast(message);
    }

    protected abstract int getContentLayoutRes();//布局文件

    protected abstract void initView(View view);//获取绑定好的控件

    protected abstract void initHttpData();//请求网络数据
}
