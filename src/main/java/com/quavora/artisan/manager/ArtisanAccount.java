package com.quavora.artisan.manager;

/**
 * The account is kept by common.manager.ArtisanAccount; this name points there, so getInstance()
 * gives the same instance.
 */
public class ArtisanAccount extends com.quavora.common.manager.ArtisanAccount {
    private ArtisanAccount() {
    }
}
