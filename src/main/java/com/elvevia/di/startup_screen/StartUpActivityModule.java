/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.elvevia.di.startup_screen;

import dagger.Module;

@Module
public class StartUpActivityModule {

}
