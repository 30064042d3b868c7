package com.drameria.eventbus.eventmodels

/**
 * Base type of the events sent through MessageEventBus.
 */
open class EventModel
