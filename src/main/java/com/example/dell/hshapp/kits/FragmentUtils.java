package com.example.dell.hshapp.kits;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * Hides from (null the first time) and shows to, adding it under the tag of its position the
     * first time; fragments are kept and reused. With addToBackStack the switch can be undone with
     * back. Returns the fragment now shown.
     */
    public static Fragment switchContent(FragmentManager fm, Fragment from, Fragment to, int containerId, int position, boolean addToBackStack) {
        if (from == to) return to;
        FragmentTransaction transaction = fm.beginTransaction();
        if (from != null) transaction.hide(from);
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to, String.valueOf(position));
        }
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        return to;
    }
}
