/*
 * Supplies NewsFragment pages and tab titles to a pager from two caller-owned lists, held by
 * reference, so page count and titles follow those lists as they stand at each call. The pager
 * asks for pages, counts and titles by position. When it instantiates a page, the adapter first
 * takes the fragment the state adapter already restored or created. If that fragment's argument
 * differs from the one on the list's fragment at that position, it swaps in the list's fragment
 * under the old fragment-manager tag, so the slot is replaced rather than duplicated.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.example.dell.hshapp.mvp.ui.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻Fragment适配器
 *
 */

public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept separately because instantiateItem opens its own transactions on the same manager that
     * was given to the superclass.
     */
    private FragmentManager fm;
    private ArrayList<NewsFragment> fragments;
    private List<String> titles;

    public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<NewsFragment> fragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * 得到每个item
     *
     * @param position 填充ViewPager的页面
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * @return item数量
     */
    @Override
    public int getCount() {
        // A null list yields zero pages, the same as an empty list.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list every tab gets an empty title; otherwise the title list must be at
        // least as long as the fragment list.
        return titles == null ? "" : titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //得到缓存的fragment
        NewsFragment fragment = (NewsFragment) super.instantiateItem(container, position);
        // fragment保存到fm中的tag
        String tag = fragment.getTag();
        // The objects returned by getArgument are compared by reference, so only a different
        // object, not merely equal content, triggers the replacement.
        if (fragment.getArgument() != ((NewsFragment) getItem(position)).getArgument()) {
            //如果这个fragment需要更新

            FragmentTransaction ft = fm.beginTransaction();
            //移除旧的fragment
            ft.remove(fragment);
            //换成新的fragment
            fragment = (NewsFragment) getItem(position);
            //添加新fragment时必须用前面获得的tag，否则就变成添加新的fragment了
            //那么，fragments中就存在相同position的fragment、
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            // commitAllowingStateLoss lets the swap go ahead even after the host state has been
            // saved, but the swap can then be lost when that state is restored.
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
