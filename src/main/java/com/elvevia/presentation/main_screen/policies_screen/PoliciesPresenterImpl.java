package com.elvevia.presentation.main_screen.policies_screen;

import com.elvevia.R;
import com.elvevia.data.model.Policy;
import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.database.PolicyDao;
import com.elvevia.presentation.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads policies from the API and keeps a local copy in the DAO. If the API fails, it falls back
 * to that copy.
 */
public class PoliciesPresenterImpl extends BasePresenter<PoliciesContract.PoliciesView> implements PoliciesContract.PoliciesPresenter {

    //ApiService interface
    private PoliciesApiService apiService;
    //Database dao interface
    private PolicyDao policyDao;

    //To prevent memory leaks we must dispose this subscribers
    private DisposableSingleObserver<List<Policy>> subscriberGetPolicies;
    private DisposableCompletableObserver subscriberDeletePolicy;

    //To keep the track of which object should be removed
    private Policy policyToBeRemoved;


    public PoliciesPresenterImpl(PoliciesApiService apiService, PolicyDao policyDao) {
        this.apiService = apiService;
        this.policyDao = policyDao;

    }

    @Override
    public void start(PoliciesContract.PoliciesView view) {
        super.start(view);
        //start updating tasks
        getPolicies();
    }

    @Override
    public void stop() {
        super.stop();
        // Disposing keeps results that come after stop from reaching a view that is gone.
        if (subscriberGetPolicies != null && !subscriberGetPolicies.isDisposed()) {
            subscriberGetPolicies.dispose();
        }
        if (subscriberDeletePolicy != null && !subscriberDeletePolicy.isDisposed()) {
            subscriberDeletePolicy.dispose();
        }
    }

    @Override
    public void getPolicies() {
        if (isAttachedAndReady()) {
            // Progress is hidden by both callbacks of the get-policies subscriber, whatever the
            // result.
            view.showProgress();
        }

        Single<List<Policy>> observable = apiService.getPolicies()
                //some other threads subscribes to this Observable
                .subscribeOn(Schedulers.io())
                // runs on the io thread the api result is emitted on
                .flatMap(new Function<List<Policy>, Single<List<Policy>>>() {
                    @Override
                    public Single<List<Policy>> apply(List<Policy> policies) throws Exception {
                        //delete all cached policies
                        policyDao.deleteAll();

                        //insert all new api request data
                        for (Policy policy : policies) {
                            policyDao.insertPolicy(policy);
                        }
                        //notice that this request is coming from Api service
                        return Single.just(policies);
                    }
                })
                // If an exception happens at getPolicies() then this method will be called
                // and Dao's GetAll() result will be delivered to presenter
                .onErrorResumeNext(policyDao.getAll())
                // both the api result and the cached list reach the view on the main thread
                .observeOn(AndroidSchedulers.mainThread());

        //disposable object
        subscriberGetPolicies = createGetPoliciesSubscriber();
        observable.subscribe(subscriberGetPolicies);
    }

    @Override
    public void policySelected(Policy policy) {
        if (isAttachedAndReady()) {
            view.openUpdatePolicyView(policy);
        }
    }

    @Override
    public void addNewPolicy() {
        if (isAttachedAndReady()) {
            view.openAddPolicyView();
        }
    }

    @Override
    public void removePolicy(final Policy policy) {
        //keep track of this object in case of need
        policyToBeRemoved = policy;
        //because of callback creation we use this
        Completable localDeletingCompleted = new Completable() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                //we are on the thread that this is subscribed into
                policyDao.delete(policy);
                observer.onComplete();
            }
        };

        if (isAttachedAndReady()) {
            view.showProgress();
        }

        // The remote delete runs first, and the local row is deleted only after it completes. If
        // the API fails, the database is untouched and onError redraws the list.
        Completable observable = apiService.deletePolicy(policy.getID())
                .subscribeOn(Schedulers.io())
                //will be fired on the thread in which previous emission ended up
                .observeOn(Schedulers.io())
                //fire the next one in the current thread
                .andThen(localDeletingCompleted)
                .observeOn(AndroidSchedulers.mainThread());

        subscriberDeletePolicy = createDeletePolicySubscriber();
        observable.subscribe(subscriberDeletePolicy);
    }


    private DisposableCompletableObserver createDeletePolicySubscriber() {
        return new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // Progress is not hidden here. The reload started by getPolicies hides it when it
                // finishes.
                if (isAttachedAndReady()) {
                    //this will update the local dataset and db
                    getPolicies();

                    //remove that policy
                    view.removePolicy(policyToBeRemoved);
                    policyToBeRemoved = null;
                    view.showSnack(R.string.message_remove_policy_success);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    view.refreshAdapter();
                    view.showSnack(R.string.message_remove_policy_failed);
                }
            }
        };
    }

    private DisposableSingleObserver<List<Policy>> createGetPoliciesSubscriber() {
        return new DisposableSingleObserver<List<Policy>>() {
            @Override
            public void onSuccess(List<Policy> policies) {
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    view.setData(policies);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachedAndReady()) {
                    view.hideProgress();
                    view.showSnack(R.string.message_getpolicies_fail);
                }
            }
        };
    }
}
