/*
 * Wraps the service-data response for binding. isTeam is false without a response.
 */
package com.quavora.artisan.ui.activity.score;

import com.quavora.artisan.response.SearchArtisanServiceDataResponse;

public class ServiceScoreVM {

    public SearchArtisanServiceDataResponse mResponse;

    public boolean isTeam() {
        return mResponse != null && mResponse.isTeam;
    }

}
