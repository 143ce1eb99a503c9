/*
 * Holds shared string constants for the authorization header name, the chat notification channel,
 * an FCM date pattern and OIDC logout parameters.
 */
package com.elvevia.constants;

public class Constants {
    public static final String HEADER_AUTH = "Authorization";
    public static final String FCM_CHANNEL_CHAT = "fcm_channel_chat";
    public static final String FCM_CHANNEl_CHAT_ID = "fcm_channel_chat_id";
    public static final String FCM_CHANNEL_CHAT_DESCRIPTION = "fcm_channel_chat_description";
    /**
     * Pattern with a quoted literal T and a millisecond field, and no time-zone part.
     */
    public static final String FCM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    // oidc constants
    public static final String PARAM_POST_ID_TOKEN_HINT = "id_token_hint";
    public static final String PARAM_POST_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri";
}
