package com.drameria.eventbus.eventmodels

/**
 * Asks the lists on screen to scroll back to their top.
 */
class ScrollToTopEventModel : EventModel()
