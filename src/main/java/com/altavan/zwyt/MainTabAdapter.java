/*
 * Maps each RadioGroup position to the fragment at that position inside one container, and drives
 * all switching through showTab, which adds, shows and hides in one immediate transaction. The
 * constructor makes fresh instances of the given classes, clears the container, then shows the
 * checked or first tab. The show listener is set separately and only hears switches made after it
 * is set.
 */
package com.altavan.zwyt;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部 Tab：第 i 个 RadioButton 对应第 i 个 Fragment。Fragment 在第一次显示时才加入容器，
 * 切换时隐藏其它的。同一个容器再次创建时（tab 数量变化），先移除容器里原来的 Fragment。
 */
public class MainTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> fragments = new ArrayList<>();
    private RadioGroup rgs;
    private FragmentActivity fragmentActivity;
    private int fragmentContentId;
    private OnTabFragmentShowListener onTabFragmentShowListener;

    public MainTabAdapter(FragmentActivity fragmentActivity, int fragmentContentId, RadioGroup rgs, Class[] classes) {
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        this.rgs = rgs;
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        for (Class c : classes) {
            // New instances every time through the FragmentFactory; restored fragments of these
            // classes are not reused.
            fragments.add(fm.getFragmentFactory().instantiate(fragmentActivity.getClassLoader(), c.getName()));
        }
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments added with add(containerId, …) carry that id, so this catches ones restored by
        // the system or left by an earlier adapter on the same container.
        for (Fragment old : fm.getFragments()) {
            if (old.getId() == fragmentContentId) {
                ft.remove(old);
            }
        }
        // Committed now so the container is already empty when the first showTab adds its
        // fragment.
        ft.commitNowAllowingStateLoss();

        rgs.setOnCheckedChangeListener(this);
        int checked = indexOf(rgs.getCheckedRadioButtonId());
        // With nothing checked, indexOf gives -1 and tab 0 is shown, but no button is checked to
        // match it; no show listener can be set yet, so this first show is not reported.
        showTab(checked < 0 ? 0 : checked);
    }

    private int indexOf(int checkedId) {
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = indexOf(checkedId);
        // Ignores a cleared check (id -1, which indexOf does not find) and buttons beyond the
        // fragment list.
        if (index >= 0 && index < fragments.size()) {
            showTab(index);
        }
    }

    /**
     * idx must be within fragments: an out-of-range index hides every tab and, when a listener is
     * set, throws on fragments.get.
     */
    public void showTab(int idx) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == idx) {
                if (!fragment.isAdded()) {
                    ft.add(fragmentContentId, fragment);
                }
                // Also called for a fragment that was just added; for one already added it undoes
                // an earlier hide.
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // Because the commit is immediate, the fragment is added and visible by the time the
        // listener runs.
        ft.commitNowAllowingStateLoss();
        if (onTabFragmentShowListener != null) {
            onTabFragmentShowListener.onTabFragmentShow(fragments.get(idx), idx);
        }
    }

    public void setOnTabFragmentShowListener(OnTabFragmentShowListener onTabFragmentShowListener) {
        this.onTabFragmentShowListener = onTabFragmentShowListener;
    }

    public interface OnTabFragmentShowListener {
        void onTabFragmentShow(Fragment fragment, int index);
    }
}
