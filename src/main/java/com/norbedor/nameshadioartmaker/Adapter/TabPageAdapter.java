package com.norbedor.nameshadioartmaker.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbedor.nameshadioartmaker.Fragment.BackgroundImageFragment;

public class TabPageAdapter extends FragmentPagerAdapter {
    public TabPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // As in BackgroundViewPagerAdapter, a position other than 0 falls back to the image page, so
        // getItem never returns null.
        if (position != 0) {
            return new BackgroundImageFragment();
        }
        return new BackgroundImageFragment();
    }

    @Override
    public int getCount() {
        // The pager is always told there are four pages; this count does not depend on what
        // getItem returns.
        return 4;
    }
}
