/*
 * Creates one StickerFragment per category string and uses the same string, sometimes shortened,
 * as the page title.
 */
package premium.photo.studio.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import premium.photo.studio.fragments.StickerFragment;

public class StickersFragmentPagerAdapter extends FragmentPagerAdapter {
    ArrayList<String> mData;

    public StickersFragmentPagerAdapter(FragmentManager fm, ArrayList<String> data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            String s = mData.get(position);
            // A string that contains ". " loses everything up to and including its first space, so
            // "3. Animals" becomes "Animals". If anything throws, the full string is returned
            // instead.
            if (s.contains(". ")) {
                s = s.substring(s.indexOf(" ") + 1);
            }
            return s;
        } catch (Exception e) {
            return mData.get(position);
        }

    }

    @Override
    public Fragment getItem(int position) {
        return new StickerFragment(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
