/*
 * Source-only int constants naming the two chat row types; the adapter maps 0 to the sender binder
 * and 1 to the receiver binder.
 */
package com.elvevia.presentation.main_screen.chat_screen.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Chat view types
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ChatViewType {
    int SENDER = 0;
    int RECEIVER = 1;
}
