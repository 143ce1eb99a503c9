/*
 * Presenter for the profile screen: it fetches the profile from the API and caches it in
 * ProfileRepository, validates and uploads edited profiles, reads the first stored group from the
 * local database, and handles logout. Each async call subscribes on the io scheduler and observes
 * on the ui scheduler, where an observer built by one of the create...Subscriber factories updates
 * cached state and, only if the view is attached, the view. start shows the cached profile,
 * fetches a fresh one only while the repository is not marked loaded, and always loads the group;
 * stop disposes the observers still held.
 */
package com.elvevia.presentation.main_screen.profile_screen;

import com.elvevia.R;
import com.elvevia.data.model.Group;
import com.elvevia.data.model.Profile;
import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.request.UpdateProfileRequestBuilder;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.data.repository.database.GroupDao;
import com.elvevia.data.repository.login_screen.LoginModel;
import com.elvevia.data.repository.profile_screen.ProfileRepository;
import com.elvevia.presentation.BasePresenter;
import com.elvevia.utils.Utils;
import com.elvevia.utils.rx.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public class ProfilePresenterImpl extends BasePresenter<ProfileContract.ProfileView> implements ProfileContract.ProfilePresenter {

    private EnraApiService apiService;
    /**
     * Last profile seen: read from the repository at construction, replaced by a successful fetch,
     * or set by saveProfile just before upload so the update observer can store it on completion.
     */
    private Profile profile;
    private ProfileRepository profileRepository;
    private ValidatorPhoneNumber validatorPhoneNumber;
    private ProfileValidator validatorProfile;
    private GroupDao groupDao;
    private LoginModel loginModel;
    private AppDatabase appDataBase;
    private SchedulerProvider schedulerProvider;

    /**
     * Observers are kept in fields so stop can dispose them; each field holds only the one created
     * most recently.
     */
    private DisposableSingleObserver<Group> subscriberGetGroup;
    private DisposableSingleObserver<Profile> subscriberGetProfile;
    /**
     * Non-null while a profile update is outstanding; saveProfile returns early when it is set,
     * and both update callbacks and stop reset it to null.
     */
    private DisposableCompletableObserver subscriberUpdateProfile;
    private DisposableCompletableObserver subscriberSetProfilePicture;

    public ProfilePresenterImpl(EnraApiService apiService, AppDatabase appDataBase, ProfileRepository profileRepository, ValidatorPhoneNumber validatorPhoneNumber, ProfileValidator validatorProfile, LoginModel loginModel, SchedulerProvider schedulerProvider) {
        this.apiService = apiService;
        this.validatorPhoneNumber = validatorPhoneNumber;
        this.profileRepository = profileRepository;
        this.validatorProfile = validatorProfile;
        // Read once here so start can display a profile immediately, before any network fetch
        // completes.
        profile = this.profileRepository.getProfile();
        groupDao = appDataBase.groupDao();
        this.loginModel = loginModel;
        this.appDataBase = appDataBase;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void loadProfile() {
        // The fetch starts even when the view is detached; the observer checks attachment again
        // before touching the view.
        if (isAttachedAndReady()) {
            view.showProgress();
        }
        Single<Profile> getProfileSingle = apiService
                .getProfile(profileRepository.getUserID())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
        subscriberGetProfile = createGetProfileSubscriber();
        getProfileSingle.subscribe(subscriberGetProfile);
    }

    @Override
    public void saveProfile(Profile profile) {
        // ignore while an update is already running
        if (profile == null || subscriberUpdateProfile != null) {
            return;
        }
        // Checks run in a fixed order (phone format, completeness, username versus email), and the
        // first failure reports to the view and returns without sending a request.
        if (!validatorPhoneNumber.validatePhoneNumber(profile.getMobilenumber())) {
            if (isAttachedAndReady()) {
                view.showError(R.string.message_profile_invalid_phonenumber_format);
            }
            return;
        }

        if (!validatorProfile.validateProfile(profile)) {
            if (isAttachedAndReady()) {
                view.displayProfileNotCompleteDialog();
            }
            return;
        }

        // A username identical to the stored account email is rejected with a snack message
        // instead of being saved.
        if (profile.getUsername().equals(profileRepository.getEmail())) {
            if(isAttachedAndReady()) {
                view.showSnack(R.string.message_register_usernamememailsame);
            }
            return;
        }

        // Set before the request, so on failure this field holds the edited profile while the
        // repository keeps the previous one.
        this.profile = profile;

        if (isAttachedAndReady()) {
            view.showProgress();
        }
        UpdateProfileRequestBuilder updateProfileRequestBuilder = new UpdateProfileRequestBuilder().fromProfile(profile);
        Completable updateProfileCompletable = apiService
                .setProfile(updateProfileRequestBuilder.createUpdateProfileRequest(), profileRepository.getUserID())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
        // Assigned before subscribing so the in-flight guard is set for the whole request; the
        // callbacks arrive through the ui scheduler and clear it.
        subscriberUpdateProfile = createUpdateProfileSubscriber();
        updateProfileCompletable.subscribe(subscriberUpdateProfile);
    }

    @Override
    public void loadGroup() {
        // only the first stored group is shown
        Single getGroupSingle = groupDao.getAll().map(groups -> groups.isEmpty() ? null : groups.get(0)).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui());
        // With an empty group list the mapper returns null, which RxJava 2 reports as an error, so
        // the group observer's onError runs instead of setGroup.
        subscriberGetGroup = createGetGroupSubscriber();
        getGroupSingle.subscribe(subscriberGetGroup);
    }

    @Override
    public void logout() {
        if (isAttachedAndReady()) {
            // For implicit OIDC the view performs the logout and no repository is cleared here;
            // the default path clears local data first, then tells the view.
            if (loginModel.isOIDCAuthImplicit()) {
                view.doOIDCLogout();
            } else {
                clearRepositoriesData();
                view.doDefaultLogout();
            }
        }
    }

    @Override
    public void clearRepositoriesData() {
        loginModel.clearData();
        profileRepository.clearData();
        // The table wipe runs on the io scheduler; its outcome is only logged, and the observer is
        // not stored, so stop does not cancel it.
        Completable.fromAction(() -> appDataBase.clearAllTables())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    Utils.DBG("Db deleted");
                }

                @Override
                public void onError(Throwable e) {
                    Utils.DBG("error occured - delete DB before new auth");
                }
            });
    }

    @Override
    public void selectPublicGroup() {
        if (isAttachedAndReady()) {
            view.openPublicGroupsSelection();
        }
    }

    /**
     * On success the profile is cached in the field and the repository, and the loaded flag is set
     * so later start calls skip the network fetch.
     */
    private DisposableSingleObserver<Profile> createGetProfileSubscriber() {
        return new DisposableSingleObserver<Profile>() {
            @Override
            public void onSuccess(Profile profile) {
                ProfilePresenterImpl.this.profile = profile;
                profileRepository.setProfile(profile);
                profileRepository.setProfileLoaded(true);
                if (isAttachedAndReady()) {
                    // The repository is updated even when detached; the incomplete-profile dialog
                    // and the display happen only with an attached view.
                    if (!validatorProfile.validateProfile(profile)) {
                        view.displayProfileNotCompleteDialog();
                    }
                    view.displayProfile(profileRepository.getEmail(), profile);
                    view.hideProgress();
                }
            }

            // The loaded flag stays false on failure, so the next start tries the fetch again.
            @Override
            public void onError(Throwable error) {
                if (isAttachedAndReady()) {
                    view.showSnack(R.string.message_profile_get_fail);
                    view.hideProgress();
                }
            }
        };
    }

    private DisposableCompletableObserver createUpdateProfileSubscriber() {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // Stores the profile that saveProfile assigned to the field, not one returned by
                // the server.
                profileRepository.setProfile(profile);
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    view.showSnack(R.string.message_profile_save_success);
                }
                subscriberUpdateProfile = null;
            }

            @Override
            public void onError(Throwable error) {
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    view.showError(R.string.message_profile_save_fail);
                }
                subscriberUpdateProfile = null;
            }
        };
    }

    private DisposableSingleObserver<Group> createGetGroupSubscriber() {
        return new DisposableSingleObserver<Group>() {
            @Override
            public void onSuccess(Group group) {
                if (isAttachedAndReady()) {
                    view.setGroup(group);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isAttachedAndReady()) {
                    view.hideProgress();
                }
            }
        };
    }

    @Override
    public void start(ProfileContract.ProfileView view) {
        super.start(view);
        // The cached profile is shown first, so the screen has content while a fetch may still be
        // running.
        if (isAttachedAndReady()) {
            view.displayProfile(profileRepository.getEmail(), profile);
        }
        // Once a fetch has succeeded the cached profile is reused on later starts, while the group
        // is reloaded on every start.
        if (!profileRepository.isProfileLoaded()) {
            loadProfile();
        }
        loadGroup();
    }

    @Override
    public void stop() {
        super.stop();
        // Disposing stops the callbacks, so no view method or repository write happens after stop
        // for these requests.
        if (subscriberGetProfile != null && !subscriberGetProfile.isDisposed()) {
            subscriberGetProfile.dispose();
        }
        if (subscriberUpdateProfile != null && !subscriberUpdateProfile.isDisposed()) {
            subscriberUpdateProfile.dispose();
        }
        // A disposed subscriber runs no callback to clear it, so a later save is let through here.
        subscriberUpdateProfile = null;
        if (subscriberGetGroup != null && !subscriberGetGroup.isDisposed()) {
            subscriberGetGroup.dispose();
        }
    }
}
