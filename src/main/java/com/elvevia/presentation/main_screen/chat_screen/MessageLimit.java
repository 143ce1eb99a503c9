/*
 * Source-only annotation for int page-size parameters such as the limit of loadMessages; its
 * constant matches the presenter's page size of 10.
 */
package com.elvevia.presentation.main_screen.chat_screen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Chat message limit annotation
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MessageLimit {
    int CHAT_MESSAGE_LIMIT = 10;
}
