/*
 * Declares the two sides of the profile screen. The presenter loads, saves and selects data and
 * logs out. The view shows the profile, group, dialogs and app version and carries out one of two
 * logout paths. Both interfaces are package-private, so their implementations live in this
 * package.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import com.elvevia.data.model.Group;
import com.elvevia.data.model.Profile;
import com.elvevia.presentation.BaseContract;

public class ProfileContract {

    interface ProfileView extends BaseContract.BaseView {

        void displayProfile(String email, Profile profile);

        void setGroup(Group group);

        void openPublicGroupsSelection();

        void displayProfileNotCompleteDialog();

        void doOIDCLogout();

        void doDefaultLogout();

        void displayLogoutDialog();

        void displayAppVersion();

        void reloadGroup();

    }

    //presenter interface
    interface ProfilePresenter extends BaseContract.BasePresenter<ProfileView> {

        void loadProfile();

        void saveProfile(Profile profile);

        void loadGroup();

        void selectPublicGroup();

        void logout();

        void clearRepositoriesData();
    }

}
