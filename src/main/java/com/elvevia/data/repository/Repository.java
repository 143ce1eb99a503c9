package com.elvevia.data.repository;

import java.util.List;

/**
 * <p>
 * The "interface" for every class that implements a Repository
 * <p>
 *
 * Items are looked up, removed and queried through a {@link Specification}.
 */
public interface Repository<T> {
	/**
	 * Returns the single item the specification selects.
	 */
	T getItem(Specification specification);
	void addItem(T item);
	void removeItem(T item);
	/**
	 * Removes every item the specification selects, unlike removeItem, which takes the item
	 * itself.
	 */
	void remove(Specification specification);
	List<T> query(Specification specification);
}
