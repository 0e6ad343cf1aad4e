package com.quavora.artisan.manager;

/**
 * Points at common.manager.EventManager, so getInstance() gives the app's one bus.
 */
public class EventManager extends com.quavora.common.manager.EventManager {
}
