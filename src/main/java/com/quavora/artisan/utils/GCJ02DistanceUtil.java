/*
 * Computes the great-circle distance in metres between two points given in degrees, with the
 * haversine formula on a sphere of radius 6378137 m.
 */
package com.quavora.artisan.utils;

public class GCJ02DistanceUtil {

	public static double getDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude){
		double R = 6378137;
		startLatitude = Math.toRadians(startLatitude);
		startLongitude = Math.toRadians(startLongitude);
		endLatitude = Math.toRadians(endLatitude);
		endLongitude = Math.toRadians(endLongitude);
		double d = Math.sin((endLatitude - startLatitude) / 2) * Math.sin((endLatitude - startLatitude) / 2) + Math.cos(startLatitude) * Math.cos(endLatitude)
				* Math.sin((endLongitude - startLongitude) / 2) * Math.sin((endLongitude - startLongitude) / 2);
		// atan2 gives half the central angle; points one degree of latitude apart come out about
		// 111,319 m apart.
		return  R * 2 * Math.atan2(Math.sqrt(d), Math.sqrt(1 - d));
	}

}
