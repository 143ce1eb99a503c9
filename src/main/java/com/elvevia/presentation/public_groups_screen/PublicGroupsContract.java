/*
 * Pairs the screen's view and presenter interfaces. The presenter gets a view through start and
 * lets go of its work in stop, and it pushes progress, results and closing back through the view
 * methods. The view forwards loads, row picks and submit.
 */
package com.elvevia.presentation.public_groups_screen;

import com.elvevia.data.model.Group;

import java.util.List;

public class PublicGroupsContract {
    interface PublicGroupsView {
        void displayPublicGroups(List<Group> groups, Group currentGroup);

        void displayError();

        void displayProgress();

        void hideProgress();

        void done();

        void setResultOk();
    }

    interface PublicGroupsPresenter {
        void loadPublicGroups();

        void start(PublicGroupsView view);

        void onSubmit();

        void onGroupSelected(Group group);

        void stop();

        boolean isAttachedAndReady();
    }
}
