/*
 * Groups the menu screen's interfaces: router navigation to the login, social login and register
 * screens, plus presenter and view types that add nothing to the base contracts.
 */
package com.elvevia.presentation.startup_screen.menu_screen;

import com.elvevia.presentation.BaseContract;

public class MenuContract {

    public interface MenuNavigation extends BaseContract.BaseRouter {
        void openLoginScreen();

        void openSocialLoginScreen();

        void openLoginScreen(String email, String password);

        void openRegisterScreen();
    }

    interface MenuPresenter extends BaseContract.BasePresenter<MenuView> {
    }

    interface MenuView extends BaseContract.BaseView {
    }
}
