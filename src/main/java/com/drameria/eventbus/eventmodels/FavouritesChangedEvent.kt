package com.drameria.eventbus.eventmodels

/**
 * The favourite flag of the project projectId changed; isFavForNow is its new value.
 */
class FavouritesChangedEvent(val projectId: String, val isFavForNow: Boolean) : EventModel()
