/*
 * Presenter for the menu screen, adding no behaviour beyond BasePresenter.
 */
package com.elvevia.presentation.startup_screen.menu_screen;

import com.elvevia.presentation.BasePresenter;

public class MenuPresenterImp extends BasePresenter<MenuContract.MenuView> implements MenuContract.MenuPresenter {
}
