/*
 * Shows the start menu and forwards each of its three button taps to the router, opening the
 * login, register or Facebook login screen; the fragment holds no screen logic of its own.
 */
package com.elvevia.presentation.startup_screen.menu_screen;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvevia.R;
import com.elvevia.presentation.BasePresenterRouterFragment;

public class MenuFragment extends BasePresenterRouterFragment<MenuPresenterImp, MenuContract.MenuNavigation> implements MenuContract.MenuView {

    @BindView(R.id.buttonLogin)
    Button mButtonLogin;
    @BindView(R.id.buttonRegister)
    Button mButtonRegister;
    @BindView(R.id.buttonLoginWithFacebook)
    Button btnFbLogin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Fills the @BindView fields from the inflated layout and passes the resulting Unbinder to
        // the base class through attachUnbinder.
        attachUnbinder(ButterKnife.bind(this, mView));
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here because onCreateView has already bound the buttons; getRouter()
        // is called at tap time, not stored.
        mButtonLogin.setOnClickListener(v -> getRouter().openLoginScreen());
        mButtonRegister.setOnClickListener(v -> getRouter().openRegisterScreen());
        btnFbLogin.setOnClickListener(v -> getRouter().openSocialLoginScreen());
    }

    /**
     * The base view callbacks are left empty because this screen shows no progress, keyboard
     * handling or snack messages.
     */
    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSnack(int resId) {

    }
}
