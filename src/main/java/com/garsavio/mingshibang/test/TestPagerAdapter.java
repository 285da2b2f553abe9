/*
 * Presents a fixed list of fragments as a pager that seems endless, by reporting a huge page count
 * and folding every page position back onto the list. getItem maps a position through
 * toRealPosition, which shifts it down by one before wrapping, while instantiateItem wraps the
 * position with a plain modulo before handing it to the base class.
 */
package com.garsavio.mingshibang.test;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TestPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;

    public TestPagerAdapter(FragmentManager fm, int behavior, ArrayList<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE so the pager can scroll almost without end; many page
        // positions share the same few fragments.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(toRealPosition(
                position, fragmentList.size()));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position % fragmentList.size());
    }

    /**
     * 获取应该显示的真实位置（先减1，再映射到 0..realCount-1）
     */
    public static int toRealPosition(int position, int realCount){
        // Assumes position >= 0 and realCount > 0. With realCount 3: position 0 gives -1 and wraps
        // to 2, and position 4 gives 3 and becomes 0. A realCount of 0 reaches the modulo and
        // throws ArithmeticException.
        position = position - 1;
        if (position < 0){
            position += realCount;
        }else {
            position %= realCount;
        }
        return position;
    }
}
