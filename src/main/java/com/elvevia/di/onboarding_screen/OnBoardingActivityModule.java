/*
 * Empty Dagger module; it adds no bindings to the component that installs it.
 */
package com.elvevia.di.onboarding_screen;

import dagger.Module;

@Module
public class OnBoardingActivityModule {
}
