/*
 * Pages a fixed list of fragments with optional tab titles. If the FragmentManager already holds a
 * fragment for a page that is not the list's own instance, the adapter swaps the list's instance
 * in.
 */
package com.example.dell.hshapp.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LazyFragmentPagerAdapter extends FragmentPagerAdapter {


    private ArrayList<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;

    public LazyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fm=fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0:fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every tab reads as empty. Otherwise titles needs an entry at every
        // fragment index.
        return titles == null ? "" : titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        // The superclass reuses any fragment the manager already has under this page's tag, such
        // as one restored after recreation. If that is not the list's instance, it is removed and
        // the list's fragment is added under the same tag, so later lookups find it.
        if (fragment != getItem(position)) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            fragment = getItem(position);
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
}
