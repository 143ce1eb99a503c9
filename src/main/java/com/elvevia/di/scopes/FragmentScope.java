/*
 * Defines a runtime-retained Dagger scope used by the fragment subcomponents and their presenter
 * bindings.
 */
package com.elvevia.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
