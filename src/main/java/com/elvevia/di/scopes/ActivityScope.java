/*
 * Defines a Dagger scope annotation, kept at runtime, named for activities.
 */
package com.elvevia.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
