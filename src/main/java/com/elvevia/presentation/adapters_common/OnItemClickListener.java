/*
 * Callback that receives the item a user clicked, typed by item class.
 */
package com.elvevia.presentation.adapters_common;

public interface OnItemClickListener<T> {

    void onClick(T item);
}
