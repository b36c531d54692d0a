/*
 * A gift panel that slides in from the bottom and pages a list of GiftDataBean items through a
 * ViewPager2 of GiftFragment pages, with a row of dot indicators and two tabs for the send mode.
 * onViewCreated only caches views and wires the close icon. The caller must then call
 * initViewPager with the list and page size. That method splits the list with averageAssign, hands
 * each chunk to a fragment as JSON, builds the dots and attaches the adapter. The tab listener and
 * the page callback share the fragments list and mCurrentPosition, and both clear every fragment's
 * selection through clearStatus when the user switches.
 */
package com.zalvalio.cheers.popup;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalvalio.cheers.R;
import com.zalvalio.cheers.adapter.MyPagerAdapter;
import com.zalvalio.cheers.entity.GiftDataBean;
import com.zalvalio.cheers.fragment.GiftFragment;
import com.zalvalio.cheers.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 礼物弹窗
 * */
public class GiftPopup extends BasePopupWindow {

    LinearLayout llContainer;
    /**
     * These public views, such as the recharge row, the balance text and the VIP row, are left for
     * the caller to fill and wire after inflation.
     */
    public LinearLayout ll_recharge;
    private List<ImageView> mImageViews = new ArrayList<>();
    private AppCompatActivity context;
    private ViewPager2 viewPager;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Items per page. It starts at 8 until initViewPager overwrites it with its mPageNum argument.
     */
    private int mPageChildNum = 8;
    /**
     * Index of the dot currently shown as on. Each initViewPager call resets it to the first page.
     */
    private int mCurrentPosition = 0;
    int numPager = 0;
    private List<GiftDataBean> giftList = new ArrayList<>();
    TextView tv_send;
    public TextView tv_open;
    public TextView tv_yue;
    public TextView tv_vip_msg;
    public LinearLayout lin_vip;
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout tablayout;
    public GiftPopup(AppCompatActivity context) {
        super(context);
        this.context = context;
        // BasePopup 3 takes the content view through setContentView.
        setContentView(onCreateContentView());
    }
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_gift);
        return view;
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }
    @Override
    public void onViewCreated(View contentView) {
        tv_vip_msg = contentView.findViewById(R.id.tv_vip_msg);
        lin_vip = contentView.findViewById(R.id.lin_vip);
        tv_open = contentView.findViewById(R.id.tv_open);
        tablayout = contentView.findViewById(R.id.tablayout);
        llContainer = (LinearLayout) contentView.findViewById(R.id.ll_container);
        viewPager = (ViewPager2) contentView.findViewById(R.id.viewPager);
        tv_yue = (TextView) contentView.findViewById(R.id.tv_yue);
        ll_recharge = (LinearLayout) contentView.findViewById(R.id.ll_recharge);
        findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getTv_yue() {
        return tv_yue;
    }

    /**
     * Rebuilds the pages and dots from list, with mPageNum items per page. Call it only after
     * onViewCreated, because it uses the cached container, tab layout and pager.
     */
    public void initViewPager(List<GiftDataBean> list, int mPageNum) {
        fragments.clear();
        mImageViews.clear();
        mCurrentPosition = 0;

        llContainer.removeAllViews();

        this.giftList = list;
        this.mPageChildNum = mPageNum;


        List<String> titleList = new ArrayList<>();
        titleList.add("送礼");
        titleList.add("指定送礼");

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes the global send mode: 0 for the first tab added, 1 for
                // the second.
                NetworkUtil.gtype = tab.getPosition();
                if(fragments != null)for (Fragment fragment:fragments){
                    ((GiftFragment)fragment).clearStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("送礼"));
        tablayout.addTab(tablayout.newTab().setText("指定送礼"));



        List<List<GiftDataBean>> averageList = averageAssign(giftList, mPageChildNum);
        for (int i = 0; i < averageList.size(); i++) {
            GiftFragment giftFragment = new GiftFragment();
            Bundle bundle = new Bundle();
            // Each page receives its chunk serialised by Gson to a JSON string under the key info.
            bundle.putString("info",new Gson().toJson(averageList.get(i)));
            giftFragment.setArguments(bundle);
            fragments.add(giftFragment);
        }

        //初始化指示器
        if (giftList.size() <= mPageChildNum) {
            // A list that fits on one page gets a single dot, and the dot row is hidden. Otherwise
            // the page count is rounded up: 19 items at 8 per page give 19/8 = 2, plus 1 for the
            // remainder of 3, so 3 dots. An empty list still yields one dot, while no fragment is
            // created.
            numPager = 1;
            llContainer.setVisibility(View.GONE);
        } else {
            numPager = giftList.size() / mPageChildNum;
            if (giftList.size() % mPageChildNum > 0)
                numPager += 1;
            llContainer.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < numPager; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.indicator_off);

            //设置布局宽高  包裹内容
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot after the first gets a left margin of 10 pixels.
            if (i > 0) {//设置间距
                layoutParams.leftMargin = 10;
            }
            imageView.setLayoutParams(layoutParams);

            llContainer.addView(imageView);
            mImageViews.add(imageView);
        }


        //默认进入的指示器
        mImageViews.get(mCurrentPosition).setImageResource(R.mipmap.indicator_on);
        mPagerAdapter = new MyPagerAdapter(context, fragments);
        viewPager.setAdapter(mPagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // 更新指示器状态
                if (mCurrentPosition != position) {
                    mImageViews.get(mCurrentPosition).setImageResource(R.mipmap.indicator_off);
                    mCurrentPosition = position;
                }
                mImageViews.get(position).setImageResource(R.mipmap.indicator_on);
                clearStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Resets the selection state in every page. The casts assume fragments holds only GiftFragment
     * instances, as initViewPager builds it.
     */
    public void clearStatus(){
        for (Fragment fragment:fragments){
            ((GiftFragment)fragment).clearStatus();
        }
    }

    /**
     * Splits source into consecutive chunks of n, with the last chunk holding the remainder. For
     * example, 19 items with n = 8 give 3 chunks of 8, 8 and 3, and 16 items give 2 full chunks.
     * The chunks are subList views backed by source, and an empty source yields no chunks. n must
     * be positive, since n = 0 throws ArithmeticException.
     */
    public <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<>();
        int remaider = source.size() % n;  // (先计算出余数)
        int number = source.size() / n;  // 然后是商
        if (remaider > 0) {
            number = number + 1;
        }
        for (int i = 0; i < number; i++) {
            List<T> value = null;
            if (remaider > 0) {
                if (i == number - 1) {
                    value = source.subList(i * n, i * n + remaider);
                } else {
                    value = source.subList(i * n, (i + 1) * n);
                }
            } else {
                value = source.subList(i * n, (i + 1) * n);
            }

            result.add(value);
        }
        return result;
    }



    /**
     * Callback for a chosen gift id, kept in onSelectClick for callers to set and read.
     */
    public interface OnSelectClick{
        void sure(String id);

    }

    public OnSelectClick onSelectClick;

    public OnSelectClick getOnSelectClick() {
        return onSelectClick;
    }

    public void setOnSelectClick(OnSelectClick onSelectClick) {
        this.onSelectClick = onSelectClick;
    }
}
