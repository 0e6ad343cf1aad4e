package com.quavora.artisan.consts;

/**
 * The events are those of common.manager.EventConsts (inherited), so both names post and receive
 * the same classes.
 */
public class EventConsts extends com.quavora.common.manager.EventConsts {
}
