/*
 * Registers the policy activity's injector: an activity-scoped subcomponent installing
 * PolicyActivityModule and PolicyFragmentBuilder, reachable through a map entry keyed by the
 * PolicyActivity class.
 */
package com.elvevia.di;

import android.app.Activity;

import com.elvevia.di.policy_screen.PolicyActivityModule;
import com.elvevia.di.policy_screen.PolicyFragmentBuilder;
import com.elvevia.di.scopes.ActivityScope;
import com.elvevia.presentation.policy_screen.PolicyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindPolicyActivity.PolicyActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindPolicyActivity {
  private ActivityBuilder_BindPolicyActivity() {}

  /**
   * Keyed by PolicyActivity.class; a second entry with the same key in the graph would be a
   * duplicate map key, which Dagger rejects when it builds the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(PolicyActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PolicyActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        PolicyActivityModule.class,
        PolicyFragmentBuilder.class
      }
  )
  public interface PolicyActivitySubcomponent extends AndroidInjector<PolicyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PolicyActivity> {}
  }
}
