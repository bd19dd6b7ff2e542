package com.ralsario.cleaner.cache.custom.image

/**
 * weight gives a sort key; compare says whether two values count as a match.
 */
interface Selector<T> {
    fun weight(value: T): Long
    fun compare(first: T, second: T): Boolean
}
