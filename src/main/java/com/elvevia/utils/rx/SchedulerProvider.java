package com.elvevia.utils.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers the presenters subscribe and observe on.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
