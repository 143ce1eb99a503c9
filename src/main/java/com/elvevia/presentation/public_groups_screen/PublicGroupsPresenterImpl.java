/*
 * Loads the public groups together with the locally stored group, keeps track of which group the
 * user has picked, and on submit leaves each group the server lists for the user, joins the picked
 * group and stores that group's data locally. Each flow runs its work on the provider's io
 * scheduler and delivers to its own DisposableSingleObserver on the ui scheduler. That observer is
 * kept in a field so stop can dispose it. currentGroup is shared state: the load sets it from the
 * database, row picks overwrite it and onSubmit reads it.
 */
package com.elvevia.presentation.public_groups_screen;

import com.elvevia.data.model.Group;
import com.elvevia.data.model.GroupHeader;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.database.GroupDao;
import com.elvevia.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PublicGroupsPresenterImpl implements PublicGroupsContract.PublicGroupsPresenter {

    private PublicGroupsContract.PublicGroupsView mView;
    /**
     * The load result and the groups fetched after a join are both appended to this list, and it
     * is handed to the view as is.
     */
    private List<Group> mGroups = new ArrayList<>();
    private DisposableSingleObserver<CombinedResults> mSubscriptionGetGroups;
    private DisposableSingleObserver<Group> mSubscriptionJoinGroup;

    private EnraApiService apiService;
    private SchedulerProvider schedulerProvider;
    private GroupDao groupDao;

    /**
     * Null means nothing is picked, and onSubmit returns early in that case.
     */
    private Group currentGroup;

    public PublicGroupsPresenterImpl(EnraApiService apiService, GroupDao groupDao, SchedulerProvider schedulerProvider) {
        this.apiService = apiService;
        this.groupDao = groupDao;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void loadPublicGroups() {
        // Progress is shown only when a view is attached; the load still runs without one.
        if (isAttachedAndReady()) {
            mView.displayProgress();
        }

        mSubscriptionGetGroups = createSubscriber();

        // zip waits for both the remote list and the stored group and emits once; if either fails,
        // the observer's onError runs and no list is displayed.
        Single
                .zip(
                        getPublicGroups(),
                        getSelectedGroup(),
                        (groups, group) -> new CombinedResults(groups, group))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(mSubscriptionGetGroups);
    }

    // A group with ID Group.GROUP_NOT_SELECTED marks that no group is stored locally
    private Single<Group> getSelectedGroup() {
        // Only the first stored row counts as selected, so rows A and B give A. An empty table
        // gives the placeholder, because a Single cannot emit null and zip needs a value.
        return groupDao.getAll()
                .map(groups ->
                {
                    return groups.isEmpty() ? new Group(Group.GROUP_NOT_SELECTED) : groups.get(0);
                });
    }

    private Single<List<Group>> getPublicGroups() {
        final String code = "enra";
        return apiService.getPublicGroups(code);
    }

    @Override
    public void start(PublicGroupsContract.PublicGroupsView view) {
        mView = view;
    }

    @Override
    public void onSubmit() {
        // When nothing is stored and nothing has been tapped, submit does nothing and no progress
        // is shown.
        if (currentGroup == null)
            return;

        if (isAttachedAndReady()) {
            mView.displayProgress();
        }

        // The steps run in this order: fetch the user's group headers, start a leave for each one,
        // join the picked group by its site code, then fetch and store the groups for the joined
        // group's ID.
        Single<Group> single = apiService.getGroupHeaders().flatMap(groupHeaders ->
        {
            if (groupHeaders.getItems().size() > 0) {
                for (GroupHeader groupHeader : groupHeaders.getItems())
                    apiService.leaveGroup(groupHeader.getGroupID()).subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            groupDao.deleteGroupOnID(groupHeader.getGroupID());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
            }

            return apiService.joinGroup(currentGroup.getSiteCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(group ->
                    {
                        return apiService.getGroups(
                                String.valueOf(group.getGroupID()))
                                .flatMap(groups -> {

                                    // Each group returned for the joined ID is inserted into the
                                    // database that getSelectedGroup reads, and it is also
                                    // appended to mGroups.
                                    for (Group gp : groups.getItems()) {
                                        groupDao.insert(gp);
                                        mGroups.add(gp);
                                    }

                                    // The joined group itself becomes the value delivered to the
                                    // join observer, not the fetched list.
                                    return Single.just(group).observeOn(AndroidSchedulers.mainThread());
                                });
                    });
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());

        // The observer is stored before subscribing so stop can dispose it while the chain is
        // still running.
        mSubscriptionJoinGroup = createJoinGroupSubscriber();
        single.subscribe(mSubscriptionJoinGroup);
    }

    @Override
    public void onGroupSelected(Group group) {
        currentGroup = group;
    }

    @Override
    public void stop() {
        if (mSubscriptionGetGroups != null && !mSubscriptionGetGroups.isDisposed()) {
            mSubscriptionGetGroups.dispose();
        }

        if (mSubscriptionJoinGroup != null && !mSubscriptionJoinGroup.isDisposed()) {
            mSubscriptionJoinGroup.dispose();
        }
    }

    @Override
    public boolean isAttachedAndReady() {
        // This is true once start has set a view; nothing in this class sets mView back to null.
        return (mView != null) ? true : false;
    }

    private DisposableSingleObserver<Group> createJoinGroupSubscriber() {
        return new DisposableSingleObserver<Group>() {
            @Override
            public void onSuccess(Group group) {
                if (isAttachedAndReady()) {
                    mView.hideProgress();
                    // The result is set before done calls finish, because Android only passes a
                    // result to the caller if it is set before finishing.
                    mView.setResultOk();
                    mView.done();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachedAndReady()) {
                    // A failed join only hides the progress bar; no error is shown and the screen
                    // stays open.
                    mView.hideProgress();
                }
            }
        };
    }

    private DisposableSingleObserver<CombinedResults> createSubscriber() {
        return new DisposableSingleObserver<CombinedResults>() {
            @Override
            public void onSuccess(CombinedResults result) {
                if (isAttachedAndReady()) {
                    mView.hideProgress();
                }

                mGroups.addAll(result.groupList);

                // The placeholder from getSelectedGroup is turned back into null, so onSubmit and
                // the row marking treat it as nothing selected.
                if (result.currentGroup.getGroupID() != Group.GROUP_NOT_SELECTED) {
                    currentGroup = result.currentGroup;
                } else {
                    currentGroup = null;
                }

                if (isAttachedAndReady()) {
                    mView.displayPublicGroups(mGroups, currentGroup);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachedAndReady()) {
                    mView.hideProgress();
                    mView.displayError();
                }
            }
        };
    }

    /**
     * Carries the zipped pair from loadPublicGroups to the load observer.
     */
    private static class CombinedResults {
        private List<Group> groupList;
        private Group currentGroup;

        private CombinedResults(List<Group> groupList, Group currentGroup) {
            this.groupList = groupList;
            this.currentGroup = currentGroup;
        }
    }
}
