/*
 * Builds RegistrationPresenterImpl on two java.lang.reflect proxies, so every API call answers
 * with one chosen Single and every view call is recorded by name. failureOf sends one registration
 * and returns the only view call made apart from the progress calls.
 */
package com.elvevia.presentation.startup_screen.registration_screen;

import static com.elvevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.elvevia.data.repository.api.EnraApiService;
import com.elvevia.data.repository.api.response.RegisterResponse;
import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How RegistrationPresenterImpl reports a refused registration: 407, 408, any other error code,
 * and a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFailureTest {

    private String failureOf(Single<RegisterResponse> answer) {
        // Any API method, whatever its arguments, returns this same Single.
        EnraApiService api = (EnraApiService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EnraApiService.class}, (proxy, method, args) -> answer);
        List<String> calls = new ArrayList<>();
        RegistrationContract.RegistrationView view = (RegistrationContract.RegistrationView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RegistrationContract.RegistrationView.class},
                (proxy, method, args) -> {
                    // isAvailable answers true and is not recorded; every other call is recorded
                    // and returns null, which suits only void or object results.
                    if (method.getName().equals("isAvailable")) {
                        return true;
                    }
                    calls.add(method.getName());
                    return null;
                });
        RegistrationPresenterImpl presenter = new RegistrationPresenterImpl(api, new ValidatorImpl(),
                new RegisterModelImpl(RuntimeEnvironment.getApplication()));
        presenter.start(view);
        presenter.onRegister("en", "enra", "ann@example.com", "ann", "secret1");
        // hideProgress marks the end of the request, so all callbacks are in by then.
        waitUntil(() -> calls.contains("hideProgress"));
        // removeAll drops every occurrence of both progress names.
        calls.removeAll(List.of("displayProgress", "hideProgress"));
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    private static Single<RegisterResponse> refused(int error) {
        // For 407 this parses {"success":false,"error":407} into the response.
        return Single.just(new Gson().fromJson("{\"success\":false,\"error\":" + error + "}", RegisterResponse.class));
    }

    @Test
    public void eachRefusalHasItsMessage() {
        // 407 and 408 have their own callbacks; 500 and an IOException both end in
        // onRegistrationFail.
        assertEquals("onRegistrationAccountAlreadyInUse", failureOf(refused(407)));
        assertEquals("onPasswordToShort", failureOf(refused(408)));
        assertEquals("onRegistrationFail", failureOf(refused(500)));
        assertEquals("onRegistrationFail", failureOf(Single.error(new IOException("no network"))));
    }
}
