package com.elvevia.data.repository;

/**
 * <p>
 * Marker for the criteria passed to a {@link Repository}, following the specification pattern
 * <p>
 */
public interface Specification
{

}
