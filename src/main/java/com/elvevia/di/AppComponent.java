/*
 * Root singleton graph built from AndroidInjectionModule, AppModule and ActivityBuilder; its
 * builder takes the Application, and the two inject methods fill the fields of the application and
 * the Glide module.
 */
package com.elvevia.di;

import android.app.Application;

import com.elvevia.EnraApplication;
import com.elvevia.utils.EnraGlideModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityBuilder.class})
public interface AppComponent {

    void inject(EnraApplication app);

    void inject(EnraGlideModule enraGlideModule);

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(); the bound Application is the one every AppModule method
         * that takes an Application receives.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
