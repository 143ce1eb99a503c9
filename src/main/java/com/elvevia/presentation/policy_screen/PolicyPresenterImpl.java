/*
 * Validates the policy form, saves it through the API, stores the saved result locally and reports
 * progress to the attached view. The policy field is the shared state: setPolicy or a successful
 * save fills it, start shows it, and savePolicy updates it remotely when it is present or creates
 * a new one when it is not. Each save builds a Single that calls the API on the io scheduler,
 * inserts the response with the DAO and then delivers to the main thread, where the observer
 * restores the view. stop disposes the observer of the latest save.
 */
package com.elvevia.presentation.policy_screen;

import android.support.annotation.NonNull;

import com.elvevia.R;
import com.elvevia.data.model.Policy;
import com.elvevia.data.repository.api.PoliciesApiService;
import com.elvevia.data.repository.api.request.CreatePolicyRequestBuilder;
import com.elvevia.data.repository.api.request.UpdatePolicyRequestBuilder;
import com.elvevia.data.repository.database.PolicyDao;
import com.elvevia.presentation.BasePresenter;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class PolicyPresenterImpl extends BasePresenter<PolicyContract.PolicyView> implements PolicyContract.PolicyPresenter {

    private PoliciesApiService apiService;
    private PolicyDao policyDao;
    /**
     * Null until set or saved. Example: the first save with no policy calls addPolicy, onSuccess
     * stores the response, and a second tap then calls updatePolicy with that policy's ID.
     */
    private Policy policy;
    private DisposableSingleObserver<Policy> subscriberAddPolicy;
    private PolicyValidator validator;

    public PolicyPresenterImpl(PoliciesApiService apiService, PolicyDao policyDao, PolicyValidator validator) {
        this.apiService = apiService;
        this.policyDao = policyDao;
        this.validator = validator;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }

    @Override
    public void savePolicy(@NonNull String referenceNumber, @NonNull String coverage, @NonNull String frameNumber, @NonNull String keyNumber, @NonNull String brand, @NonNull String type) {

        // An invalid reference number stops the save before any view change or request, so the
        // button and progress bar stay as they were.
        if(!validator.validate(referenceNumber)) {
            if(isAttachedAndReady())
                view.showSnack(R.string.message_referencenumber_incorrect);
            return;
        }

        // View calls are skipped when no view is attached, but the request still proceeds.
        if(isAttachedAndReady()){
            view.hideKeyboard();
            view.showProgress();
            view.disableSaveButton();
        }

        Single<Policy> single;
        if (policy != null) {
            single = apiService.updatePolicy(
                    policy.getID(),
                    new UpdatePolicyRequestBuilder()
                            .setReferenceNo(referenceNumber)
                            .setFrameNo(frameNumber)
                            .setCoverage(coverage)
                            .setBrand(brand)
                            .setType(type)
                            .setKeyNo(keyNumber)
                            .createUpdatePolicyRequest())
                    .subscribeOn(Schedulers.io());
        } else {
            single = apiService.addPolicy(
                    new CreatePolicyRequestBuilder()
                            .setReferenceNo(referenceNumber)
                            .setFrameNo(frameNumber)
                            .setCoverage(coverage)
                            .setBrand(brand)
                            .setType(type)
                            .setKeyNo(keyNumber)
                            .createCreatePolicyRequest())
                    .subscribeOn(Schedulers.io());
        }

        // Store the saved policy locally before handing it to the UI thread
        single = single.flatMap(new Function<Policy, SingleSource<Policy>>() {
            @Override
            public SingleSource<Policy> apply(Policy policy) throws Exception {
                policyDao.insertPolicy(policy);
                return Single.just(policy);
            }
        })
                .observeOn(AndroidSchedulers.mainThread());

        // Kept so stop can dispose it; each save replaces the previous reference.
        subscriberAddPolicy = createPolicySubscriber();
        single.subscribe(subscriberAddPolicy);
    }

    @Override
    public void start(@NonNull PolicyContract.PolicyView view) {
        super.start(view);
        // Fills the form when a policy was set before the view attached.
        if(isAttachedAndReady() && policy != null) {
            view.displayPolicy(policy);
        }
    }

    @Override
    public void stop() {
        super.stop();
        if(subscriberAddPolicy != null && !subscriberAddPolicy.isDisposed()) {
            subscriberAddPolicy.dispose();
        }
    }

    private DisposableSingleObserver<Policy> createPolicySubscriber() {
        return new DisposableSingleObserver<Policy>() {
            @Override
            public void onSuccess(Policy response) {
                // Storing the response makes the next save an update of this policy.
                policy = response;
                if(isAttachedAndReady()) {
                    view.hideProgress();
                    view.enableSaveButton();
                    view.showSnack(R.string.message_save_policy_success);
                    view.policySaved();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isAttachedAndReady()) {
                    view.hideProgress();
                    view.enableSaveButton();
                    view.showSnack(R.string.message_save_policy_fail);
                }
            }
        };
    }

    @Override
    public void deletePolicy() {

    }
}
