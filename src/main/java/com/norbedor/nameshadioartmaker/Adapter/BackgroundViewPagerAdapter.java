/*
 * Supplies the two pages of a background picker: page 0 is a BackgroundImageFragment and page 1 is
 * a BackgroundColorFragment, each created when the pager asks for it.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbedor.nameshadioartmaker.Fragment.BackgroundColorFragment;
import com.norbedor.nameshadioartmaker.Fragment.BackgroundImageFragment;

public class BackgroundViewPagerAdapter extends FragmentPagerAdapter {

    private String TAG="BackgroundViewPagerAdapter";

    public BackgroundViewPagerAdapter(FragmentManager manager){
        super(manager);
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position outside 0 and 1 is logged as an error and falls back to the image page
        // instead of returning null.
        switch (position){
            case 0:
                fragment=new BackgroundImageFragment();
                break;
            case 1:
                fragment=new BackgroundColorFragment();
                break;
            default:
                Log.e(TAG,"wrong item selected");
                fragment=new BackgroundImageFragment();
                break;
        }
        return fragment;
    }

    /**
     * Fixed at two, matching the two cases handled in getItem.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
