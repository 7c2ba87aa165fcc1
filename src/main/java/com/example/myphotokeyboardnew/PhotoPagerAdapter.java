/*
 * Supplies the pages for PhotoActivity's pager: a new FragmentPortrait at position 0 and a new
 * FragmentLandScape at position 1. The page count is whatever number the constructor receives.
 */
package com.example.myphotokeyboardnew;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public PhotoPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                FragmentPortrait fragment_portrait = new FragmentPortrait();
                return fragment_portrait;

            case 1:
                FragmentLandScape fragment_landscape = new FragmentLandScape();
                return fragment_landscape;
            default:
                // Any position past 1 returns null, so the page count passed to the constructor
                // must not exceed 2.
                return null;
        }


    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
