/*
 * News home page: initData requests the category list, and setupCategories turns the stored
 * categories into a ViewPager with one NewsListFragment page each. With more than one category, a
 * tab indicator bound to the pager replaces the plain title; with exactly one, the title shows and
 * the indicator is hidden. The request result goes to NewsCategoryCallback, with this fragment as
 * its target.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.FragmentListPagerAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CategoryItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class NewsHomeFragment extends BaseInputFragment implements PageVisibilityListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Created in initView and handed to the navigator by setupCategories, so that method must run
     * after initView, or the navigator gets null.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_news_home;
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(txtTitle);
        BarUtils.addMarginTopEqualStatusBarHeight(magicIndicator);
        navigatorAdapter = new NewsTabAdapter(this);
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }


    private void loadCategories() {
        ApiClient.getService().getCategories(new RequestModel().getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NewsCategoryCallback(this,
                        this, false, true));
    }

    /**
     * Package-private, so other code in this package can store the loaded categories before
     * calling setupCategories.
     */
    List<CategoryItemModel> categories;

    final void setupCategories() {
        // A null or empty list leaves the pager without an adapter and the views as laid out.
        if (ListUtils.isEmpty(this.categories)) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        for (CategoryItemModel categoryItemModel : this.categories) {
            fragments.add(NewsListFragment.newInstance(categoryItemModel));
        }
        // The pager adapter uses the child fragment manager, so the pages belong to this fragment.
        viewPager.setAdapter(new FragmentListPagerAdapter(this.getChildFragmentManager(), fragments));
        //标题滚动可用的判断
        if (this.categories.size() > 1) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setScrollPivotX(0.25f);
            commonNavigator.setAdapter(this.navigatorAdapter);
            this.magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
            this.magicIndicator.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps each hidden view's space in the layout while the other
            // one shows.
            this.txtTitle.setVisibility(View.INVISIBLE);
        } else {
            this.magicIndicator.setVisibility(View.INVISIBLE);
            this.txtTitle.setVisibility(View.VISIBLE);
        }
    }
}
