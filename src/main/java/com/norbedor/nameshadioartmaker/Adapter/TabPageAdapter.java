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
        if (position != 0) {
            return null;
        }
        new BackgroundImageFragment();
        return null;
    }

    @Override
    public int getCount() {
        // The pager is always told there are four pages; this count does not depend on what
        // getItem returns.
        return 4;
    }
}
