package com.elvevia.data.model;

/**
 * Element type of the chat engine's channel list (GET users/{user}/channels). Nothing reads its
 * fields yet.
 */
public class Channel {
}
