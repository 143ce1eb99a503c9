/*
 * Registers the public groups activity's injector: a map entry keyed by PublicGroupsActivity.class
 * points at the builder of a subcomponent that installs only PublicGroupsActivityModule.
 */
package com.elvevia.di;

import android.app.Activity;

import com.elvevia.di.public_groups_screen.PublicGroupsActivityModule;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.presentation.public_groups_screen.PublicGroupsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindPublicGroupsActivity.PublicGroupsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindPublicGroupsActivity {
  private ActivityBuilder_BindPublicGroupsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PublicGroupsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PublicGroupsActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        PublicGroupsActivityModule.class
      }
  )
  public interface PublicGroupsActivitySubcomponent extends AndroidInjector<PublicGroupsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublicGroupsActivity> {}
  }
}
