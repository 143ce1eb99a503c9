/*
 * A base view that can also be handed a data value of type T.
 */
package com.elvevia.presentation;

public interface BaseDataView<T> extends BaseContract.BaseView {
    void setData(T data);
}
