/*
 * Fetch progress for collection data: NONE, FETCHING, then complete or error.
 */
package com.elvalia.stickerlibdata.repository.collection;

public enum CollectionDataFetchState {
    NONE,
    FETCHING,
    FETCH_COMPLETE,
    FETCH_ERROR,
}
