/*
 * An item of DataBindAdapter: getItemType selects its binder, and isHeader marks it for header
 * tracking.
 */
package com.elvevia.presentation.adapters_common;

public interface ListItem {

    int getItemType();

    boolean isHeader();
}
