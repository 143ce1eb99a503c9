/*
 * Lists the bottom-bar tabs. Each tab maps to its menu item id and to a new fragment for its
 * screen, and its ordinal serves as the tab position.
 */
package com.elvevia.presentation.main_screen;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

import com.elvevia.R;
import com.elvevia.presentation.main_screen.chat_screen.ChatFragment;
import com.elvevia.presentation.main_screen.home_screen.HomeFragment;
import com.elvevia.presentation.main_screen.policies_screen.PoliciesFragment;
import com.elvevia.presentation.main_screen.profile_screen.ProfileFragment;

public enum Tabs {
    HOME(R.id.action_home), CHAT(R.id.action_chat), POLICIES(R.id.action_policies), PROFILE(R.id.action_profile);

    int bottomBarTabId;

    Tabs(int bottomBarTabId) {
        this.bottomBarTabId = bottomBarTabId;
    }

    public int getBottomBarTabId() {
        return bottomBarTabId;
    }

    /**
     * Returns the ordinal of the tab with this id, so R.id.action_chat gives 1. An id that matches
     * no tab falls back to 0, the HOME position.
     */
    public static int getPositionForId(@IdRes int id) {
        for (Tabs tab : Tabs.values()) {
            if (tab.getBottomBarTabId() == id) {
                return tab.ordinal();
            }
        }
        return 0;
    }

    /**
     * Each call creates a new fragment instance.
     */
    public Fragment generateFragmentForTab() {
        switch (this) {
            case HOME:
                return new HomeFragment();
            case POLICIES:
                return new PoliciesFragment();
            case CHAT:
                return new ChatFragment();
            case PROFILE:
                return new ProfileFragment();

        }
        // The switch covers every constant and has no default, so this return is only there to
        // satisfy Java's definite-return rule.
        return new HomeFragment();
    }

}
