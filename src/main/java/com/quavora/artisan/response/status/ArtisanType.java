/*
 * String constants for artisan kinds; each value is spelled exactly like its constant name, so it
 * compares directly against codes of that spelling.
 */
package com.quavora.artisan.response.status;

public class ArtisanType {
    public static final String SERVICE_PROVIDER_MEMBER = "SERVICE_PROVIDER_MEMBER";
    public static final String MEMBER = "MEMBER";
    public static final String CROWDSOURCE = "CROWDSOURCE";
    public static final String LEADER = "LEADER";
    public static final String SERVICE_PROVIDER_LEADER = "SERVICE_PROVIDER_LEADER";
}
