/*
 * Fetches group headers from the API, compares each with the local database, downloads only the
 * groups that need it, stores them and tells the attached view when loading ends. start attaches
 * the view and stop detaches it and disposes the running load; every view call in the observer
 * first checks isAttachedAndReady. The chain runs on the io scheduler and delivers its result on
 * the ui scheduler. mGroups and mHasGroups are written inside the chain and mHasGroups is read
 * later by onSuccess.
 */
package com.elvevia.presentation.main_screen;

import android.text.TextUtils;

import com.elvevia.data.model.Group;
import com.elvevia.data.model.GroupHeader;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.response.GetGroupsResponse;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.utils.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterImpl implements MainContract.MainPresenter {

    private MainContract.MainView view;

    private EnraApiService apiService;

    private AppDatabase appDatabase;

    private SchedulerProvider schedulerProvider;

    /**
     * Observer of the current load, kept so that stop and a repeated loadGroups can dispose it.
     */
    private DisposableSingleObserver<GetGroupsResponse> subscriptionLoadGroups;

    public MainPresenterImpl(EnraApiService apiService, AppDatabase appDatabase, SchedulerProvider schedulerProvider) {
        this.appDatabase = appDatabase;
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Groups from the latest fetch.
     */
    private List<Group> mGroups = new ArrayList<>();

    /**
     * Whether the latest group headers listed any group. onSuccess shows public groups when not.
     */
    private boolean mHasGroups;


    @Override
    public void start(MainContract.MainView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        // The view is cleared before disposal, so a result already queued on the ui scheduler
        // finds isAttachedAndReady false and touches nothing.
        view = null;
        if (subscriptionLoadGroups != null && !subscriptionLoadGroups.isDisposed()) {
            subscriptionLoadGroups.dispose();
        }
    }

    @Override
    public boolean isAttachedAndReady() {
        return view != null;
    }

    @Override
    public void loadGroups() {
        Single<GetGroupsResponse> groupsSingle = apiService.getGroupHeaders().flatMap(response -> {
                // An empty header list sets this to false, which later makes onSuccess call
                // displayPublicGroups.
                mHasGroups = !response.getItems().isEmpty();
                // Only groups missing locally or changed since the stored version are fetched
                List<Long> groupsIdsToLoad = new ArrayList<>();
                for (GroupHeader groupHeader : response.getItems()) {
                    // A count of zero marks the header for download; any nonzero count skips it.
                    int cnt = appDatabase.groupDao().getGroupCount(groupHeader.getGroupID(),
                            groupHeader.getLastChangeDate());
                    if (cnt == 0) {
                        groupsIdsToLoad.add(groupHeader.getGroupID());
                    }
                }
                if (groupsIdsToLoad.isEmpty()) {
                    // When nothing needs downloading, an empty response is still emitted so
                    // onSuccess runs and the view is notified.
                    return Single.just(new GetGroupsResponse());
                } else {
                    // The ids go out as one comma-separated parameter, for example [3, 7] becomes
                    // "3,7".
                    return apiService.getGroups(TextUtils.join(",", groupsIdsToLoad))
                            .map(groupsResponse -> {
                                for (Group group : groupsResponse.getItems()) {
                                    // Each downloaded group is written to the database and
                                    // appended to the in-memory list.
                                    appDatabase.groupDao().insert(group);
                                    mGroups.add(group);
                                }
                                // Keeps only entries equal to an item of this response. For
                                // example, if mGroups held A and B and this fetch returned C, the
                                // list ends as C. The empty-response branch skips this step and
                                // leaves mGroups unchanged.
                                mGroups.retainAll(groupsResponse.getItems());
                                return groupsResponse;

                            });
                }
            }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());
        // A load still running from an earlier start is replaced, not left to call back too.
        if (subscriptionLoadGroups != null) {
            subscriptionLoadGroups.dispose();
        }
        subscriptionLoadGroups = createGroupSubscriber();
        groupsSingle.subscribe(subscriptionLoadGroups);
    }

    /**
     * Builds a fresh observer for each load, because a disposed observer cannot be subscribed
     * again.
     */
    private DisposableSingleObserver<GetGroupsResponse> createGroupSubscriber() {
        return new DisposableSingleObserver<GetGroupsResponse>() {
            @Override
            public void onSuccess(GetGroupsResponse groupsResponse) {
                // Public groups are shown only when the header list was empty and a view is still
                // attached.
                if (!mHasGroups && isAttachedAndReady()) {
                    view.displayPublicGroups();
                }
                if (isAttachedAndReady()) {
                    view.notifyGroupsLoaded();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, and the view is not told that loading ended.
                e.printStackTrace();
            }
        };
    }

}
